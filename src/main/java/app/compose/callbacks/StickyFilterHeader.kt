package app.compose.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.callbacks3.FilterCategory
import app.compose.filter.ListSelectLambda
import brandi.response.Category
import lazycolumn.FilterRepositoryHolder
import rx.functions.fn.n_2

/**
 * 스크롤 스티키 필터 헤더
 */
class StickyFilterHeader(
    private val viewModel: ProductListScreen,
    private val filterRepository: FilterRepositoryHolder,
    private val screenData: UseFilterState,
    private val filterState: MutableState<Pair<Boolean, FilterCategory>>,
): n_2<LazyItemScope, Composer, Int, Unit> {

    /**
     * Composable body of the sticky header; it reads the current filter selections from screenData
     * on every recomposition.
     */
    override fun d(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless (changed and 81) equals 16 while the composer is skipping; in that
        // case the previous content is kept.
        if ((changed and 81) != 16 || !composer.skipping) {
            val filterList = screenData.useFilterMenuList.get(viewModel)
            val selectedCategory = screenData.selectedRootCategory.get(viewModel)
            val selectedStyleList = screenData.selectedStyleList.get(viewModel)
            val selectedAgeList = screenData.selectedAgeList.get(viewModel)
            val isSelectedBookmark = screenData.isSelectedBookmark.get(viewModel)
            viewModel.showFilterList(
                filterRepository,
                filterList,
                selectedCategory,
                selectedStyleList,
                selectedAgeList,
                isSelectedBookmark,
                ListSelectLambda(viewModel = viewModel),
                FilterMenuSelectLambda(filterState, viewModel, screenData), composer,
                Category.MAX_DEPTH shl 9 or 0x40048206)
            return
        }
        // Reached only on the skip path.
        composer.skipToGroupEnd()
    }
}
