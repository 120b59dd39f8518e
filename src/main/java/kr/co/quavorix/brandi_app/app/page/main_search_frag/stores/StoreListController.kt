/*
 * Renders a nullable list of bookmarked sellers as one seller-mark row per seller in a
 * single-column paged Epoxy list, and assigning the list rebuilds the models.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.stores

import kr.co.quavorix.brandi_app.app.epoxy.sellerMark
import app.model.NoItemHolderData
import app.storelist.StoreListViewModel
import brandi.response.BookMarkRoute
import kr.co.fenlerex.core.base.BasePagedEpoxyController

class StoreListController(
    val viewModel: StoreListViewModel
) : BasePagedEpoxyController(viewModel) {

    var sellerDataList: List<BookMarkRoute.Seller>? = null
        set(value) {
            field = value
            // The rebuild runs on every assignment, including null, which leaves no seller rows.
            requestModelBuild()
        }
    override var noItemHolderData: NoItemHolderData = NoItemHolderData()

    override val spanSize = 1

    override fun addModel() {

        sellerDataList?.forEachIndexed { index, i ->

            sellerMark {
                // Ids come from the position, so the same seller at a new index gets a new id.
                id("sellerMark$index")
                product(i)
                isEditMode(true)
                position(index)

            }

        }
    }


    override fun addNoItemModel(noItemHolderData: NoItemHolderData) {
        super.addNoItemModel(noItemHolderData)
        viewModel.searchQuery
    }
}
