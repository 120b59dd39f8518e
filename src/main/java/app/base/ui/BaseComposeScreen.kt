/*
 * Base class for Compose screens that talk to a view model through `navigator`. Content() starts
 * collecting the view model's common effects (toasts, navigation, clipboard), then draws
 * MainContent inside ScreenContainer. MainContent builds a Scaffold from overridable TopBar and
 * BottomContent slots, and can add a collapsing top bar driven by nested scroll. ScreenContent
 * draws the trailing status item of a paged list. It picks loading, error, retry, no-item or
 * next-page behaviour from the paged state and the list's item count. clear() is tied to the
 * screen leaving composition.
 */
package app.base.ui

import app.model.dto.ErrorHolderData
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.config.ServiceConfig
import app.config.ServiceType
import app.base2.BaseActivity
import app.model.Result
import app.model.NoItemHolderData
import app.ui.extension.ScreenContainer
import app.ui.extension.showToast
import app.ui.items.ClickableItem
import app.ui.items.ErrorRetryItem
import app.ui.items.InfoItem
import app.ui.items.LoadingItem
import app.ui.items.ScrollTopButton
import app.ui.items.ScrollTopButtonItemData
import app.ui.widgets.DeferredAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.compose.get
import org.koin.core.component.KoinComponent
import tracking.BreadcrumbSource
import ui.motion.DefaultScrollableNodeHolder
import util.findActivity

/**
 * Subclasses customise a screen by overriding the composable slots, the click handlers and the
 * isNestedScrollEnabled and isTopBarVisible flags.
 */
abstract class BaseComposeScreen : ComposeSectionRenderer, KoinComponent {

    val scrollTopBtnState = mutableStateOf(value = true)
    val state = mutableStateOf(value = true)

    /** Set while the top bar's bottom divider is to be left out. */
    val isTopBarDividerHidden = mutableStateOf(value = false)

    /**
     * By default the whole screen renders only as a loading item until a subclass overrides it.
     */
    @Composable
    override fun render(modifier: Modifier) {
        LoadingItem()
    }

    override fun getEvents(): BreadcrumbSource? = null

    open fun onResumed() = Unit

    /**
     * By default this asks the view model to refresh.
     */
    open fun dispatchDefaultEvent() {
        navigator.sendEvent(ScreenEvent.RefreshEvent)
    }

    override fun clear() = Unit

    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun Content() {
        // Collection starts before the content composes, so effects sent during the first
        // composition are not missed.
        LaunchCommonEffect()
        val mainContent: @Composable () -> Unit = {
            MainContent()
        }
        ScreenContainer {
            mainContent()
        }

        val pagerHost = this as? PagerHost
        // The key is fixed for a given instance, so clear() runs once, when Content leaves
        // composition, for pager hosts as well.
        DisposableEffect(pagerHost == null) {
            onDispose { clear() }
        }
        // SideEffect runs after every successful recomposition, so onResumed() may fire many
        // times, and never for a PagerHost. A screen outside a pager is selected once it shows, as a
        // pager selects its current page, so its state holders pass on what the view model loads.
        if (pagerHost == null) {
            // Keyed on Unit, so the selection is sent once each time the screen enters
            // composition.
            LaunchedEffect(Unit) { getNavigator().sendCommonEvent(PagerScreenSelection.PagerScreenSelected(true)) }
            SideEffect {
                onResumed()
            }
        }
    }

    @Composable
    fun LaunchCommonEffect() {
        val commonEffect: Flow<Tagged> = navigator.commonEffectFlow
        val context = LocalContext.current
        // Collection is cancelled when the screen leaves composition, and restarts if the
        // navigator hands out a different flow.
        LaunchedEffect(commonEffect) {
            commonEffect.onEach { value ->
                when (value) {
                    is BaseState.Empty -> Unit
                    is ToastEffect -> {
                        when (value) {
                            is ToastEffect.Toast -> context.showToast(value.message)
                        }
                    }

                    is NavigationEffect -> {
                        // If no Activity can be found from the context, the for-result and
                        // fragment effects do nothing; a fragment effect also needs that Activity
                        // to be a BaseActivity.
                        when (value) {
                            is NavigationEffect.Activity -> context.startActivity(value.intent)
                            is NavigationEffect.ActivityForResult -> context.findActivity()
                                ?.startActivityForResult(value.intent, value.requestCode)

                            is NavigationEffect.Fragment -> (context.findActivity() as? BaseActivity<*>)
                                ?.onEvent(value.baseNavFragmentContainer)
                        }
                    }

                    is ClipEffect -> {
                        // If the clipboard service can't be obtained as a ClipboardManager, the
                        // clip is dropped.
                        when (value) {
                            is ClipEffect.Content -> {
                                (context
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(value.clipData)
                            }
                        }
                    }
                }
            }.collect()
        }
    }

    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnusedMaterial3ScaffoldPaddingParameter")
    open fun MainContent() {
        // False by default, so most screens take the plain Scaffold branch below.
        if (isNestedScrollEnabled) {
            // This holder's connection goes to nestedScroll and the same holder goes to
            // CollapsingTopBar, so scrolling in the content and the top bar's collapse share one
            // state.
            val nestedState: DefaultScrollableNodeHolder = rememberPadding()

            // Only this branch makes the Scaffold background transparent; the plain branch keeps
            // the Scaffold default.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(connection = nestedState.connection),
                topBar = {
                    CollapsingTopBar(
                        content = { TopBar() },
                        state = nestedState
                    )
                },
                bottomBar = { BottomContent() },
                backgroundColor = Color.Transparent,
            ) {
                composeContent()
            }
        } else {
            // The Scaffold's inner padding is not passed to composeContent, which is what the lint
            // suppression covers.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { TopBar() },
                bottomBar = { BottomContent() },
                content = { composeContent() }
            )
        }
    }

    /**
     * False while the screen's view model runs a request (its loadingState is true), true
     * otherwise; screens show a progress bar under their top bar until it turns true.
     */
    val isLoaded: State<Boolean>
        @Composable get() {
            // The initial value is false, and the check is `!= true`, so a null loading value also
            // counts as loaded.
            val loading = getNavigator().loadingState.observeAsState(false)
            // Keyed on the observed State, so the derived state is rebuilt only if observeAsState
            // returns a different State object.
            return remember(loading) { derivedStateOf { loading.value != true } }
        }

    @Composable
    open fun TopBar() {
    }

    @Composable
    open fun EmptyContent() {
    }

    @Composable
    open fun BottomContent() {
    }

    /**
     * Shown in the trailing status item while a page is on its way.
     */
    @Composable
    open fun LoadingContent() {
        LoadingItem()
    }

    /**
     * The default draws a ClickableItem from the error holder; overrides also receive the modifier
     * passed to ScreenContent.
     */
    @Composable
    open fun ErrorContent(
        modifier: Modifier,
        errorHolder: ErrorHolderData,
        onClick: () -> Unit
    ) = ClickableItem(errorHolder, onClick)

    @Composable
    open fun NoItemContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: () -> Unit
    ) = InfoItem(noItemData, onClick)

    /**
     * Used when an error arrives while content rows are already shown, so the retry row sits below
     * them.
     */
    @Composable
    open fun RetryContent(errorHolder: Result.Error, onClick: () -> Unit) =
        ErrorRetryItem(errorHolder, onClick)

    /**
     * This is meant to be the list's last item, and it decides what follows the content rows from
     * the paged state.
     */
    @Composable
    fun ScreenContent(modifier: Modifier,
                      noItemData: NoItemHolderData,
                      listState: LazyListState,
                      pagedState: PagedState) {
        // totalItemsCount includes this status item itself, hence the `- 1` below. For example, 20
        // content rows plus this item give 21, so rows = 20.
        val navigateMessage = remember { derivedStateOf { listState.layoutInfo.totalItemsCount } }

        // readPage resolves the state with this screen as the reader.
        when (pagedState.uiState.readPage()) {
            LoadingState.PROGRESS, LoadingState.REFRESH -> {
                LoadingContent()
            }
            LoadingState.ERROR -> {
                val apiErrorData = pagedState.apiErrorData.readPage()
                // An ERROR state with no error data draws nothing.
                if (apiErrorData != null) {
                    // With no rows, a full error item with the error's message is shown; otherwise
                    // only a retry row is shown below the existing rows.
                    if (isEmptyList(navigateMessage.value - 1)) {
                        ErrorContent(
                            modifier = modifier,
                            errorHolder = ErrorHolderData(apiErrorData.getMessage()),
                            onClick = ::onClickErrorButton
                        )
                    } else {
                        RetryContent(errorHolder = apiErrorData, onClick = ::onClickRetryButton)
                    }
                }
            }
            LoadingState.COMPLETE -> {
                // Only a paged view model can load further pages; any other navigator falls
                // through to EmptyContent once the list has rows.
                val pagedNavigator = navigator as? PagedComposeViewModel
                if (isEmptyList(navigateMessage.value - 1)) {
                    NoItemContent(
                        modifier=modifier,
                        noItemData = noItemData,
                        onClick = ::onClickNoItemButton)
                } else if (pagedNavigator != null && pagedNavigator.isVisible) {
                    // Requested each time this item composes while another page can follow, not
                    // just once; the view model skips it while a page is loading.
                    pagedNavigator.onRefresh()
                } else EmptyContent()
            }
        }

    }

    /**
     * Whether the list holds no content rows: the first page, as the paged view model counts it.
     */
    private fun isEmptyList(rows: Int): Boolean =
        (navigator as? PagedComposeViewModel)?.isFirstPageIndex(rows) ?: (rows == 0)

    open fun onClickErrorButton() {
    }

    /**
     * The view model receives RetryEvent and decides what to reload.
     */
    open fun onClickRetryButton() {
        navigator.sendEvent(ScreenEvent.RetryEvent)
    }

    open fun onClickNoItemButton() {
    }

    open fun onClickScrollTopButton() {
    }

    @Composable
    open fun ScrollTopButton(
        modifier: Modifier,
        visibleState: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) {
        // ServiceConfig is fetched from Koin on every composition. HIVER gets 10dp end and 11dp
        // bottom padding, and other service types get 16dp and 20dp.
        val type = get<ServiceConfig>().serviceType
        ScrollTopButton(
            modifier = modifier.padding(
                end = if (type == ServiceType.HIVER) 10.dp else 16.dp,
                bottom = if (type == ServiceType.HIVER) 11.dp else 20.dp),
            scrollTopButtonItemData = scrollTopButtonItemData,
            onClick = onClick
        )
    }

    @Composable
    fun AnimatedScrollTopButton(
        scrollTopBtnVisibleState: MutableState<Boolean>,
        modifier: Modifier,
        visibleState: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
    ) {
        // The button fades and slides in from its full height below over 200 ms. On exit the fade
        // takes 300 ms and the slide 500 ms, so it is fully transparent before the slide ends.
        AnimatedVisibility(
            visible = scrollTopBtnVisibleState.value,
            modifier = modifier,
            enter = fadeIn(animationSpec = tween(durationMillis = 200, easing = LinearEasing)) +
                slideInVertically(animationSpec = tween(durationMillis = 200)) { it },
            exit = fadeOut(animationSpec = tween(durationMillis = 300, easing = LinearEasing)) +
                slideOutVertically(animationSpec = tween(durationMillis = 500)) { it },
        ) {
            ScrollTopButton(modifier = modifier,
            visibleState, scrollTopButtonItemData,
                onClick = ::onClickScrollTopButton)
        }
    }

    /**
     * Reads a saved value on behalf of this screen, the same as readSingle.
     */
    fun <T> SavedValueState<T>.readPage(): T {
        return resolveValue(this@BaseComposeScreen)
    }

    /**
     * Screens that override this to true get the collapsing top bar from rememberPadding.
     */
    open val isNestedScrollEnabled: Boolean
        get() = false

    open val isTopBarVisible: Boolean
        get() = true

    /**
     * Without the JvmName, this extension and the member readList(list) below would both compile
     * to readList(PagedListState) on the JVM and clash.
     */
    @JvmName("readListOf")
    fun <T> PagedListState<T>.readList(): List<T> {
        return snapshotFor(this@BaseComposeScreen)
    }

    /** A state's current value, read with this screen as the reader (as readPage does). */
    fun <T> readSingle(state: SavedValueState<T>): T = state.resolveValue(this)

    /** A list state's current items, read with this screen as the reader. */
    fun <T> readList(list: PagedListState<T>): List<T> = list.snapshotFor(this)

    @Composable
    fun rememberPadding(): DefaultScrollableNodeHolder {
        // The bar collapses from 52dp down to nothing.
        val minHeight = 0.dp
        val maxHeight = 52.dp
        // Recreated whenever the collapsing flags or heights change.
        val nestedState: DefaultScrollableNodeHolder =
            remember(false, true, false, false, minHeight, minHeight, maxHeight) {
                DefaultScrollableNodeHolder(minHeight, maxHeight)
            }
        val topBarEvent = navigator.effectFlow
        // Keyed on the effect flow, so collection restarts only if the navigator hands out a
        // different flow.
        LaunchedEffect(topBarEvent) {
            // Every idle effect fully re-expands the bar.
            topBarEvent.collect { if (it is PagedEffect.Idle) nestedState.expand() }
        }
        return nestedState
    }
}
