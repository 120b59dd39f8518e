/*
 * Defines the events the search result screen's view model receives, as one sealed hierarchy under
 * PagerScreenEvent. The events fall into idle, filter, nudge, bookmark, payback, store and search
 * families, plus a standalone SearchQuery. Handlers build these events and pass them to
 * viewModel.send. Because every family is sealed, a when over SearchResultEvent or over one family
 * can be exhaustive. Object events carry no data and exist once, while data class events compare
 * by their fields.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.base.ui.PagerScreenEvent
import app.dialog.filter.NudgeType
import app.filter.ProductFilter
import app.search.result.FilterType
import app.search.result.TryBookmarkProdItem
import brandi.response.BookMarkRoute
import brandi.response.BookmarkFolderData
import brandi.response.ProductListDataWithTotalCount
import brandi.response.SellerModels
import androidx.compose.ui.text.input.TextFieldValue

sealed class SearchResultEvent: PagerScreenEvent {
    sealed class IdleEvent: SearchResultEvent() {
        object IdleState : IdleEvent()
    }

    sealed class FilterEvent: SearchResultEvent() {
        /**
         * resultData is nullable, so a filter can arrive without result data.
         */
        data class ReceiveResult(
            val productFilter: ProductFilter,
            val resultData: ProductListDataWithTotalCount.DataBean?
        ): FilterEvent()
        /**
         * filterType defaults to SORT, so Change(productFilter = f) reports a change with
         * FilterType.SORT.
         */
        data class Change(
            val filterType: FilterType = FilterType.SORT,
            val productFilter: ProductFilter
        ): FilterEvent()
        /**
         * openFilterSection may be null when no section is to be opened, as the sort handler sends
         * it.
         */
        data class Type(
            val filterType: FilterType,
            val openFilterSection: NudgeType?,
            val isNudge: Boolean
        ): FilterEvent()
        /**
         * A null filterSection, the default, names no section; the section reset handlers pass a
         * NudgeType here instead.
         */
        data class Reset(val filterSection: NudgeType? = null): FilterEvent()
    }

    sealed class NudgeEvent: SearchResultEvent() {
        object NudgeHide : NudgeEvent()
        object NudgeCollapse : NudgeEvent()
        object NudgeDismiss : NudgeEvent()
        /**
         * T is unbounded and erased at runtime, so code reading selectData has to cast it; the
         * chip handler sends NudgeChip<Any>.
         */
        data class NudgeChip<T>(
            val isSelected: Boolean,
            val selectData: T,
            val nudgeType: NudgeType
        ) : NudgeEvent()

        data class SearchProduct(
            val nudgeType: NudgeType
        ): NudgeEvent()

        /**
         * Carries a BookMarkRoute.Seller, unlike Store.OpenDetail below, which carries a
         * SellerModels.SellerEntity.
         */
        data class StoreDetail(
            val index: Int,
            val storeData: BookMarkRoute.Seller
        ): NudgeEvent()
    }

    sealed class BookmarkEvent: SearchResultEvent() {
        object BookmarkDismiss: BookmarkEvent()

        data class ReceiveBookmark(
            val productId: String,
            val isBookmark: Boolean,
            val isScroll: Boolean
        ): BookmarkEvent()

        data class BookmarkProductsInFolderNudge(
            val folderData: BookmarkFolderData
        ): BookmarkEvent()

        data class SaveTryBookmarkProductIdAndPosition(
            val tryBookmarkProdItem: TryBookmarkProdItem
        ): BookmarkEvent()
    }

    data class SearchQuery(val query: TextFieldValue): SearchResultEvent()

    sealed class PaybackEvent: SearchResultEvent() {
        data class PaybackSellerPvcComplete(val pbSellerId: String): PaybackEvent()
    }

    /** The store row above the products. */
    sealed class Store: SearchResultEvent() {
        /** A store of the row, at index, was tapped. */
        data class OpenDetail(val index: Int, val seller: SellerModels.SellerEntity): Store()
        /** The row's link to every store found was tapped. */
        object OpenList: Store()
    }

    /** The search bar on top of the results. */
    sealed class Search: SearchResultEvent() {
        /** The search bar took focus: back to the search page with the keyword to edit. */
        object FocusChanged: Search()
        /** The keyword was cleared: the search page comes back with no keyword. */
        object DeleteKeyword: Search()
    }
}
