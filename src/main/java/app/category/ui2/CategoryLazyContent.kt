/*
 * Fills a lazy list with the category screen's rows: a white divider and the main category panel,
 * then, only when showRecentSection is true, a section divider, the recent header, the recent
 * chips and a tall white spacer. The flag, screen and state are held as fields, so the whole
 * builder travels as one function object.
 */
package app.category.ui2

import androidx.compose.foundation.lazy.LazyListScope


class CategoryLazyContent(
        val showRecentSection: Boolean,
        val viewModel: MainCategoryScreen,
        val state: CategoryState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {

        // Every item passes a null key, so items are placed by order; the string argument is only
        // a content type, which is why "Divider" can repeat.
        lazyListScope.item(null, "Divider", CategorySlots.dividerSlot) // 구분선

        lazyListScope.item(null, "Category Main") {
            CategoryListContent(viewModel = viewModel, state = state)
        }

        if(showRecentSection) {

            lazyListScope.item(null, "Divider", CategorySlots.iconSlot) // 구분선

            lazyListScope.item(null, "RecentCategoryTitle") { RecentCategoryHeader(viewModel) }

            // 최근 카테고리 목록
            lazyListScope.item(null, "FlowRow") { RecentCategoryList(viewModel, state) }

            lazyListScope.item(null, "Divider", CategorySlots.spacerSlot) // 구분선
        }
    }
}
