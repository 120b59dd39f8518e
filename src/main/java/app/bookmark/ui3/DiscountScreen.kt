package app.bookmark.ui3

import tracking.BreadcrumbSource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.notice2.AnimatedMessage
import com.brandicorp.brandi3.R
import app.model.NoItemHolderData
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenContent
import events.ProductEvent
import app.base.list.rememberFilterRepositoryHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.AppColors
import app.compose.lambda.ThreeSlotBar
import analytics.payback.PaybackComponent
import analytics.payback.NavItem

/**
 * Screen for bookmarked discount products; the view model serves as both navigator and state
 * source.
 */
class DiscountScreen(
    tracker: PaybackComponent,
    val viewModel: DiscountViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {
    override fun getNavigator(): BaseMviViewModel = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.AdditionalDiscount

    @Composable
    override fun Page() {
        // Starts effect collection along with the page, so effects sent while the page is shown
        // are handled.
        Effect()

        // The selected folder id is what goes to DiscountContentEffect as the title.
        val title = viewModel.uiState.selectedFolderId.current(this)
        val uiState = viewModel.uiState
        val folderList = uiState.folderList.current(this)
        val productsList = uiState.productList.current(this)
        val filter = rememberFilterRepositoryHolder()
        PagerScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundNeutral, RectangleShape),
            filter = filter,
            onEffect = DiscountContentEffect(folderList, productsList, this, title, filter),
        )
    }

    @Composable
    override fun EmptyPage() {
        ThreeSlotBar(
            second = DiscountTopBarDefaults.title,
            first = {}
        )
    }

    @Composable
    override fun NoItem(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: () -> Unit
    ) {
        AnimatedMessage(
            assetJsonName = "quick_menu_addsale",
            stringResource(id = R.string.add_price_no_item_title)
        )
    }

    @Composable
    fun Effect() {
        // Keyed on the flow instance: collection restarts only if effects is replaced, and stops
        // when Page leaves composition.
        LaunchedEffect(viewModel.effects) {
            // Effects are handled one at a time, in order of emission.
            viewModel.effects.onEach(DiscountEffectHandler()).collect()
        }
    }

    val columnCount = 3

    /**
     * Turns a ChangeProductBookmark effect into a list bookmark event with isBookmarked = true for
     * its products.
     */
    private class DiscountEffectHandler : suspend (DiscountEffect) -> Unit {

        override suspend fun invoke(effect: DiscountEffect) {
            when (effect) {
                is DiscountEffect.ProductBookmarkAction.ChangeProductBookmark -> {
                    ProductEvent.ChangeProductListBookmarkEvent(
                        productList = effect.productDataTableList,
                        isBookmarked = true
                    ).postEvent()
                }
            }
        }
    }
}
