/*
 * Defines the store detail screen's user actions as pager screen events: filter changes, category
 * selection, category scrolling and search input.
 */
package storedetail

import app.base.ui.PagerScreenEvent
import app.filter.ProductFilter
import brandi.response.CategoryData
import androidx.compose.ui.text.input.TextFieldValue

sealed class ViewAction: PagerScreenEvent {

    data class ChangeProductFilter(val productFilter: ProductFilter): ViewAction()

    // 카테고리 아이템 클릭
    sealed class CategoryClick: ViewAction() {
        data class ClickCategory(val categoryData: CategoryData) : CategoryClick()
        object AllCategoryClick : CategoryClick()
    }

    // 카테고리 스크롤
    sealed class ScrollToCategory: ViewAction() {
        // 키가 "Category Filter"로 고정된 액션
        class ScrollToCategoryItemAtFirst : ScrollToCategory() {
            /**
             * Any two instances are equal, so separately created actions compare as the same
             * value.
             */
            override fun equals(other: Any?): Boolean =
                this === other || other is ScrollToCategoryItemAtFirst

            /**
             * A fixed hash keeps hashCode consistent with that equality.
             */
            override fun hashCode(): Int = 1139024090

            override fun toString(): String = "ScrollToCategoryItemAtFirst(key=Category Filter)"
        }
        /**
         * Carries a caller-given key, unlike the fixed-key action above.
         */
        data class ScrollToItem(
            val key: String,
        ): ScrollToCategory()
    }

    sealed class Search: ViewAction() {
        data class SearchQuery(val query: String) : Search()
        /**
         * Holds the full text field value, including selection, rather than a plain string.
         */
        data class UpdateTmpQuery(val query: TextFieldValue) : Search()
        object ClearSearch : Search()
    }
}
