package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.data.DatabaseRepository
import app.image.ImageLoader
import app.mapper.toProductModelFromSummary
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.ui.PriceFormatter
import brandi.response.ProductListData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.EpoxyItemProductBookmarkCountBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A product card with its bookmark heart and bookmark count, as the event and coupon product lists
 * show it: image, store and product name, price (with the sale percent and the original price
 * when on sale), sold-out mark, and the card's index when the list shows ranks. A tap on the card
 * opens the product; the card's referral (referral2), zoning and position go with it.
 */
@EpoxyModelClass
abstract class ProductBookmarkCountModel : BindingEpoxyModel<ProductBookmarkCountModel.WishState>() {

    /** What the card offers besides the product itself. */
    enum class Mode { NONE }

    /** The list the card is shown in. */
    enum class Type { BOOKMARK }

    @EpoxyAttribute @JvmField var productData: ProductListData.ProductDataBean? = null
    @EpoxyAttribute @JvmField var isBookMark: Boolean = false
    @EpoxyAttribute @JvmField var position: Int? = null
    @EpoxyAttribute @JvmField var isVisiblePrice: Boolean = true
    @EpoxyAttribute @JvmField var isGuest: Boolean = false
    @EpoxyAttribute @JvmField var countInfo: String? = null
    @EpoxyAttribute @JvmField var tagData: Any? = null
    @EpoxyAttribute @JvmField var referral2: String? = null
    @EpoxyAttribute @JvmField var zoning: String? = null
    @EpoxyAttribute @JvmField var subTabName: String? = null
    @EpoxyAttribute @JvmField var isViewChange: Boolean = false
    @EpoxyAttribute @JvmField var isEvent: Boolean = false
    @EpoxyAttribute @JvmField var eventId: String? = null
    @EpoxyAttribute @JvmField var eventTitle: String? = null

    /** The product on the card, as the lists compare it. */
    val item: ProductListData.ProductDataBean? get() = productData

    open fun isBookMark(): Boolean = isBookMark

    open fun isEvent(): Boolean = isEvent

    open fun isVisiblePrice(): Boolean = isVisiblePrice

    override fun bind(holder: WishState) {
        val product = productData ?: return
        holder.product = product
        holder.isWished = isBookMark
        holder.builder = product.toProductModelFromSummary().apply {
            index = position ?: -1
            title = referral2
            subtitle = zoning
        }
        with(holder.binding) {
            ImageLoader.loadImageSimple(product.image_medium_url, ivProduct)
            tvSellerName.text = product.seller.name
            tvProductName.text = product.name
            val onSale = product.sale_percent > 0
            tvSalePercent.visibility = if (isVisiblePrice && onSale) View.VISIBLE else View.GONE
            tvSalePercent.text = "${product.sale_percent}%"
            tvProductSalePrice.visibility = if (isVisiblePrice) View.VISIBLE else View.GONE
            tvProductSalePrice.text = PriceFormatter.formatPriceText(product.sale_price)
            llOriginalPrice.visibility = if (isVisiblePrice && onSale) View.VISIBLE else View.GONE
            tvProductPrice.text = PriceFormatter.formatPriceText(product.price)
            tvSoldOut.visibility = if (product.isSell) View.GONE else View.VISIBLE
            ivTodayDelivery.visibility = if (product.is_today_delivery) View.VISIBLE else View.GONE
            ivAd.visibility = if (product.is_ad) View.VISIBLE else View.GONE
            tvIndex.visibility = if (isViewChange) View.VISIBLE else View.GONE
            tvIndex.text = ((position ?: 0) + 1).toString()
            tvCount.text = countInfo ?: product.bookmark_count.toString()
            ibtnHeart.isSelected = isBookMark
            lottieHeart.visibility = if (isBookMark) View.VISIBLE else View.GONE
        }
    }

    override fun unbind(holder: WishState) {}

    final override fun createNewHolder(parent: ViewParent): WishState = WishState()

    /**
     * The card's views and what its taps need: the product, its tracking builder and whether it is
     * bookmarked. A tap on the card opens the product.
     */
    class WishState : ViewBindingHolder<EpoxyItemProductBookmarkCountBinding>(EpoxyItemProductBookmarkCountBinding::bind),
        KoinComponent {
        var product: ProductListData.ProductDataBean? = null
        var builder: NonBlankText? = null
        var isWished: Boolean = false
        val repositoryLazy: Lazy<DatabaseRepository> = inject()

        override fun initView() {
            binding.clContent.setOnClickListener {
                val item = product
                val referral = builder
                if (item != null && referral != null) {
                    ProductEvent2.GoToProductActionTypeEvent(referral, item, null, null).sendEvent()
                }
            }
        }
    }
}

/** The bookmark card's holder under the name the heart toggle uses. */
typealias WishState = ProductBookmarkCountModel.WishState
