/*
 * Builds a grid of the products a coupon can be applied to. The grid shows a full-width header
 * with the coupon and its count, then one half-width cell per product, or a no-item placeholder
 * when the product list is empty. setCouponData only stores the header data. setData stores the
 * products and triggers the rebuild, so the coupon must be set before or together with the
 * products for the header to show.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product

import app.epoxy.ProductBookmarkCountModel
import app.epoxy.couponHeaderEpoxyItem
import app.epoxy.productBookmarkCount2EpoxyItem
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import brandi.response.CouponModels.Coupon
import brandi.response.ProductListData.ProductDataBean

class CouponAvailableProductController(
    private val viewModel: CouponAvailableProductViewModel
) : BasePagedEpoxyController(viewModel) {
    override var noItemHolderData: NoItemHolderData = NoItemHolderData("쿠폰 적용 가능 상품이 없습니다.")
    private var coupon: Coupon? = null
    private var productList: List<ProductDataBean>? = null
    private var totalCount: String = "0"
    /**
     * Two columns: the header overrides its span to 2 and so fills a whole row, while each product
     * spans 1, giving two products per row.
     */
    override val spanSize: Int = 2
    override fun addModel() {
        coupon?.let {
            couponHeaderEpoxyItem {
                id("couponHeaderEpoxyItem")
                couponInfo(it)
                couponCount(totalCount)
                spanSizeOverride { _, _, _ -> 2 }
            }
        }
        // A null list (nothing received yet) adds no product rows at all, while an empty list adds
        // the placeholder.
        productList?.let { list ->
            if (list.isEmpty())
                addNoItemModel(noItemHolderData)
            else list.forEachIndexed { index, item ->
                productBookmarkCount2EpoxyItem {
                    // Ids come from the position, so they are unique within one build only.
                    id("productBookmarkCount2EpoxyItem$index")
                    product(item)
                    bookmarked(item.checkBookmarked())
                    position(index)
                    event(false)
                    mode(ProductBookmarkCountModel.Mode.NONE)
                    spanSizeOverride { _, _, _ -> 1 }
                }
            }
        }
    }
    /**
     * Does not request a model build; the new header appears on the next setData or rebuild.
     */
    fun setCouponData(coupon: Coupon?, totalCount: String = "0") {
        this.coupon = coupon
        this.totalCount = totalCount
    }

    fun setData(productList: List<ProductDataBean>?) {
        this.productList = productList
        requestModelBuild()
    }
}
