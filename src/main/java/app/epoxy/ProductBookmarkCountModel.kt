package app.epoxy

import android.graphics.Paint
import android.view.ViewParent
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.data.DatabaseRepository
import app.dialog.DeferredDialogAction
import app.dialog.postDelayedAction
import app.image.ImageLoader
import app.mapper.toProductModelFromSummary
import app.proto.NonBlankText
import app.ui.PriceFormatter
import app.ui.extension.postDelayedAction
import brandi.response.CouponItemModel
import brandi.response.ProductListData.ProductDataBean
import kr.co.quavorix.brandi_app.databinding.ProductBookmarkCountBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A product card of a two-column product list (an event's products, a coupon's applicable
 * products): image, seller, name, prices, the heart and, for BOOKMARK cards, the bookmark count.
 * A tap on the card opens the product; a tap on the heart toggles its bookmark.
 */
abstract class ProductBookmarkCountModel : BindingEpoxyModel<ProductBookmarkCountModel.WishState>() {

    /** What the card's count shows: BOOKMARK shows how many members bookmarked the product. */
    enum class Type {
        BOOKMARK,
    }

    /** How the card sits in its list; NONE is a plain card. */
    enum class Mode {
        NONE,
    }

    @JvmField
    var productData: ProductDataBean? = null
    @JvmField
    var isBookMark: Boolean = false
    /** The card's place in its list, from 0; it goes into the tap's tracking data. */
    @JvmField
    var position: Int? = null
    @JvmField
    var isVisiblePrice: Boolean = false
    @JvmField
    var isGuest: Boolean = false
    @JvmField
    var countInfo: String? = null
    @JvmField
    var tagData: CouponItemModel.Data.ProductGroupData.Tag? = null
    /** The list's key (event id, event code and tag), told apart in the list's tracking. */
    @JvmField
    var referral2: String? = null
    /** The code of the event whose products these are. */
    @JvmField
    var zoning: String? = null
    /** Name of the tag the product is listed under. */
    @JvmField
    var subTabName: String? = null
    @JvmField
    var isViewChange: Boolean = false
    @JvmField
    var isEvent: Boolean = false
    @JvmField
    var eventId: String? = null
    /** Title of the list, as the tap's tracking data names it. */
    @JvmField
    var eventTitle: String? = null

    var mode: Mode = Mode.NONE
    var type: Type? = null

    /** The product the card shows. */
    val item: ProductDataBean?
        get() = productData

    open fun isBookMark(): Boolean = isBookMark

    open fun isEvent(): Boolean = isEvent

    open fun isVisiblePrice(): Boolean = isVisiblePrice

    // Builder setters as the product lists call them.
    fun product(product: ProductDataBean?) {
        productData = product
    }

    fun bookmarked(bookmarked: Boolean) {
        isBookMark = bookmarked
    }

    fun position(position: Int?) {
        this.position = position
    }

    fun index(index: Int?) {
        position = index
    }

    fun event(isEvent: Boolean) {
        this.isEvent = isEvent
    }

    fun mode(mode: Mode) {
        this.mode = mode
    }

    fun type(type: Type?) {
        this.type = type
    }

    fun tag(tag: CouponItemModel.Data.ProductGroupData.Tag?) {
        tagData = tag
    }

    fun key(key: String?) {
        referral2 = key
    }

    fun tagName(name: String?) {
        subTabName = name
    }

    fun title(title: String?) {
        eventTitle = title
    }

    fun changeView(changeView: Boolean) {
        isViewChange = changeView
    }

    fun visiblePrice(visible: Boolean) {
        isVisiblePrice = visible
    }

    fun eventId(id: String?) {
        eventId = id
    }

    fun eventCode(code: String?) {
        zoning = code
    }

    override fun createNewHolder(parent: ViewParent): WishState = WishState()

    /**
     * The holder gets the product, its bookmark state and the tap's tracking data, which its click
     * actions read when tapped. With no product the views keep what they showed before.
     */
    override fun bind(holder: WishState) {
        val item = productData
        holder.product = item
        holder.isWished = isBookMark
        holder.builder = item?.toProductModelFromSummary()?.apply {
            title = eventTitle
            index = position ?: -1
        }
        if (item == null) return
        with(holder.binding) {
            ImageLoader.loadImageSimple(item.image_medium_url, ivProduct)
            tvSellerName.text = item.seller.name
            tvProductName.text = item.name
            ivAd.isVisible = item.is_ad
            ivTodayDelivery.isVisible = item.is_today_delivery
            tvSoldOut.isVisible = item.is_sold_out

            // The original price and the percent show only for a discounted product, e.g. 30 as
            // "30%"; without a discount the sale price stands alone.
            val discounted = item.sale_percent != 0
            tvProductSalePrice.isVisible = isVisiblePrice
            tvProductSalePrice.text = PriceFormatter.format(item.sale_price)
            llOriginalPrice.isVisible = isVisiblePrice && discounted
            tvProductPrice.text = PriceFormatter.format(item.price)
            tvSalePercent.isVisible = isVisiblePrice && discounted
            tvSalePercent.text = "${item.sale_percent}%"

            ibtnHeart.isSelected = isBookMark
            lottieHeart.isVisible = isBookMark
            tvCount.isVisible = type == Type.BOOKMARK
            tvCount.text = PriceFormatter.formatCount(item.bookmark_count)
            tvIndex.isVisible = false
        }
    }

    override fun unbind(holder: WishState) {
    }

    /**
     * Holder of a product card. Its click actions read product, builder and isWished from the last
     * bind when they fire.
     */
    class WishState : ViewBindingHolder<ProductBookmarkCountBinding>(ProductBookmarkCountBinding::bind), KoinComponent {
        var product: ProductDataBean? = null
        var builder: NonBlankText? = null
        var isWished = false

        /** Resolved on first use only; checks the bookmark limit. */
        val repositoryLazy: Lazy<DatabaseRepository> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DatabaseRepository>() }

        override fun initView() {
            with(binding) {
                // The original price is struck through; it does not depend on the data.
                tvProductPrice.paintFlags = tvProductPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvWon.paintFlags = tvWon.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                root.postDelayedAction(1000L, DeferredDialogAction(1, this@WishState))
                ibtnHeart.postDelayedAction(1000L, WishToggleAction(this@WishState, this))
            }
        }
    }
}

/** The product card's holder, as the heart's toggle action names it. */
typealias WishState = ProductBookmarkCountModel.WishState
