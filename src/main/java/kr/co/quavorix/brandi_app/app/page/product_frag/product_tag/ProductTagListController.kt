/*
 * Builds the grid rows for a tagged product list. Setting productDatalist triggers a rebuild, and
 * addModel then emits an 8dp full-width white spacer, one half-width product cell per item, and a
 * 56dp full-width spacer while the view model's isVisible is true.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product_tag

import epoxy.ProductPurchaseCountEpoxyItem_
import epoxybuilder.lineEpoxyItem
import app.model.NoItemHolderData
import app.producttag.ProductTagListViewModel
import brandi.response.ProductListData
import kr.co.fenlerex.core.base.BasePagedEpoxyController

class ProductTagListController(val viewModel: ProductTagListViewModel) : BasePagedEpoxyController(
    viewModel
) {

    /**
     * Two columns. Spacers override their span to 2 so they fill a row, while products take 1, so
     * items 0 and 1 share the first product row.
     */
    override val spanSize: Int = 2

    /**
     * Any assignment rebuilds models, even one with the same list. A null or empty list makes
     * addModel add nothing.
     */
    var productDatalist: List<ProductListData.ProductDataBean>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("검색 결과가 없습니다.")

    override fun addModel() {
        productDatalist?.takeIf { it.isNotEmpty() }?.let { productDatalist ->

            add(
                lineEpoxyItem("productTagListEpoxyItemTopLine")
                    .heightDp(8).color("#ffffff")
                    .spanSizeOverride { _, _, _ -> spanSize }
            )

            // 상품 - 제품
            productDatalist.forEachIndexed { p, recommendData ->
                add(
                    ProductPurchaseCountEpoxyItem_()
                        .id("productTagListEpoxyItem " + p)
                        .position(p)
                        .product(recommendData)
                        .selected(recommendData.checkBookmarked())
                        .referrer(viewModel.nameQuery)
                        .spanSizeOverride { _, _, _ -> 1 }
                )
            }

            if (viewModel.isVisible) {
                // 마지막 페이지가 아니면 하단 여백 추가
                add(
                    lineEpoxyItem("productTagListEpoxyItemBottomLine")
                        .heightDp(56).color("#ffffff")
                        .spanSizeOverride { _, _, _ -> spanSize }
                )
            }

        }
    }

}
