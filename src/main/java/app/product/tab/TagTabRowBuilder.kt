package app.product.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.CategoryList
import brandi.response.CategoryData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kr.co.quavorix.brandi_app.app.page.oversea_frag.PagerEvent

/**
 * The tag tab row of a today-delivery tab: its first-level categories, the one the tab's filter has
 * selected marked, and a click selecting that category on the tab's view model.
 */
internal class TagTabRowBuilder(
    private val tags: ImmutableList<Any>,
    private val screen: PagerTodayCategoryScreen,
    private val state: ProductListState,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val selected = state.productFilter.resolveValue(screen).categoryFilter.getSelectedCategory()
        CategoryList(tags.filterIsInstance<CategoryData>().toImmutableList(), selected?.categoryId ?: -1) { category ->
            screen.navigator.sendEvent(PagerEvent.FirstCategoryTab(category))
        }
    }
}
