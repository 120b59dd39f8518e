package app.base.ui

import app.model.Result
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import app.model.dto.MaintenanceData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.MyPageViewModel

/**
 * For MyPageViewModel, visibility, refresh, load-more and server errors go through the paged event
 * flow instead of the base handling.
 */
abstract class PagedComposeViewModel : BaseMviViewModel() {
    var enabledState: StateFlow<Boolean>? = null
    val visibleFlag: PagerScreenSelectState
        get() = commonState

    init {
        viewModelScope.launch {
            // stateIn suspends until its first value, so loadingState stays null until then. Any
            // state created earlier gets a null enabled flow.
            enabledState = snapshotFlow { visibleFlag.selectedState.value }.stateIn(viewModelScope)
        }
    }

    private val pagedState: PagedState = lazy {
        PagedState(
            createValueState(LoadingState.PROGRESS),
            createValueState<Result.Error?>(null),
            createValueState(false),
            createValueState(0),
        )
    }.value

    /**
     * Index of the page last requested: requestFirstPage sets it to 0 and requestNextPage advances
     * it. -1 while no page has been requested since the pages were cleared.
     */
    var pageIndex = -1

    /**
     * Whether another page can follow the ones loaded, as the last response told onVisibilityChanged.
     */
    var isVisible: Boolean
        get() = hasNext.value
        set(value) {
            hasNext.value = value
        }

    /**
     * True while a request runs (catchFlow and showLoading set it). A null value means no request
     * has run yet.
     */
    val isLoading: LiveData<Boolean>
        get() = loadingState

    /**
     * Loads the page at pageIndex. Subclasses override it with their request.
     */
    open fun loadData() {
    }

    open fun clearPages() {
        pageIndex = -1
        isVisible = false
    }

    fun requestFirstPage() {
        pageIndex = 0
        loadData()
    }

    fun requestNextPage() {
        pageIndex++
        loadData()
    }

    /**
     * Starts a view model's paging from scratch: the pages are cleared (onClear in a tab) before the
     * first page is requested. View models call it from their init block, so the fields that their
     * onClear and loadData read must be declared above that block.
     */
    fun initialize() {
        clearPages()
        requestFirstPage()
    }

    /**
     * No replay and no buffer. An event emitted while no collector is subscribed is lost.
     */
    private val pagedEventFlow = MutableSharedFlow<PagedEvent>()

    init {
        viewModelScope.launch {
            // A single collector, so events are handled one at a time in arrival order.
            pagedEventFlow.collect(PagedEventHandler(this@PagedComposeViewModel))
        }
    }

    open fun onVisibilityChanged(visible: Boolean) {
        if (isMainMyPage()) {
            if (visible) {
                pagedSendEvent(PagedEvent.RefreshEvent)
            } else {
                pagedSendEvent(PagedEvent.IdleEvent)
            }
        } else {
            this.isVisible = visible
        }
    }

    /**
     * Requests the next page, unless one is loading or the last response said none follows.
     */
    open fun onRefresh() {
        if (isMainMyPage()) {
            // A null loading value counts as not loading, so the retry is still sent.
            val loading = isLoading.value
            if (loading != true) {
                pagedSendEvent(PagedEvent.RetryEvent)
            }
        } else if (isVisible && isLoading.value != true) {
            requestNextPage()
        }
    }

    /**
     * Reloads from the first page.
     */
    open fun onLoadMore() {
        if (isMainMyPage()) {
            pagedSendEvent(PagedEvent.NavigateEvent)
        } else {
            clearPages()
            requestFirstPage()
        }
    }

    override fun <T> createListState(initialValue: List<T>): PagedListState<T> {
        val state = PagedListState<T>(
            enabled = enabledState,
            scope = viewModelScope,
        )

        // These are separate lists with the same items, so edits to editableList never reach
        // originalList.
        state.editableList = SnapshotStateList<T>().apply { addAll(initialValue) }
        state.originalList = SnapshotStateList<T>().apply { addAll(initialValue) }

        return state
    }

    override fun <T> createValueState(value: T): SavedValueState<T> {
        val state = SavedValueState<T>(
            enabledState,
            viewModelScope,
        )

        // Two separate states start with the same value, so changing localState leaves sourceState
        // as it was.
        state.sourceState = mutableStateOf(value)
        state.localState = mutableStateOf(value)
        return state
    }

    fun <K, V> createMapState(initialValue: Map<K, V>): MutableMapState<K, V> {
        val state = MutableMapState<K, V>(
            enabledState,
            viewModelScope,
        )

        // These are separate maps, so draftMap can be edited without touching savedMap.
        state.savedMap = SnapshotStateMap<K, V>().apply { putAll(initialValue) }
        state.draftMap = SnapshotStateMap<K, V>().apply { putAll(initialValue) }

        return state
    }

    /**
     * Whether paging goes through the paged event flow, which also keeps the loading state
     * (PROGRESS, REFRESH, ERROR, COMPLETE) that the screen shows: visibility, refresh, load-more and
     * server errors become PagedEvents. View models that page this way override it with true.
     */
    open fun isMainMyPage(): Boolean {
        return this is MyPageViewModel
    }

    open fun isFirstPageIndex(index: Int): Boolean {
        return index == 0
    }

    /**
     * Emits in its own coroutine so that non-suspending code can call it.
     */
    fun pagedSendEvent(event: PagedEvent) {
        viewModelScope.launch {
            pagedEventFlow.emit(event)
        }
    }

    override fun handleServerData(data: Result.Error, message: String?) {
        // MyPage errors become an ErrorEvent and skip the maintenance and logout handling.
        if (isMainMyPage()) {
            pagedSendEvent(PagedEvent.ErrorEvent(data))
            return
        }

        // A null message is passed on as an empty string in the error pair.
        val msg = message ?: ""

        when (data.type) {
            ErrorCode.MAINTENANCE -> {
                (data.data as? MaintenanceData)?.let {
                    activityHost.setNavigator(it)
                }
            }

            ErrorCode.LOGOUT -> {
                activityHost.release()
            }

            else -> {
                errorEvent.value = Pair(data, msg)
            }
        }
    }

    override fun sendEvent(event: PagerScreenEventBase) {
        super.sendEvent(event)

        // Next emits Idle, which expands the top bar, and Previous emits Start with the event
        // value. Other events emit no effect.
        if (isMainMyPage()) {
            event.let {
                if (event is PagerScreenEventBase.PagerEventNext) {
                    pagedSendEffect(PagedEffect.Idle)
                } else if (event is PagerScreenEventBase.PagerEventPrevious) {
                    pagedSendEffect(PagedEffect.Start(event.index))
                }
            }
        }
    }

    private inner class PagedEventHandler(private val viewModel: PagedComposeViewModel) : FlowCollector<PagedEvent> {

        override suspend fun emit(value: PagedEvent) {
            val templatePos = viewModel.pagedState

            when (value) {
                is PagedEvent.RetryEvent -> viewModel.requestNextPage()
                is PagedEvent.RefreshEvent -> {
                    templatePos.uiState.updateValue(LoadingState.PROGRESS)
                    templatePos.apiErrorData.updateValue(null)
                    templatePos.stateIsRefresh.updateValue(false)
                }

                is PagedEvent.NavigateEvent, is PagedEvent.ResetEvent -> {
                    // Pages are cleared before the first page is requested, then the state shows
                    // REFRESH.
                    viewModel.clearPages()
                    viewModel.requestFirstPage()
                    templatePos.uiState.updateValue(LoadingState.REFRESH)
                    templatePos.apiErrorData.updateValue(null)
                    templatePos.stateIsRefresh.updateValue(false)
                }

                is PagedEvent.LoadingEvent -> {
                    templatePos.uiState.updateValue(LoadingState.PROGRESS)
                    templatePos.apiErrorData.updateValue(null)
                    templatePos.stateIsRefresh.updateValue(false)
                }

                is PagedEvent.ErrorEvent -> {
                    templatePos.uiState.updateValue(LoadingState.ERROR)
                    templatePos.apiErrorData.updateValue(value.errorData)
                    templatePos.stateIsRefresh.updateValue(false)
                }

                is PagedEvent.IdleEvent -> {
                    // Unlike the other branches, this one leaves errorData as it was.
                    templatePos.uiState.updateValue(LoadingState.COMPLETE)
                    templatePos.stateIsRefresh.updateValue(false)
                }
            }
        }
    }

    /**
     * Called by LazyColumnScreen after each composition of the screen's list. A screen's view model
     * overrides it to act once its content is on screen; the base does nothing.
     */
    open fun onComposed() {
    }

    /**
     * The paged state (loading state, error, refresh flag and response count), for the list frame
     * that shows the pull-to-refresh indicator.
     */
    val refreshState: PagedState
        get() = pagedState
}
