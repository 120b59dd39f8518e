/*
 * Draws the category tab. Its body is a refreshable list built by CategoryLazyContent from the
 * view model's state. A collector turns the view model's navigation effects into global navigation
 * events. The isScrollAtTop flag is shared: showRefreshableContent receives it, and EmptyContent
 * reads it to show or hide the divider under the top bar. When there are no recent categories, a
 * fixed-width side panel is also drawn.
 */
package app.category.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import brandi.response.DataType2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.navigation.CategoryEvent
import app.navigation2.CategoryNavHandler
import app.filter.ProductFilter
import org.koin.core.component.get
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import analytics.payback.PaybackComponent
import app.base.list.rememberFilterRepositoryHolder

class MainCategoryScreen(val viewModel: MainCategoryViewModel, tracker: PaybackComponent, activityViewModel: MainViewModel) : BaseComposeScreen() {

    /**
     * The view model also serves as the navigator the base screen asks for.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * Whether the category list shows its top; the list keeps it current, and the top bar's divider
     * shows while it is false.
     */
    val isScrollAtTop = mutableStateOf(true)

    @Composable
    override fun composeContent() {
        MainCategoryEffect()
        val uiState = viewModel.state
        val listState = rememberFilterRepositoryHolder()
        // Read once per composition, so the side-panel choice and the flag passed to
        // CategoryLazyContent always agree.
        val isRecentEmpty = uiState.recentCategoryList.get(this).isEmpty()
        val hasRecentCategories = !isRecentEmpty
        Box(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
            if (isRecentEmpty)
                // Emitted only when the recents list is empty: a 100 dp full-height strip in the
                // side-panel color, placed before the refreshable content.
                Box(modifier = Modifier.width(100.dp).fillMaxHeight().background(AppColors.sidePanel))
        }
        // Passing isScrollAtTop here and reading it in EmptyContent is what links list scrolling
        // to the top bar's divider.
        showRefreshableContent(
            modifier = Modifier.fillMaxSize(),
            isListTopState = isScrollAtTop,
            listScrollState = listState,
            content = CategoryLazyContent(hasRecentCategories, this@MainCategoryScreen, uiState)
        )
    }
    @Composable
    fun MainCategoryEffect() {
        // The effect is keyed on the flow object, so collection restarts only if a different flow
        // is exposed, and it is cancelled when this composable leaves the composition.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.onEach { effect ->
                when (effect) {
                    is CategoryEffect.NavigationEffect.GoToCategoryList -> {
                        val category = effect.categoryData
                        // The tab lists the category tree's rows (data type ALL), and such a row
                        // opens its list; a row of another tree is ignored.
                        when (category.dataType) {
                            DataType2.ALL -> {
                                // The product list opens with a new filter: nothing picked and
                                // today delivery off.
                                val filter = ProductFilter.of(ProductFilter.DeliveryOption.CATEGORY, category)
                                // The handler is looked up through Koin each time an effect
                                // arrives, and the event carries both the new filter and the
                                // category.
                                get<CategoryNavHandler>().sendGlobalEvent(CategoryEvent.GoToCategoryListEvent(filter, category))
                            }
                            else -> Unit
                        }
                    }
                }
            }.collect()
        }
    }
    @Composable
    override fun EmptyContent() {
        Column {
            ThreeSlotBar(
                second = CategorySlots.titleSlot,
                first = CategorySlots.placeholderSlot,
            )
            // Reading value subscribes the bar to the flag, so it recomposes when the list leaves
            // or returns to its top.
            if (!isScrollAtTop.value) {
                Divider(thickness = 1.dp, color = AppColors.divider)
            }
        }
    }
}
