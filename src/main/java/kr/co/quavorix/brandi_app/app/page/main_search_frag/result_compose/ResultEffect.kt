/*
 * Defines the closed set of one-shot effects that the search result screen can emit. Effects
 * without data are singleton objects, and those that carry values are data classes. The nested
 * ScreenEffect branch lets a when over ResultEffect handle those subtypes as a group or one by
 * one.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.dialog.filter.NudgeType
import app.filter.ProductFilter
import brandi.response.BookmarkFolderData
import brandi.response.SellerModels
import app.search.result.FilterType
import app.base.ui.Tagged

sealed class ResultEffect : Tagged {

    object HideKeyboard : ResultEffect()
    object ScrollToTop : ResultEffect()
    data class ShowToast(
        val message: String
    ) : ResultEffect()

    /**
     * buttonName has a default, so callers usually pass only message and folderData.
     */
    data class ShowToastWithFolder(
        val message: String,
        val buttonName: String = "변경",
        val folderData: BookmarkFolderData
    ) : ResultEffect()

    data class GoToFilter(
        val filter: FilterType,
        val productFilter: ProductFilter,
        val searchQuery: String?,
        val isShowPreview: Boolean?,
        val openFilterSection: NudgeType?
    ) : ResultEffect()

    data class ScrollToItem(val index: Int, val scrollOffset: Int) : ResultEffect()

    sealed class ScreenEffect : ResultEffect() {
        object Dismiss : ScreenEffect()
        data class StoreDetail(val index: Int, val storeData: SellerModels.SellerEntity) : ScreenEffect()
        data class BackScreen(val keyword: String) : ScreenEffect()
        object ClearFilter : ScreenEffect()
    }
}
