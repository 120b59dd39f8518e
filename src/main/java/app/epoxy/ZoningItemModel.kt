/*
 * Renders one product tile of a three-column zoning grid. bind copies selected and product into
 * the holder, then fills the image, name, price, discount, delivery tag and heart state. It also
 * builds the holder's logEntry from the product and pads the tile by its column. The holder
 * attaches its click handlers once and passes itself to them, so they act on whatever the latest
 * bind stored.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.core.view.isVisible
import brandi.response.ProductListData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.data.DatabaseRepository
import app.image.ImageLoader
import app.mapper.toProductModelFromSummary
import app.proto.NonBlankText
import kr.co.quavorix.brandi_app.app.ui.dp
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.app.ui.toFormatCurrency
import kr.co.quavorix.brandi_app.databinding.EpoxyItemZoning3Binding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@EpoxyModelClass
abstract class ZoningItemModel : BindingEpoxyModel<ZoningItemModel.ZoningItemHolder>() {
    @EpoxyAttribute
    var product: ProductListData.ProductDataBean? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var position: Int? = null

    @EpoxyAttribute
    var logId: String? = null

    @EpoxyAttribute
    var logPage: Int? = null

    @EpoxyAttribute
    var trackingRef: String? = null

    /**
     * rightPadding (16f.dp) is applied to the outer edge of the first and third columns, and
     * leftPadding (8f.dp) to both sides of the middle column.
     */
    private val rightPadding = 16f.dp
    private val leftPadding = 8f.dp

    override fun bind(holder: ZoningItemHolder) {
        // Stored on the holder because the click handlers set up in initView read these values
        // from there, not from the model.
        holder.selected = selected
        holder.product = product

        with(holder.binding) {
            val productNonNull = this@ZoningItemModel.product

            productNonNull?.let { product ->
                var isOverseasDelivery = product.isOverseasDelivery
                val isTodayDelivery = product.isTodayDelivery
                val salePercent = product.salePercent

                ImageLoader.loadImageSimple(product.imageMediumUrl, sdvProduct)
                tvProductName.text = product.name
                clContent.isEnabled = product.isSellable
                tvSoldOut.visibility = if (!product.isSellable) View.VISIBLE else View.GONE
                tvFinalPrice.text = product.salePrice.toFormatCurrency()

                // The percent text is set even when it is zero, but the view is hidden in that
                // case.
                tvSalePercent.isVisible = salePercent != 0
                tvSalePercent.text = "$salePercent%"

                // The today-delivery tag is used only for sellable products; otherwise the
                // overseas tag shows if that flag is set, and with neither the tag is hidden.
                if (isTodayDelivery && product.isSellable) {
                    ivHaru.isVisible = isTodayDelivery && product.isSellable
                    ivHaru.setImageResource(R.drawable.ic_tag_shipping)
                } else if (isOverseasDelivery) {
                    ivHaru.isVisible = isOverseasDelivery
                    ivHaru.setImageResource(R.drawable.tag_shipping_jiggu)
                } else {
                    ivHaru.visibility = View.GONE
                }

                lottieHeart.visibility = if (selected) View.VISIBLE else View.GONE
                ibtnHeart.isSelected = selected

                // logEntry records logPage as maxLength, logId as title and position as index; a
                // null position leaves index at whatever toProductModelFromSummary set.
                holder.logEntry = product.toProductModelFromSummary().apply { maxLength = logPage }
                    .apply { title = logId }.apply { position?.let { index = it } }
            }

            // Padding depends on the item's column in a three-column row
            position?.let {
                // Example: position 4 gives 4 % 3 = 1, the middle column, with 8f.dp on both
                // sides; a null position leaves the padding as it was.
                when (it % 3) {
                    0 -> {

                        root.setPadding(rightPadding, 0, 0, 0)
                    }

                    1 -> {
                        root.setPadding(leftPadding, 0, leftPadding, 0)
                    }

                    2 -> {
                        root.setPadding(0, 0, rightPadding, 0)
                    }
                }
            }
        }
    }

    /**
     * Nothing is cleared, so the holder keeps product and logEntry until the next bind.
     */
    override fun unbind(holder: ZoningItemHolder) {
    }

    override fun createNewHolder(parent: ViewParent): ZoningItemHolder {
        return ZoningItemHolder()
    }


    /**
     * Holder whose click handlers are attached once in initView, so they read logEntry and
     * product at click time.
     */
    class ZoningItemHolder : ViewBindingHolder<EpoxyItemZoning3Binding>(ZoningItemBindFunction),
        KoinComponent {

        var selected: Boolean = false

        /**
         * Resolved through Koin only when value is first read.
         */
        val lazyRepository: Lazy<DatabaseRepository> = inject()

        var product: ProductListData.ProductDataBean? = null
        var logEntry: NonBlankText? = null


        override fun initView() {
            binding.root.postDelayedAction(1000) {
                // A null logEntry means no product was bound, and the product page is not opened.
                TaskDispatcher(0, this).invoke()
            }
            binding.ibtnHeart.postDelayedAction(1000, ProductLikeAction(this, binding))
        }

        object ZoningItemBindFunction : Function1<View, EpoxyItemZoning3Binding> {
            override fun invoke(it: View): EpoxyItemZoning3Binding {
                return EpoxyItemZoning3Binding.bind(it)
            }
        }

    }
}
