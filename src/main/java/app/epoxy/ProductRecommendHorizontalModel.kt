package app.epoxy

import app.eventweb.VisibleItemsRefresher
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R
import app.databinding.OrientationListBinding

class ProductRecommendHorizontalModel()
    : ProductRecommendHorizontalModel2(), GeneratedModel<ProductRecommendHorizontalModel2.ProductRecommendHolder> {

    init {
        backGroundColor = ""
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: ProductRecommendHorizontalModel2.ProductRecommendHolder
    ) {
        if (visibilityState == 4) {
            val getView = (holder.binding as OrientationListBinding).recyclerView
            with(getView) {
                // The refresh is posted only once per view
                if (!isOrientationLocked) {
                    isOrientationLocked = true
                    postDelayed(
                        VisibleItemsRefresher(this),
                        scrollDelayMillis
                    )
                }
            }
        }
    }

    override fun unbind(holder: ProductRecommendHorizontalModel2.ProductRecommendHolder) {
        super.unbind(holder)
    }

    override fun a(position: Int, holder: ProductRecommendHorizontalModel2.ProductRecommendHolder) {
        w(position, "The model was changed during the bind call.")
    }

    override fun c(position: Int, holder: ProductRecommendHorizontalModel2.ProductRecommendHolder) {
        w(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductRecommendHorizontalModel) return false
        if (!super.equals(other)) return false
        if (recommendProductList != other.recommendProductList) return false
        if (isBookMarkList != other.isBookMarkList) return false
        if (referral2 != other.referral2) return false
        if (zoning != other.zoning) return false
        if (zoningNumber != other.zoningNumber) return false
        if (clickName != other.clickName) return false
        if (backGroundColor != other.backGroundColor) return false
        if ((itemCache == null) != (other.itemCache == null)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + (recommendProductList?.hashCode() ?: 0)
        result = 31 * result + (isBookMarkList?.hashCode() ?: 0)
        result = 31 * result + (referral2?.hashCode() ?: 0)
        // 961 = 31 * 31: referral6 is always null
        result = 961 * result + (zoning?.hashCode() ?: 0)
        result = 31 * result + (zoningNumber?.hashCode() ?: 0)
        result = 31 * result + (clickName?.hashCode() ?: 0)
        result = 31 * result + (backGroundColor?.hashCode() ?: 0)
        result = 31 * result + (if (itemCache == null) 0 else 1)
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.epoxy_item_product_recommend_horizontal

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ProductRecommendHorizontalModel2.ProductRecommendHolder
    ) {
    }

    override fun toString(): String {
        return "ProductRecommendHorizontal1Item_{recommendProductList=${recommendProductList}, isBookMarkList=${isBookMarkList}, referral2=${referral2}, referral6=null, zoning=${zoning}, zoningNumber=${zoningNumber}, clickName=${clickName}, backGroundColor=${backGroundColor}, itemCache=${itemCache}" + "}" + super.toString()
    }

    override fun z(
        holder: ProductRecommendHorizontalModel2.ProductRecommendHolder
    ) {
    }

}
