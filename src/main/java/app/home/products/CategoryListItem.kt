package app.home.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.CategoryList
import brandi.response.CategoryData
import kotlinx.collections.immutable.ImmutableList
import kr.co.quavorix.brandi_app.app.page.oversea_frag.PagerEvent

/**
 * The tag tab row of an overseas-delivery page: the page's first-level categories, the one the
 * filter has selected marked, and a click selecting that category on the page's view model.
 */
internal class CategoryListItem(
    private val categories: ImmutableList<CategoryData>,
    private val page: OverseaCategoryPage,
    private val state: State,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val selected = page.resolve(state.productFilter).categoryFilter.getSelectedCategory()
        CategoryList(categories, selected?.categoryId ?: -1) { category ->
            page.navigator.sendEvent(PagerEvent.FirstCategoryTab(category))
        }
    }
}
