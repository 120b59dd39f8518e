/*
 * Composable content for the sticky filter header. It reads this screen's menu list, selected
 * category, style and age lists and bookmark flag from screenData. It then passes them, with the
 * filter repository and two selection callbacks, to screen.showFilterList.
 */
package app.compose.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.callbacks3.FilterCategory
import app.compose.filter.ListSelectLambda
import app.base.list.FilterRepositoryHolder

/**
 * 스크롤 스티키 필터 헤더
 */
class StickyFilterHeader(
    private val screen: ProductListScreen,
    private val filterRepository: FilterRepositoryHolder,
    private val screenData: UseFilterState,
    private val filterState: MutableState<Pair<Boolean, FilterCategory?>>,
): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        run {
            val filterList = screenData.useFilterMenuList.get(screen)
            val selectedCategory = screenData.selectedRootCategory.get(screen)
            val selectedStyleList = screenData.selectedStyleList.get(screen)
            val selectedAgeList = screenData.selectedAgeList.get(screen)
            val isSelectedBookmark = screenData.isSelectedBookmark.get(screen)
            // filterState is the same MutableState that LazyColumnContent holds as
            // filterHeaderState, so the menu callback and the list content share it.
            screen.showFilterList(
                filterRepository,
                filterList,
                selectedCategory,
                selectedStyleList,
                selectedAgeList,
                isSelectedBookmark,
                ListSelectLambda(2, screen),
                FilterMenuSelectLambda(filterState, screen, screenData))
        }
    }
}
