/*
 * Renders one product cell of a grid and wires its heart and tap actions. ProductGridModel.bind
 * copies product and selected onto a ProductGridHolder, then fills the price, discount,
 * delivery-tag, sold-out and purchase-count views. It also pads the cell by position parity and
 * stores tracking data on the holder. The holder's initView strikes through the original price and
 * registers the tap and heart blocks; those blocks read product and selected from the holder, so
 * they act on what the latest bind stored there. ProductGridBindFunction builds
 * FItem2GridProductBinding by looking up each child view and throwing on the first missing ID.
 */
package app.epoxy

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.callbacks2.PurchaseCallback
import app.data.DatabaseRepository
import app.data.mapper.toProductTableFromDetail
import app.image.ImageLoader
import app.mapper.toProductModelFromSummary
import app.navigation.BookmarkEvent
import app.proto.NonBlankText
import app.ui.ScreenMetrics.dpToPx
import app.ui.extension.postDelayedAction
import app.ui.formatNumber
import app.ui.toPriceFormat
import util.isAnyNull
import brandi.response.ProductListData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.lottie.LottieAnimationView
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.databinding.FItem2GridProductBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.f_item2_grid_product)
abstract class ProductGridModel : BindingEpoxyModel<ViewBindingHolder<*>>() {
    @JvmField
    var product: ProductListData.ProductDataBean? = null

    /** 상품리스트에서 상품의 포지션 0~n*/
    @JvmField
    var position = 0

    /** 상품리스트 노출 title */
    @JvmField
    var referrer: String? = null

    /** 라운지 위시 */
    @EpoxyAttribute
    @JvmField
    var selected = false

    /**
     * Pixel sizes converted from 16dp and 5dp once per model instance; bind puts them on opposite
     * sides depending on the parity of position.
     */
    private val startPadding = dpToPx(16f)
    private val endPadding = dpToPx(5f)

    override fun unbind(holder: ViewBindingHolder<*>) {
        val gridHolder = holder as ProductGridHolder
    }


    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return ProductGridHolder()
    }

    /**
     * Works only with holders made by createNewHolder; any other holder type fails the cast. The
     * holder gets its own copy of product and selected because its click blocks read them from the
     * holder, not from this model.
     */
    override fun bind(holder: ViewBindingHolder<*>) {
        val gridHolder = holder as ProductGridHolder
        gridHolder.product = product
        gridHolder.selected = selected

        with(gridHolder.binding) {
            val itemView = root
            val tvProductSalePrice = tvProductSalePrice
            val llOriginalPrice = llOriginalPrice
            val ivTodayDelivery = ivTodayDelivery
            val tvSalePercent = tvSalePercent
            val tvPurchaseCount = tvPurchaseCount

            val item = product
            // With a null product nothing below runs. A reused holder therefore keeps the texts,
            // images and tracking data of its previous bind, while its product field is already
            // null.
            if (item != null) {
                //상품 가격, 할인율, 해외배송, 오늘출발, 구매횟수
                val productSalePrice = item.salePrice
                val productSalePercent = item.salePercent
                val isOverseasDelivery = item.isOverseasDelivery
                val isToDayDelivery = item.isTodayDelivery
                val productOrderCount = item.purchaseCount

                ImageLoader.loadImageSimple(item.imageMediumUrl, ivProduct)
                tvProductName.text = item.name
                tvSellerName.text = item.seller.name
                // This text is set unconditionally here. It is set again below only for a sellable
                // item with a non-zero count; in every other case the view is hidden.
                tvPurchaseCount.text = productOrderCount.toDouble().formatNumber() + "개 구매중"
                // Both branches write both views because holders are reused: an unsellable item
                // disables the content container and shows the sold-out label, and a sellable one
                // undoes that.
                if (item.isSellable) {
                    clContent.isEnabled = true
                    tvSoldOut.isVisible = false
                } else {
                    clContent.isEnabled = false
                    tvSoldOut.isVisible = true
                }

                when {
                    // The today-delivery tag needs both its flag and a sellable item, while the
                    // overseas tag needs only its own flag. An unsellable item with both flags
                    // shows tag_shipping_jiggu; the same item when sellable shows ic_tag_shipping.
                    isToDayDelivery && item.isSellable -> {
                        ivTodayDelivery.isVisible = isToDayDelivery && item.isSellable
                        ivTodayDelivery.setImageResource(R.drawable.ic_tag_shipping)
                    }
                    isOverseasDelivery -> {
                        ivTodayDelivery.isVisible = isOverseasDelivery
                        ivTodayDelivery.setImageResource(R.drawable.tag_shipping_jiggu)
                    }
                    else -> {
                        ivTodayDelivery.isVisible = false
                    }
                }

                // Any non-zero salePercent, negative included, shows the original price row and
                // the percent label, so 20 becomes the text 20%. Zero hides both and shows only
                // the sale price; tvProductPrice keeps its old text then, but its row is hidden.
                if (productSalePercent != 0) {
                    llOriginalPrice.isVisible = true
                    tvProductSalePrice.text = productSalePrice.toPriceFormat()
                    tvProductPrice.text = item.price.toPriceFormat()
                    tvSalePercent.isVisible = true
                    tvSalePercent.text = "$productSalePercent%"
                } else {
                    llOriginalPrice.isVisible = false
                    tvProductSalePrice.text = item.salePrice.toPriceFormat()
                    tvSalePercent.isVisible = false
                }

                // Bind only mirrors selected into the heart views; the Lottie animation is played
                // only by the heart block in initView.
                lottieHeart.isVisible = selected
                ibtnHeart.isSelected = selected

                // setPadding takes left, top, right, bottom. Position 4 gets 16dp on the left and
                // 5dp on the right, and position 3 gets 5dp on the left and 16dp on the right.
                if (position % 2 == 0)
                    itemView.setPadding(startPadding, 0, endPadding, 0)
                else {
                    itemView.setPadding(endPadding, 0, startPadding, 0)
                }

                if (!item.isSellable) {
                    tvPurchaseCount.isVisible = false
                } else {
                    if (productOrderCount != 0) {
                        tvPurchaseCount.isVisible = true
                        tvPurchaseCount.text = productOrderCount.toDouble().formatNumber() + "개 구매중"
                    } else {
                        tvPurchaseCount.isVisible = false
                    }
                }
                //클릭 컬렉터 세팅
                val productTrackingData = item.toProductModelFromSummary()
                productTrackingData.title = referrer
                productTrackingData.index = position
                gridHolder.trackingParams = productTrackingData
            }
        }
    }

    /**
     * Holds the per-cell state that the click blocks need, and gets DatabaseRepository from Koin
     * through KoinComponent.
     */
    class ProductGridHolder : ViewBindingHolder<FItem2GridProductBinding>(ProductGridBindFunction.instance::invoke), KoinComponent {

        /**
         * Copied from the model on each bind; the heart block reads it but never writes it, so it
         * changes only when the cell is bound again.
         */
        var selected = false
        var product: ProductListData.ProductDataBean? = null
        var trackingParams: NonBlankText? = null

        /**
         * Resolved from Koin on the first read of value, under a lock so that concurrent first
         * reads resolve it once; later reads reuse that instance.
         */
        val lazyWishStore: Lazy<DatabaseRepository> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DatabaseRepository>() }



        /**
         * The blocks registered here capture the holder, not a product, so each run sees the
         * product and selected values from the most recent bind.
         */
        override fun initView() {
            with(binding) {
                // The original price and its tv_won view are struck through here, and bind never
                // clears these flags.
                tvProductPrice.paintFlags = tvProductPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvWon.paintFlags = tvWon.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // postDelayedAction receives this block with delayMillis 1000. The block builds a
                // PurchaseCallback from clContent and the current product, and product!! throws if
                // no product is set when it runs.
                root.postDelayedAction(delayMillis = 1000) {
                    PurchaseCallback(binding.clContent, product!!).invoke()
                }
                ibtnHeart.postDelayedAction(delayMillis = 1000) {
                    val bookmark = product?.toProductTableFromDetail()
                    if (isAnyNull(null, bookmark)) return@postDelayedAction
                    bookmark!!

                    // The repository's isWithinLimit is asked about the toggled value. Only when
                    // it passes are the heart icon and Lottie view flipped, and the animation
                    // plays only when the wish is being turned on.
                    if (lazyWishStore.value.isWithinLimit(!selected)) {
                        ibtnHeart.isSelected = !selected
                        lottieHeart.isVisible = !selected
                        if (!selected) {
                            lottieHeart.playAnimation()
                        }
                    }
                    // Posted whether or not the limit check passed. It carries selected as it was
                    // before the tap, since this block does not update it.
                    BookmarkEvent.ChangeProductsBookmarksEvent(bookmark, selected, isBookmarkSnackBar = false).postEvent()
                }
            }
        }

        class ProductGridBindFunction(
            arity: Int,
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
        ) : FunctionReferenceImpl(
            arity,
            owner,
            name,
            signature,
            flags,
        ), Function1<View, Any?> {
            /**
             * Each ID is searched under the root, and the first missing one throws with its
             * resource name. llPrice and tvIndex are checked but not stored.
             */
            override fun invoke(viewId: View): FItem2GridProductBinding {
                val clContent = ViewBindings.findChildViewById<ConstraintLayout>(viewId, R.id.cl_content) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.cl_content)}")
                val ibtnHeart = ViewBindings.findChildViewById<ImageButton>(viewId, R.id.ibtnHeart) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.ibtnHeart)}")
                val ivProduct = ViewBindings.findChildViewById<SimpleDraweeView>(viewId, R.id.ivProduct) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.ivProduct)}")
                val ivTodayDelivery = ViewBindings.findChildViewById<ImageView>(viewId, R.id.ivTodayDelivery) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.ivTodayDelivery)}")
                val llOriginalPrice = ViewBindings.findChildViewById<LinearLayout>(viewId, R.id.ll_original_price) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.ll_original_price)}")
                ViewBindings.findChildViewById<LinearLayout>(viewId, R.id.llPrice) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.llPrice)}")
                val lottieHeart = ViewBindings.findChildViewById<LottieAnimationView>(viewId, R.id.lottieHeart) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.lottieHeart)}")
                ViewBindings.findChildViewById<TextView>(viewId, R.id.tvIndex) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvIndex)}")
                val tvProductName = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvProductName) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvProductName)}")
                val tvProductPrice = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvProductPrice) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvProductPrice)}")
                val tvProductSalePrice = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvProductSalePrice) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvProductSalePrice)}")
                val tvPurchaseCount = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvPurchaseCount) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvPurchaseCount)}")
                val tvSalePercent = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvSalePercent) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvSalePercent)}")
                val tvSellerName = ViewBindings.findChildViewById<TextView>(viewId, R.id.tvSellerName) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tvSellerName)}")
                val tvSoldOut = ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_sold_out) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tv_sold_out)}")
                val tvWon = ViewBindings.findChildViewById<TextView>(viewId, R.id.tv_won) ?: throw NullPointerException("Missing required view with ID: ${viewId.resources.getResourceName(R.id.tv_won)}")
                // The root must be a ConstraintLayout or the cast throws; arguments are positional
                // and must follow the binding constructor's parameter order.
                return FItem2GridProductBinding(
                    viewId as ConstraintLayout,
                    clContent,
                    ibtnHeart,
                    ivProduct,
                    ivTodayDelivery,
                    llOriginalPrice,
                    lottieHeart,
                    tvProductName,
                    tvProductPrice,
                    tvProductSalePrice,
                    tvPurchaseCount,
                    tvSalePercent,
                    tvSellerName,
                    tvSoldOut,
                    tvWon,
                )
            }

            companion object {
                /**
                 * One shared reference, with arity 1 for the single View parameter and flags 0;
                 * ProductGridHolder passes its invoke to ViewBindingHolder.
                 */
                val instance = ProductGridBindFunction(
                    1,
                    FItem2GridProductBinding::class.java,
                    "bind",
                    "bind(Landroid/view/View;)Lkr/co/quavorix/brandi_app/databinding/FItem2GridProductBinding;",
                    0,
                )
            }
        }
    }
}
