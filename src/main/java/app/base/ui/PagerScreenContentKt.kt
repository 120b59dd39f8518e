/*
 * Builds the pager and pull-to-refresh list scaffolding for BaseComposeScreen screens.
 * showPagerScreens hosts pages in a HorizontalPager that stops paging while a child scrolls
 * vertically, and it reports settled pages through ObservePagerState. showRefreshableContent and
 * showListScreen both forward to one private showRefreshableList and differ only in whether the
 * list state comes from a FilterRepositoryHolder or from the caller. That list shares a
 * MutableState list-top flag with the screen: effects write the flag from the list position, and
 * the flag gates both the pull gesture and the scroll-to-top button. The remaining helpers run a
 * callback on resume, lay out fixed columns and split lists into chunks.
 */
package app.base.ui

import androidx.compose.animation.core.LinearEasing
import app.model.EmptyState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.config.ServiceConfig
import app.config.ServiceType
import app.content.ListConfig
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.ui.items.ScrollTopButtonItemData
import com.brandicorp.brandi3.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import kotlin.math.abs

/**
 * Puts the tab content above a HorizontalPager in a Column; pagerScreenList[page] is invoked per
 * page index, so the page count held by pagerState must not exceed the list's size or the lookup
 * throws IndexOutOfBoundsException.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showPagerScreens(
    parentsPagerScreen: BaseComposeScreen,
    pagerScreenList: List<@Composable () -> Unit>,
    modifier: Modifier,
    pagerState: PagerState,
    tabContent: @Composable () -> Unit,
    userScrollEnabled: Boolean
) {
    // Zero spacing and zero padding make each page span the pager's full width with no gap between
    // pages.
    val pageSpacing = 0.dp
    val contentPadding = PaddingValues(0.dp)
    // Called before the Column is built; for screens that are not a PagerController2 it returns
    // without launching anything.
    parentsPagerScreen.ObservePagerState(pagerState)
    Column {
        tabContent()
        // Remembered across recompositions; because the pager's userScrollEnabled reads it,
        // flipping it recomposes the pager and locks or unlocks paging.
        val isVerticalScrolling: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Locks horizontal paging while a nested list is being scrolled vertically.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Decided per delta: a drag of (3, -10) px sets it true, (10, 3) sets it
                    // false. Returning Offset.Zero consumes nothing, so children still receive the
                    // whole delta.
                    isVerticalScrolling.value = abs(available.y) > abs(available.x)
                    return Offset.Zero
                }

                override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                    // Clears the lock once a fling has finished, so the next horizontal drag can
                    // page again.
                    isVerticalScrolling.value = false
                    return Velocity.Zero
                }
            }
        }
        // The connection sits on a parent of the pager, so it sees the deltas that scrollables
        // inside the pages pass up before they consume them.
        Box(modifier = Modifier.nestedScroll(nestedScrollConnection)) {
            // atMost(1) keeps a fling within one page of where it started; snapPositionalThreshold
            // 1f means a slow drag moves to the next page only after a whole page width has been
            // scrolled, otherwise it springs back.
            HorizontalPager(
                state = pagerState,
                modifier = modifier,
                contentPadding = contentPadding,
                pageSpacing = pageSpacing,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    pagerSnapDistance = PagerSnapDistance.atMost(1),
                    decayAnimationSpec = rememberSplineBasedDecay(),
                    snapAnimationSpec = spring(stiffness = 400f),
                    snapPositionalThreshold = 1f
                ),
                userScrollEnabled = userScrollEnabled && !isVerticalScrolling.value
            ) { page ->
                pagerScreenList[page]()
            }
        }
    }
}

/**
 * Expects one list source: either listScrollState with content, or listState with listContent, and
 * the holder's state wins when both are present. emptyContent defaults to null, so showListScreen,
 * which doesn't pass it, never shows the empty view.
 */
@Composable
private fun BaseComposeScreen.showRefreshableList(
    appConfig: ServiceConfig,
    modifier: Modifier,
    listConfig: ListConfig,
    scrollTopButton: ScrollTopButtonItemData,
    showScrollTopButton: Boolean,
    swipeEnabled: Boolean,
    swipeRefreshState: SwipeRefreshState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    isListTopState: MutableState<Boolean>,
    listScrollState: FilterRepositoryHolder?,
    content: (LazyListScope.() -> Unit)?,
    listState: LazyListState?,
    listContent: (LazyListScope.() -> Unit)?,
    emptyContent: EmptyState? = null,
) {
    // Scope for the button's animated scroll; coroutines launched in it are cancelled when this
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val isScrollTopButtonVisible = remember { mutableStateOf(true) }
    // Keyed on navigator so the filtered flow is built once per view model, not on every
    // recomposition, which would restart the LaunchedEffect below.
    val scrollTopEvent = remember(navigator) { navigator.scrollTopEvent }
    // Hides the button at the list top, for example isListTopState true gives false; when
    // showScrollTopButton is false the flag is left alone, but the button is gated on
    // showScrollTopButton as well.
    if (showScrollTopButton) {
        isScrollTopButtonVisible.value = !isListTopState.value
    }
    // Runs for as long as this stays composed and jumps to the first item without animation on
    // every event, preferring the FilterRepositoryHolder's list over the plain LazyListState.
    LaunchedEffect(scrollTopEvent) {
        // If neither source is present, each event is still consumed but nothing scrolls.
        scrollTopEvent.collect {
            (listScrollState?.listState ?: listState)?.scrollToItem(0)
        }
    }
    // Null only when both sources are null; then none of the effects below run, isListTopState is
    // never updated here, and the LazyColumn falls back to its own remembered state.
    val currentListState = listScrollState?.listState ?: listState
    if (currentListState != null) {
        // Keeps isListTopState in sync with the list's scroll position.
        SideEffect {
            isListTopState.value = currentListState.firstVisibleItemIndex == 0 &&
                currentListState.firstVisibleItemScrollOffset == 0
        }
        // snapshotFlow emits the starting value, then each change of the at-top condition: index 0
        // with offset 12 gives false, then offset 0 gives true.
        LaunchedEffect(currentListState) {
            snapshotFlow {
                currentListState.firstVisibleItemIndex == 0 && currentListState.firstVisibleItemScrollOffset == 0
            }.collect { isTop ->
                isListTopState.value = isTop
            }
        }
        // A further writer that acts only once a scroll or fling has stopped; it sets the flag
        // from whether the list can still move toward its start.
        LaunchedEffect(currentListState) {
            snapshotFlow { currentListState.isScrollInProgress }.collect { isScrolling ->
                if (!isScrolling) {
                    isListTopState.value = !currentListState.canScrollBackward
                }
            }
        }
    }
    // swipeEnabled is combined with the top flag, so a pull is offered only while the list is at
    // its first item; a true flag with swipeEnabled false still blocks it.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = this::onRefreshShowAnimation,
        modifier = Modifier.fillMaxSize(),
        swipeEnabled = swipeEnabled && isListTopState.value
    ) {
        Box(modifier = modifier) {
            // Same precedence as currentListState; the remembered fallback is used only when both
            // sources are null.
            val lazyListState = listScrollState?.listState ?: listState ?: rememberLazyListState()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled
            ) {
                // Both builders fill the same LazyColumn scope, content first; each public entry
                // point passes only one of them.
                content?.invoke(this)
                listContent?.invoke(this)
            }
            // viewportEndOffset stays 0 until the list has been measured with some height, so the
            // empty view waits for a real layout instead of appearing on a zero-size first pass.
            if (emptyContent != null && lazyListState.layoutInfo.totalItemsCount == 0 && lazyListState.layoutInfo.viewportEndOffset > 0) {
                NoItemContent(Modifier.fillMaxSize(), emptyContent.toNoItemHolderData()) {}
            }
            if (showScrollTopButton && isScrollTopButtonVisible.value) {
                Image(
                    painter = painterResource(scrollTopButton.drawable),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .clickable {
                            // Animated, unlike the instant scrollToItem used for view model
                            // events.
                            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
                        }
                )
            }
        }
    }
}

/**
 * The default swipeRefreshState follows isRefreshing() on each recomposition, and the default
 * isListTopState is the screen's own flag. The default scroll-top drawable depends on
 * appConfig.serviceType: HIVER and SOEUL each get their own icon, and every other type gets
 * ic_btn_floating_top.
 */
@Composable
fun BaseComposeScreen.showRefreshableContent(
    appConfig: ServiceConfig = get(),
    modifier: Modifier,
    listConfig: ListConfig = ListConfig(),
    scrollTopButton: ScrollTopButtonItemData = ScrollTopButtonItemData(
        appConfig.serviceType.let { serviceType ->
            if (serviceType == ServiceType.HIVER) {
                R.drawable.iconbutton_circle
            } else if (serviceType == ServiceType.SOEUL) {
                R.drawable.ic_btn_floating_tip_seoulstore
            } else {
                R.drawable.ic_btn_floating_top
            }
        }
    ),
    showScrollTopButton: Boolean = true,
    swipeEnabled: Boolean = true,
    swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing()),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    isListTopState: MutableState<Boolean> = remember { this.listTopState },
    listScrollState: FilterRepositoryHolder = rememberFilterRepositoryHolder(),
    /** Shown in place of the list while it has no items. */
    emptyContent: EmptyState? = null,
    content: LazyListScope.() -> Unit
) {
    // Supplies the FilterRepositoryHolder and content, leaving the plain list state and listContent null.
    showRefreshableList(
        appConfig,
        modifier,
        listConfig,
        scrollTopButton,
        showScrollTopButton,
        swipeEnabled,
        swipeRefreshState,
        contentPadding,
        verticalArrangement,
        horizontalAlignment,
        flingBehavior,
        userScrollEnabled,
        isListTopState,
        listScrollState,
        content,
        null,
        null,
        emptyContent,
    )
}

/**
 * Unlike showRefreshableContent, listConfig and swipeEnabled have no defaults here. The default
 * drawable only special-cases HIVER, so every other service type, SOEUL included, gets
 * ic_btn_floating_top.
 */
@Composable
fun BaseComposeScreen.showListScreen(
    appConfig: ServiceConfig = get(),
    modifier: Modifier,
    listConfig: ListConfig,
    scrollTopButton: ScrollTopButtonItemData = ScrollTopButtonItemData(
        if (appConfig.serviceType == ServiceType.HIVER) R.drawable.iconbutton_circle else R.drawable.ic_btn_floating_top
    ),
    showScrollTopButton: Boolean = true,
    swipeEnabled: Boolean,
    swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing()),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    isListTopState: MutableState<Boolean> = remember { this.listTopState },
    listState: LazyListState,
    listContent: LazyListScope.() -> Unit
) {
    // The mirror of showRefreshableContent: passes the caller's LazyListState and listContent,
    // with the FilterRepositoryHolder and content null.
    showRefreshableList(
        appConfig,
        modifier,
        listConfig,
        scrollTopButton,
        showScrollTopButton,
        swipeEnabled,
        swipeRefreshState,
        contentPadding,
        verticalArrangement,
        horizontalAlignment,
        flingBehavior,
        userScrollEnabled,
        isListTopState,
        null,
        null,
        listState,
        listContent
    )
}

/**
 * Runs callback on every ON_RESUME of the current lifecycle owner. addObserver replays events up
 * to the current state, so entering an owner that is already resumed calls it at once.
 * rememberUpdatedState lets the observer call the latest lambda without re-registering.
 */
@Composable
fun handleBackPress(callback: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentCallback = rememberUpdatedState(callback)
    // The key is the lifecycle owner, so the observer moves to a new owner when it changes and is
    // removed when this leaves composition.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                currentCallback.value()
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun showContentBox(modifier: Modifier = Modifier, columns: Int = 2, content: @Composable () -> Unit) {
    // Keyed on columns, so a new FixedColumnsMeasurePolicy is made only when the column count
    // changes and Layout keeps the same policy object otherwise.
    val measurePolicy = remember(columns) { FixedColumnsMeasurePolicy(columns) }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Splits items into consecutive chunks of viewsNumber, with a shorter last chunk for the
 * remainder; an empty list gives an empty result.
 */
fun <T> chunked(viewsNumber: Int, items: List<T>): ArrayList<List<T>> {
    val chunks = arrayListOf<List<T>>()
    if (items.isNotEmpty()) {
        // Fewer items than viewsNumber yields one short chunk, for example 2 items with
        // viewsNumber 3 gives [[a, b]].
        if(items.size < viewsNumber) {
            chunks.add(items)
        } else {
            // With viewsNumber 0 and any items this throws ArithmeticException, because the
            // earlier size check is false for 0.
            val reminder = items.size % viewsNumber
            val fullCycles = items.size / viewsNumber
            for (i in 0 until fullCycles) {
                // Inclusive bounds of one full chunk: i = 1 with viewsNumber 3 gives 3..5.
                val range = i * viewsNumber..(viewsNumber - 1 + i * viewsNumber)
                chunks.add(items.slice(range))
                // The leftover is appended only after the last full chunk, keeping order: 7 items
                // with viewsNumber 3 give indices 0..2, 3..5, then 6..6.
                if(i == fullCycles - 1 && reminder >0) {
                    val partialRange = range.last + 1 .. items.lastIndex
                    chunks.add(items.slice(partialRange))
                }
            }
        }
    }
    return chunks
}

/**
 * Tells a parent screen that controls its pages (a [PagerController2]) each page the pager settles
 * on; other screens only show the pager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BaseComposeScreen.ObservePagerState(pagerState: PagerState) {
    val pagerController = this as? PagerController2 ?: return
    // Keyed on both values, so a new pagerState restarts the collection against it.
    LaunchedEffect(pagerState, pagerController) {
        // settledPage changes only after the scroll or snap animation ends. The flow emits the
        // current value first, so the controller also learns the starting page, and repeated equal
        // values are dropped.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            pagerController.setCurrentPage(page)
        }
    }
}

/** The screen's list-top flag: true while its list shows its first item at the top. */
private val BaseComposeScreen.listTopState: MutableState<Boolean>
    get() = state

/** The view model's scroll-to-top commands (ScrollCommand.ScrollToTop posted through postCommand). */
private val BaseMviViewModel.scrollTopEvent: Flow<ScrollCommand.ScrollToTop>
    get() = commandFlow.filterIsInstance()

/**
 * Whether the screen's paged view model has a pull-to-refresh reload running (its paged state's
 * refresh flag); a screen without a paged view model never shows one.
 */
@Composable
private fun BaseComposeScreen.isRefreshing(): Boolean =
    (navigator as? PagedComposeViewModel)?.refreshState?.stateIsRefresh?.get(this) == true

/**
 * A pull on the list: the screen's own refresh handling runs first (dispatchDefaultEvent), then a
 * paged view model reloads its pages from the first one.
 */
private fun BaseComposeScreen.onRefreshShowAnimation() {
    // Passed by reference as SwipeRefresh's onRefresh, so it runs once per completed pull; the
    // indicator itself follows swipeRefreshState, not this call.
    dispatchDefaultEvent()
    (navigator as? PagedComposeViewModel)?.onLoadMore()
}
