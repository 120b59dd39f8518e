package app.page.best

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.base.ui.uiState
import app.model.NoItemHolderData
import app.theme.AppColors
import app.ui.ScreenMetrics
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import org.koin.core.component.get
import tracking.BreadcrumbSource

/**
 * Best tab hosted in the home pager: the root category tabs, the sticky first-depth tabs, the
 * period filter and the ranked products, all loaded by BestComposeViewModel.
 */
class CategoryPage(

    tracker: PaybackComponent,

    activityViewModel: MainViewModel,

    parentPagerViewModel: HomeViewModel,

) : BaseComposeScreen(), PagerHost {

    private val parentViewModel = parentPagerViewModel

    /** Products per row. */
    val spanCount = 2

    /** The best tab is the home pager's second page. */
    override val page: Int
        get() = 1
    override val pagerController: PagerController2
        get() = parentViewModel

    private val viewModelLazy: Lazy<BestComposeViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BestComposeViewModel>() }

    /**
     * The navigator is the view model itself, so the first call creates it.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModelLazy.value
    }

    @Composable
    override fun composeContent() {
        val holder = rememberFilterRepositoryHolder()
        renderEffects(holder.listState)
        CoreLazyColumn(
            noItemData = NoItemHolderData(),
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            state = holder,
            content = BestLazyColumnContent(
                this,
                viewModelLazy.value.uiState as PagerBestState,
                holder.listState
            )
        )
    }

    /**
     * Follows the view model's scroll commands: an index scroll brings that item near the middle
     * of the width left after 32dp of horizontal space (the first item stays at the start).
     */
    @Composable
    fun renderEffects(listState: LazyListState) {
        val viewModel = viewModelLazy.value
        LaunchedEffect(listState) {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is ScrollCommand.IndexScroll -> {
                        val px = (ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(32.0f)) / 2
                        listState.scrollToItem(effect.index, if (effect.index != 0) -px else 0)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Shown under the list once the ranking has no products: the no-item notice.
     */
    @Composable
    fun renderEmptyView(listState: LazyListState) {
        if (listState.layoutInfo.totalItemsCount == 0) {
            NoItemContent(Modifier.fillMaxSize(), NoItemHolderData()) {
                viewModelLazy.value.onLoadMore()
            }
        }
    }

    /** Shows or hides the period information popup. */
    fun showPopup(isVisible: Boolean) {
        viewModelLazy.value.sendEvent(BestIntent.Action.ShowInformationPopup(isVisible))
    }

    /** Chooses the ranking period from its tab title ("일간", "주간" or "월간"). */
    fun changeProductFilter(period: String) {
        PeriodSelector(viewModelLazy.value).invoke(period)
    }

    override fun getEvents(): BreadcrumbSource = NavItem.HomeBest
}
