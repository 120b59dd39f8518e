/*
 * Shows a list with a progress-filter tab row and total count first, then one banner per loaded
 * event, then a spacer after the last banner. The screen reads its state from a lazily fetched
 * EventComposeViewModel and sends filter changes to it as events. It also collects the view
 * model's side effects, so a filter reset scrolls the remembered list back to the top. Page
 * selection is handled by the parent HomeViewModel, which serves as the pager controller.
 */
package event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import event.EventBannerItem
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.category3.FilterTab
import app.category3.FooterSection
import app.model.NoItemHolderData
import app.ui.widgets.DeferredAction
import app.theme.AppColors
import tracking.BreadcrumbSource
import app.ui.items.ScrollTopButtonItemData
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import brandi.response.EventListResponse
import org.koin.core.component.get
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.Tagged
import app.ui.compose.FilterEvent

public class EventComposeScreen(
    tracker: PaybackComponent,
    activityViewModel: MainViewModel,
    private val parentPagerViewModel: HomeViewModel
) : BaseComposeScreen(), PagerHost {
    /**
     * Reading viewModel here fetches the view model on first access.
     */
    override fun getNavigator() = viewModel
    public override val page: Int = 3

    /**
     * Pager control is not held here; the getter returns the parent HomeViewModel passed to the
     * constructor.
     */
    public override val pagerController: PagerController2
        get() = parentPagerViewModel

    /**
     * The view model is resolved through Koin's get only on first access, and the synchronized
     * lazy makes concurrent first accesses share one instance.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EventComposeViewModel>()
    }

    public val viewModel: EventComposeViewModel
        get() = viewModelDelegate.value

    /** The event list's scroll state, once the list is shown. */
    private var listHolder: FilterRepositoryHolder? = null

    @Composable
    private fun observeEvents() {
        // Keyed on sideEffects, so recomposition reuses the running collector; a new collector
        // starts only if sideEffects becomes a different instance.
        LaunchedEffect(viewModel.sideEffects) {
            viewModel.sideEffects.collect { effect -> onEffect(effect) }
        }
    }

    @Composable
    private fun renderEventList() {
        val uiState = viewModel.uiState
        // The holder is remembered across recompositions and also stored in listHolder, so
        // onEffect, which runs outside composition, can scroll the same list.
        val holder = rememberFilterRepositoryHolder().also { listHolder = it }
        // Called inside composition, so the collector lives only while this list is composed.
        observeEvents()
        CoreLazyColumn(
            state = holder,
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxHeight(),
            noItemData = NoItemHolderData(title = "기획전이 없습니다.")
        ) {
            item {
                val selectedProgressFilter = uiState.selectedProgressFilter.get(this@EventComposeScreen)
                // The array check is the same test as selectedProgressFilter != null, so the tab
                // row appears only when a filter is set.
                if (!arrayOf<ProgressFilter?>(selectedProgressFilter).contains(null)) {
                    val progressFilter = selectedProgressFilter!!
                    FilterTab(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .height(50.dp)
                            .background(AppColors.background),
                        leadingContent = {
                            ProgressFilterTabs(
                                selectedProgressFilter = progressFilter,
                                progressFilterLabels = viewModel.progressFilterLabels,
                                onProgressFilterClick = ::onProgressFilterSelected
                            )
                        },
                        trailingContent = {
                            EventTotalCount(
                                selectedProgressFilter = progressFilter,
                                totalCount = viewModel.uiState.totalCount.get(this@EventComposeScreen)
                            )
                        }
                    )
                }
            }
            // While eventListData is null, no banner or spacer items are added.
            uiState.eventListData.get(this@EventComposeScreen)?.forEachIndexed { index, eventData ->
                item {
                    // Banner positions passed on are 1-based, so the first event is position 1.
                    EventBannerItem(index + 1, eventData, ::onBannerClick)
                }
                // With 5 events the spacer is added after index 4; if the list were null this loop
                // would not run at all.
                val eventList = uiState.eventListData.get(this@EventComposeScreen)
                // The spacer follows only the last banner
                if (index == (eventList?.size ?: 0) - 1) {
                    item {
                        SpacerItem()
                    }
                }
            }
        }
    }

    /**
     * A filter reset (sent when the list reloads for another progress filter) brings the list
     * back to its top.
     */
    private suspend fun onEffect(effect: Tagged) {
        // Any other effect is ignored.
        if (effect is FilterEvent.Reset) {
            // listHolder stays null until the list has been composed once, and in that case the
            // reset does nothing.
            listHolder?.listState?.scrollToItem(0)
        }
    }

    private fun onProgressFilterSelected(progressText: String) {
        // Only the exact label "진행중" selects PROGRESS; the other label in progressFilterLabels,
        // and any unknown text, selects END.
        val progressFilter = if (progressText == "진행중") ProgressFilter.PROGRESS else ProgressFilter.END
        viewModel.sendEvent(EventListEvent.FilterChanged(progressFilter))
    }

    private fun onBannerClick(position: Int, item: EventListResponse.Event) {
        // The 1-based position and the event are passed unchanged to openEventDetail.
        openEventDetail(position, item)
    }

    @Composable
    public override fun composeContent() {
        renderEventList()
    }

    /**
     * This screen always reports NavItem.HomeParcelAll as its breadcrumb source.
     */
    public override fun getEvents(): BreadcrumbSource {
        return NavItem.HomeParcelAll
    }

    @Composable
    public override fun ScrollTopButton(
        modifier: Modifier,
        listState: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) {
        // The listState argument is not passed on; the button only gets 16dp of end and bottom
        // padding added to the given modifier.
        app.ui.items.ScrollTopButton(
            modifier = modifier.padding(end = 16.dp, bottom = 16.dp),
            scrollTopButtonItemData = scrollTopButtonItemData,
            onClick = onClick
        )
    }

    @Composable
    public override fun LoadingContent() {
        // The footer section is what shows while content is loading.
        FooterSection()
    }
}
