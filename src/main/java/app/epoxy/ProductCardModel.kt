/*
 * Binds one product card of a three-column grid: image, name, price, sale percent, sold-out state,
 * wishlist heart and column padding. ProductCardModel copies product and selected into
 * ProductCardHolder on every bind and also stores a tracking event built from the product, the
 * position and the event attributes. The holder registers its heart and card callbacks once in
 * initView and hands them the holder itself, so they reach whatever the latest bind stored there.
 * ProductCardBinder checks that each required child exists before the binding is built.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.NonBlankText
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.callbacks2.MyPageCallbackAction
import app.callbacks2.WishlistToggleAction
import app.data.DatabaseRepository
import app.image.ImageLoader
import app.mapper.toProductModelFromSummary
import app.ui.PriceFormatter
import app.ui.ScreenMetrics
import app.ui.extension.postDelayedAction
import brandi.response.ProductListData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.lottie.LottieAnimationView
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import kr.co.quavorix.brandi_app.databinding.EpoxyItem3GridProductSellerPopularBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import androidx.viewbinding.ViewBindings as ViewFinder

@EpoxyModelClass
abstract class ProductCardModel : BindingEpoxyModel<ProductCardModel.ProductCardHolder>() {

    @EpoxyAttribute
    var product: ProductListData.ProductDataBean? = null

    @EpoxyAttribute
    var position: Int = 0

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var eventSource: String? = null

    @EpoxyAttribute
    var eventPosition: Int? = null

    @EpoxyAttribute
    var label: String? = null

    /**
     * Converted once when the model is created: 16 dp for the outer side of edge columns and 8 dp
     * on both sides of the middle column.
     */
    val edgePadding = ScreenMetrics.dpToPx(16f)
    val innerPadding = ScreenMetrics.dpToPx(8f)
    override fun bind(holder: ProductCardHolder) {

        // Stored before the null check, so binding a null product also clears the holder's product
        // and resets its selected flag.
        holder.product = product
        holder.selected = selected

        product?.let {
            val price = it.sale_price
            val percent = it.sale_percent
            val binding = holder.binding
            val priceText = binding.tvProductPrice
            val itemView = binding.itemView
            val salePercent = binding.tvSalePercent
            ImageLoader.loadImageSimple(it.image_url, binding.ivProduct)
            binding.tvProductName.text = it.name

            // A product that is not for sale disables the content area and shows the sold-out
            // label; both are set either way, so recycled cards do not keep the old state.
            val isSellable = it.is_sell
            binding.clContent.isEnabled = isSellable
            binding.tvSoldOut.visibility = if (!isSellable) View.VISIBLE else View.GONE
            // The price text is set the same way in both branches; only the sale badge differs,
            // shown as 30% when percent is 30 and hidden when it is 0.
            if (percent != 0) {
                priceText.text = PriceFormatter.formatPrice(price)
                salePercent.visibility = View.VISIBLE
                salePercent.text = "$percent%"
            } else {
                priceText.text = PriceFormatter.formatPrice(price)
                salePercent.visibility = View.GONE
            }

            // Three-column grid: outer columns get the edge padding on their outer side
            when (position % 3) {
                // Example: position 4 leaves 1, the middle column, with 8 dp on each side;
                // position 6 leaves 0, the left column. A negative position gives a negative
                // remainder, matches no branch and leaves the padding from the last bind.
                0 -> {
                    itemView.setPadding(edgePadding, 0, 0, 0)
                }

                1 -> {
                    itemView.setPadding(innerPadding, 0, innerPadding, 0)
                }

                2 -> {
                    itemView.setPadding(0, 0, edgePadding, 0)
                }
            }

            // The heart animation is shown and the button is marked selected only for a selected
            // card.
            binding.lottieHeart.visibility = if (selected) View.VISIBLE else View.GONE
            binding.ibtnHeart.isSelected = selected
            // The event copies the card's position and the eventSource and eventPosition
            // attributes into index, title and maxLength and is rebuilt on every bind with a
            // product; with a null product the holder keeps its earlier event.
            product?.let { goods ->
                val event = goods.toProductModelFromSummary()
                event.title = eventSource
                event.index = position
                event.maxLength = eventPosition

                holder.trackingEvent = event
            }

        }
    }

    override fun unbind(holder: ProductCardHolder) {}

    override fun createNewHolder(parent: ViewParent): ProductCardHolder {
        return ProductCardHolder()
    }

    class ProductCardHolder :
        ViewBindingHolder<EpoxyItem3GridProductSellerPopularBinding>(ProductCardBinder), KoinComponent {

        /**
         * Resolved from Koin on first access only, so the lookup happens once per holder.
         */
        val analyticsLazy by lazy {
            get<DatabaseRepository>()
        }
        var trackingEvent: NonBlankText? = null
        var product: ProductListData.ProductDataBean? = null
        var selected: Boolean = false
        override fun initView() {
            val binding = binding
            binding.ibtnHeart.postDelayedAction(1000L, WishlistToggleAction(this, 1, binding))
            binding.itemView.postDelayedAction(1000L) { MyPageCallbackAction(2, this).invoke() }
        }

        object ProductCardBinder : (View) -> EpoxyItem3GridProductSellerPopularBinding {
            /**
             * Each lookup reassigns id first so the error message names the view that was missing;
             * the ConstraintLayout root fills both root slots of the binding.
             */
            override fun invoke(p1: View): EpoxyItem3GridProductSellerPopularBinding {
                var id = R.id.cl_content
                val clContent = ViewFinder.findChildViewById(p1, id) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.ibtnHeart
                val ibtnHeart = ViewFinder.findChildViewById(p1, id) as ImageButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                val clRoot = p1 as ConstraintLayout
                id = R.id.ivProduct
                val ivProduct = ViewFinder.findChildViewById(p1, id) as SimpleDraweeView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.llPrice
                // The price row is only checked for presence; its view is not kept or passed to
                // the binding.
                ViewFinder.findChildViewById(p1, id) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.lottieHeart
                val lottieHeart = ViewFinder.findChildViewById(p1, id) as LottieAnimationView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.tvProductName
                val tvProductName = ViewFinder.findChildViewById(p1, id) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.tvProductPrice
                val tvProductPrice = ViewFinder.findChildViewById(p1, id) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.tvSalePercent
                val tvSalePercent = ViewFinder.findChildViewById(p1, id) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                id = R.id.tv_sold_out
                val tvSoldOut = ViewFinder.findChildViewById(p1, id) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                return EpoxyItem3GridProductSellerPopularBinding(
                    clRoot, clContent, ibtnHeart, clRoot, ivProduct,
                    lottieHeart, tvProductName, tvProductPrice,
                    tvSalePercent, tvSoldOut
                )
            }
        }
    }
}
