/*
 * Shows a store's detail page. MainContent builds an expanding top bar titled with the seller name
 * and a lazy column whose items come from StoreDetailListBuilder. StoreDetailEffect collects the
 * view model's one-off effects to open the sort filter, clear, or scroll to a keyed item. The view
 * model owns the top-bar scroll state: dispatchDefaultEvent resets it, and ExpandingTopBarObserver
 * writes it back when MainContent leaves composition. clear sends a tracking event for the current
 * seller, using the tracking fields given to the constructor.
 */
package storedetail

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.filter.ProductFilter
import app.model.NoItemHolderData
import app.navigation.FilterNavigationEvent
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.shop.actions.ExpandingTopBar
import app.shop.actions.rememberExpandingTopBarScrollBehavior
import app.ui.items.ErrorRetryItem
import app.ui.items.ClickableItem
import app.model.dto.ErrorHolderData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.base.ui.state

class StoreDetailScreen(
    val tracker: PaybackComponent,
    @JvmField
    val viewModel: StoreDetailViewModel,
    activityViewModel: MainViewModel,
    val trackingSource: NavItem?,
    val trackingLabel: String?,
    val trackingPosition: Int,
    val trackingScope: ProductFilter?,
): BaseComposeScreen() {

    /**
     * The shared top-bar state is reset before the base default event runs: it is set to not
     * fixed, with a last height of -1f.
     */
    override fun dispatchDefaultEvent() {
        viewModel.scrollState.let { topBarState ->
            topBarState.isSetFixedTopBar = false
            topBarState.lastTopBarHeight = -1f
        }

        super.dispatchDefaultEvent()
    }

    @Composable
    override fun composeContent() {
    }

    @Composable
    fun StoreDetailEffect(coreLazyColumnListState: FilterRepositoryHolder) {
        // Collection is keyed on the flow, so it restarts only when a different flow object is
        // supplied.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.onEach { effect ->
                when (effect) {
                    is StoreDetailEvent.FilterAction -> {
                        // An applied sort (isResult with the filter) passes the returned filter on.
                        // Any other outcome reloads the current page without changing the filter.
                        FilterNavigationEvent.GoToOrderFilterEvent(effect.productFilter) { bundle ->
                            val filter = bundle.getParcelable<ProductFilter>("productFilter")
                            if (bundle.getBoolean("isResult", false) && filter != null) {
                                viewModel.sendEvent(ViewAction.ChangeProductFilter(filter))
                            } else {
                                viewModel.reloadItems()
                            }
                        }.navigate()
                    }

                    is StoreDetailEvent.Reset -> clear()

                    is StoreDetailEvent.ScrollToItem -> {
                        // The item with the key is scrolled to the top with zero offset; a key
                        // the list never lays out leaves it at its end.
                        coreLazyColumnListState.scrollToKey(effect.key)
                    }
                }
            }.collect()
        }
    }

    @Composable
    override fun MainContent() {
        val coreLazyListState = rememberFilterRepositoryHolder()
        val scope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val state = viewModel.state
        // The seller decides both the title and the top bar, because with no seller name the bar
        // is neither expandable nor titled.
        val seller = state.seller.getOn(this)

        val sellerTitle = seller?.name
        val isTopBarVisible = sellerTitle != null
        // With a title, the expanded top bar scales with the screen width
        val expandedTopBarHeight = if (isTopBarVisible) LocalConfiguration.current.screenWidthDp / 1.95f else 52f
        // derivedStateOf reports only changes of the boolean, not every index change, and remember
        // keeps the same State for the scroll behavior and the observer.
        val isScrolledPastFirstItem = remember {
            derivedStateOf { coreLazyListState.listState.firstVisibleItemIndex > 0 }
        }
        // The offset is handed over as a State and is not read here, so scrolling by pixels does
        // not recompose MainContent through this value.
        val firstItemOffset = remember {
            derivedStateOf { coreLazyListState.listState.firstVisibleItemScrollOffset }
        }
        val topBarScrollBehavior = rememberExpandingTopBarScrollBehavior(
            isExpanded = !isScrolledPastFirstItem.value,
            expandedHeight = expandedTopBarHeight,
            firstItemOffset = firstItemOffset,
            coroutineScope = scope,
            expandingTopBarState = viewModel.scrollState,
        )
        // With the constant key the effect is set up once; when it leaves composition, the
        // observer records whether the list was still at its first item.
        DisposableEffect(true) {
            ExpandingTopBarObserver(this@StoreDetailScreen, isScrolledPastFirstItem)
        }
        Scaffold(
            modifier = Modifier.nestedScroll(topBarScrollBehavior.nestedScrollConnection),
            scaffoldState = scaffoldState,
            topBar = {
                ExpandingTopBar(
                    scrollBehavior = topBarScrollBehavior,
                    isExpandable = isTopBarVisible,
                    title = { TopBarTitle(sellerTitle) },
                    isTitleVisible = isTopBarVisible,
                )
            },
        ) { contentPadding ->
            StoreDetailEffect(coreLazyListState)
            val products = state.categories.getOn(this)
            val keyword = state.keyword.getOn(this)
            // Checks run in order, so an empty category list shows the first message with its icon
            // and a 200 top margin even when a keyword is set.
            val emptyHolderData = when {
                products.isEmpty() -> EmptyHolderData(
                    message = "판매중인 상품이 없습니다.",
                    iconResId = R.drawable.ic_default_line_r_36,
                    topMargin = 200,
                )

                keyword.isNotEmpty() -> EmptyHolderData(message = "검색결과가 없습니다.")

                else -> EmptyHolderData(message = "상품 목록이 없습니다.")
            }
            // A new builder is passed on each recomposition, carrying the products and keyword
            // read just above.
            CoreLazyColumn(
                modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
                noItemData = emptyHolderData,
                contentPadding = contentPadding,
                state = coreLazyListState,
                content = StoreDetailListBuilder(this, state, products, keyword, coreLazyListState),
            )
        }
    }

    @Composable
    override fun ErrorContent(modifier: Modifier, errorHolder: ErrorHolderData, onClick: () -> Unit) {
        // The clickable error item sits in a Box padded 110 dp at the bottom.
        Box(modifier = Modifier.padding(bottom = 110.dp)) {
            ClickableItem(errorHolder, onClick)
        }
    }

    override fun clear() {
        // Tracking runs only when a seller is present; with none, clear does nothing.
        val seller = valueOf(viewModel.state.seller)
        if (seller != null) {
            // The product model is built from the seller and tagged with the constructor's
            // tracking fields before its breadcrumb is tracked.
            val model = seller.toProductModel().apply {
                source = trackingSource
                position = trackingPosition
                scope = trackingScope
                label = trackingLabel
            }
            // model.item may be null, which passes a null first breadcrumb; the store-detail
            // breadcrumb falls back to empty through orEmpty.
            tracker.eventTracker.track(model.item?.getBreadcrumb(), NavItem.StoreDetail.getBreadcrumb().orEmpty())
        }
    }

    /**
     * The view model also serves as this screen's navigator.
     */
    override fun getNavigator() = viewModel
    override fun getEvents() = NavItem.StoreDetail
}
