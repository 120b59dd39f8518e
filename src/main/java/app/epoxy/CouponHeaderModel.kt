/*
 * Renders the header row above a coupon's product list: the coupon's sale, title and option texts,
 * plus a total-count line. The builder setters store the coupon and the count on the model. bind
 * reads them and writes into the views that CouponHeaderBinder finds for the holder's
 * CouponHeaderBinding. bind needs couponCount to be set first, because it parses the count every
 * time.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.CouponHeaderBinding
import app.ui.CouponTextBinder
import brandi.response.CouponModels.Coupon
import java.text.DecimalFormat

abstract class CouponHeaderModel : BindingEpoxyModel<CouponHeaderModel.CouponHeaderHolder>() {

    /**
     * When null, the sale, title and option texts stay as an earlier bind left them, since only a
     * non-null coupon is passed to CouponTextBinder.
     */
    @JvmField
    var couponInfo: Coupon? = null
    /**
     * Must hold a numeric string before bind. It is parsed as a Double and shown with grouping, so
     * "1234" appears as 1,234 inside the Korean total-count text. Null or non-numeric text throws.
     */
    @JvmField
    var couponCount: String? = null

    /** Builder setters as the coupon's product list calls them: the coupon and its product count. */
    fun couponInfo(coupon: Coupon?) {
        couponInfo = coupon
    }

    fun couponCount(count: String?) {
        couponCount = count
    }

    override fun createNewHolder(parent: ViewParent): CouponHeaderHolder {
        return CouponHeaderHolder()
    }

    override fun bind(holder: CouponHeaderHolder) {
        holder as CouponHeaderHolder
        holder.binding.run {
            couponInfo?.let {
                CouponTextBinder.bindCoupon(
                    it,
                    tvSale,
                    tvTitle,
                    tvOption
                )
            }

            this.tvTotal.apply {
                text = "전체 ${DecimalFormat("#,##0").format(couponCount!!.toDouble())}개"
            }
        }
    }

    override fun unbind(holder: CouponHeaderHolder) {
        holder as CouponHeaderHolder
    }

    class CouponHeaderHolder :
        ViewBindingHolder<CouponHeaderBinding>(CouponHeaderBinder::bind) {
        object CouponHeaderBinder {
            // Fails with the name of the first required view that is missing
            fun bind(view: View): CouponHeaderBinding {
                // id always holds the view being looked up, so after an early return from the
                // labelled run block it names the missing view. clCoupon and gap are only checked
                // for presence and are not kept in the binding.
                var id = R.id.clCoupon
                run missingId@{
                    ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missingId
                    id = R.id.gap
                    ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
                    id = R.id.tvOption
                    val optionText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
                    id = R.id.tvSale
                    val saleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
                    id = R.id.tvTitle
                    val titleText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
                    id = R.id.tvTotal
                    val totalText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId

                    return CouponHeaderBinding(
                        view as ConstraintLayout, optionText, saleText, titleText, totalText
                    )
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
