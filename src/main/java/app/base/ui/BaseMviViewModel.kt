package app.base.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.launch

abstract class BaseMviViewModel : BaseViewModel(), StateOwner {
    abstract fun createInitialState(): PagerScreenState
    /**
     * Lazy, so the abstract createInitialState runs on first getState rather than in this
     * constructor, before subclass fields are set.
     */
    private val state: Lazy<PagerScreenState> = lazy { createInitialState() }

    @Suppress("UNCHECKED_CAST")
    fun <T : PagerScreenState> getState(): T {
        // Unchecked cast: a wrong T fails only where the result is used as T.
        return state.value as T
    }

    /**
     * The selection shared by all screens: routeEvent sets it from PagerScreenSelected.
     */
    val commonState = PagerScreenSelectState(mutableStateOf(false))

    /**
     * Default MutableSharedFlow has no replay, so anything emitted while nothing collects is lost.
     */
    internal val events = MutableSharedFlow<PagerScreenEvent>()
    private val commonEvents = MutableSharedFlow<PagerScreenEvent>()
    private val effects = MutableSharedFlow<Tagged>()
    private val commonEffects = MutableSharedFlow<Tagged>()

    open val effectFlow: SharedFlow<Tagged> = effects
    val commonEffectFlow: SharedFlow<Tagged> = commonEffects

    abstract fun onEvent(event: PagerScreenEvent)

    @Suppress("UNCHECKED_CAST")
    fun <T : Tagged> effect(): Flow<T> = effectFlow as Flow<T>

    init {
        // Two separate collectors, so the relative order of plain and common events is not
        // guaranteed.
        viewModelScope.launch { events.collect { this@BaseMviViewModel.onEvent(it) } }
        viewModelScope.launch { commonEvents.collect { this@BaseMviViewModel.routeEvent(it) } }
    }

    internal fun routeEvent(event: PagerScreenEvent) { // Handles the events shared by all screens, then passes the event on to onEvent
        // The shared selection state is updated before onEvent sees the event.
        if (event is PagerScreenSelection.PagerScreenSelected) { commonState.selectedState.value = event.isSelected }
        if (event is NavigationEffect2) {
            when (event) {
                is NavigationEffect2.ActivityEffect -> { when (event) {
                                                       is NavigationEffect2.ActivityEffect.ShowFragment -> sendCommonEffect(NavigationEffect.Fragment(event.container))
                                                       is NavigationEffect2.ActivityEffect.StartActivityForResult -> sendCommonEffect(NavigationEffect.ActivityForResult(event.intent, event.requestCode))
                                                       is NavigationEffect2.ActivityEffect.StartActivity -> sendCommonEffect(NavigationEffect.Activity(event.intent))
                                                       } }
                is NavigationEffect2.MessageEffect -> { when (event) { is NavigationEffect2.MessageEffect.ToastMessage -> sendCommonEffect(ToastEffect.Toast(event.message)) } }
                is NavigationEffect2.ClipboardEffect -> { when (event) { is NavigationEffect2.ClipboardEffect.CopyContent -> sendCommonEffect(ClipEffect.Content(event.clipData)) } }
            } }
        // Every common event, NavigationEffect2 included, also reaches onEvent after the shared
        // handling.
        this.onEvent(event)
    }

    /**
     * Returns before delivery; each call emits in its own coroutine on viewModelScope.
     */
    fun sendCommonEvent(event: PagerScreenEvent) { viewModelScope.launch { commonEvents.emit(event) } } // Sends an event that is handled by routeEvent
    fun sendEvent(event: PagerScreenEvent) { viewModelScope.launch { events.emit(event) } }
    open fun send(event: PagerScreenEvent) = sendEvent(event)
    fun dispatch(event: PagerScreenEvent) = sendEvent(event)
    fun dispatch(effect: () -> Tagged) = sendEffect(effect)
    fun sendEffect(effect: Tagged) { viewModelScope.launch { effects.emit(effect) } }

    /** Drops the effects the effect flow still holds for late collectors. */
    fun clearEffects() {
        effects.resetReplayCache()
    }
    fun sendEffect(effect: () -> Tagged) {
        // The lambda runs at once on the calling thread; only the emit is deferred.
        val value = effect()
        viewModelScope.launch { effects.emit(value) }
    }

    open fun postEffect(effect: Tagged) = sendEffect(effect)
    fun postEffect(effect: () -> Tagged) = sendEffect(effect)
    fun emitEffect(effect: Tagged) = sendEffect(effect)
    fun emitEffect(effect: () -> Tagged) = sendEffect(effect)
    fun sendEffectDeferred(effect: () -> Tagged) = sendEffect(effect)
    fun setEffect(effect: () -> Tagged) = sendEffect(effect)

    /**
     * The flow that sendEffect and postEffect emit to, for a screen to collect.
     */
    fun createEffectFlow(): SharedFlow<Tagged> = effects
    fun effectFlow(): SharedFlow<Tagged> = effects

    /**
     * The screen state that createInitialState made, as getState returns it.
     */
    fun currentState(): PagerScreenState = getState()
    fun screenState(): PagerScreenState = getState()
    val currentState: PagerScreenState
        get() = getState()

    fun sendCommonEffect(effect: Tagged) { viewModelScope.launch { commonEffects.emit(effect) } }  // Emits an effect to the common effect flow
    fun <T> updateList(list: PagedListState<T>, block: (List<T>) -> List<T>) { // Replaces the list contents with the result of processing the current snapshot
        // Both lists get the same result; editableList is touched only while enabled, originalList
        // always.
        val newValue = block(list.snapshotFor(this))
        if (list.enabled) { list.editableList.clear(); list.editableList.addAll(newValue) }
        list.originalList.clear(); list.originalList.addAll(newValue)
    }
    fun <T> updateState(ref: SavedValueState<T>, block: (T) -> T) = ref.updateValue(block(ref.resolveValue(this))) // Update the state holder with the result of processing current state
    /**
     * For the function classes that stand in for a lambda and take and return a wider type than the
     * holder's (Any?): the result is cast to the holder's type unchecked, so a wrong result fails
     * only where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("updateStateUntyped")
    fun <T> updateState(ref: SavedValueState<T>, block: Function1<Nothing, Any?>) = updateState(ref) { (block as (T) -> Any?)(it) as T }
    @Suppress("UNCHECKED_CAST")
    @JvmName("updateListUntyped")
    fun <T> updateList(list: PagedListState<T>, block: Function1<Nothing, Any?>) = updateList(list) { (block as (List<T>) -> Any?)(it) as List<T> }
    fun <T> readList(list: PagedListState<T>): List<T> = list.snapshotFor(this) // Retrieve the current snapshot of the list
    fun <T> readState(ref: SavedValueState<T>): T { return ref.resolveValue(this) } // Read the current value of the state holder
    fun <T> currentValue(ref: SavedValueState<T>): T = readState(ref)
    fun <T> currentValue(list: PagedListState<T>): List<T> = readList(list)
    /**
     * These helpers keep that rule: originalList always changes, editableList only while enabled.
     */
    fun <T> PagedListState<T>.addItem(item: T) { if (enabled) editableList.add(item); originalList.add(item) } // Add single item to the original list, and to the editable list when enabled
    fun <T> PagedListState<T>.addAllItems(items: Collection<T>) { if (enabled) editableList.addAll(items); originalList.addAll(items) } // Add all items to the original list, and to the editable list when enabled
    /**
     * When enabled, the index must be valid for both lists.
     */
    fun <T> PagedListState<T>.addItemAt(index: Int, item: T) { if (enabled) editableList.add(index, item); originalList.add(index, item) } // Add item at specific index to the original list, and to the editable list when enabled
    fun <T> PagedListState<T>.removeItem(item: T) { if (enabled) editableList.remove(item); originalList.remove(item) } // Remove single item from the original list, and from the editable list when enabled
    fun <T> PagedListState<T>.removeAllItems(items: Collection<T>) { if (enabled) editableList.removeAll(items); originalList.removeAll(items) } // Remove all items from the original list, and from the editable list when enabled
    fun <T> PagedListState<T>.clearItems() { if (enabled) editableList.clear(); originalList.clear() } // Clear the original list, and the editable list when enabled

    /**
     * Holders made here follow no enabled flow, so they stay disabled: their source and local
     * state are one, so the view model (reading the source) and screens (reading the local state)
     * get every update. PagedComposeViewModel ties them to its visibility.
     */
    open fun <T> createValueState(value: T): SavedValueState<T> {
        val state = SavedValueState<T>(null, viewModelScope)
        state.sourceState = mutableStateOf(value)
        state.localState = state.sourceState
        return state
    }

    open fun <T> createListState(initialValue: List<T>): PagedListState<T> {
        val state = PagedListState<T>(enabled = null, scope = viewModelScope)
        state.editableList = SnapshotStateList<T>().apply { addAll(initialValue) }
        state.originalList = SnapshotStateList<T>().apply { addAll(initialValue) }
        return state
    }

    fun <T> stateOf(value: T): SavedValueState<T> = createValueState(value)
    fun <T> createStateFlow(value: T): SavedValueState<T> = createValueState(value)
    fun <T> valueStateOf(value: T): SavedValueState<T> = createValueState(value)
    fun <T> createState(value: T): SavedValueState<T> = createValueState(value)
    @JvmName("createValueStateOf")
    fun <T> T.createValueState(): SavedValueState<T> = createValueState(this)
    fun <T> stateListOf(initialValue: List<T>): PagedListState<T> = createListState(initialValue)
    fun <T> listStateOf(initialValue: List<T>): PagedListState<T> = createListState(initialValue)

    fun <T> setState(ref: SavedValueState<T>, block: (T) -> T) = updateState(ref, block)
    fun <T> sendState(ref: SavedValueState<T>, block: (T) -> T) = updateState(ref, block)
    /** sendState for the function classes that take and return Any? (see updateStateUntyped). */
    @JvmName("sendStateUntyped")
    fun <T> sendState(ref: SavedValueState<T>, block: Function1<Nothing, Any?>) = updateState(ref, block)
    fun <T> updateValue(ref: SavedValueState<T>, block: (T) -> T) = updateState(ref, block)
    fun <T> update(ref: SavedValueState<T>, block: (T) -> T) = updateState(ref, block)
    @JvmName("updateOf")
    fun <T> SavedValueState<T>.update(block: (T) -> T) = updateState(this, block)
    @JvmName("updateListOf")
    fun <T> PagedListState<T>.updateList(block: (List<T>) -> List<T>) = updateList(this, block)
    fun <T> updateState(list: PagedListState<T>, block: (List<T>) -> List<T>) = updateList(list, block)
    fun <T> sendListState(list: PagedListState<T>, block: (List<T>) -> List<T>) = updateList(list, block)
    fun <T> sendState(list: PagedListState<T>, block: (List<T>) -> List<T>) = updateList(list, block)

    private val commands = MutableSharedFlow<Tagged>()

    /** One-off commands for the screen (a scroll, a coupon download), apart from its effects. */
    val commandFlow: SharedFlow<Tagged> = commands

    /** The commands, as the screens that only scroll read them. */
    val scrollEvents: SharedFlow<Tagged>
        get() = commandFlow

    fun sendCommand(command: Tagged) { viewModelScope.launch { commands.emit(command) } }
    fun postCommand(command: Tagged) = sendCommand(command)

    /** A supplier written as a raw Function0 (the Java thunks): it runs at once and its result is the effect. */
    @JvmName("sendEffectFromSupplier")
    fun sendEffect(effect: Function0<*>) = sendEffect(effect() as Tagged)
}

/**
 * The screen state that createInitialState made, for callers that read `state` where the view model
 * declares no typed state of its own (a declared member wins over this; import app.base.ui.state).
 */
val BaseMviViewModel.state: PagerScreenState
    get() = getState()

/**
 * The screen state, for callers that read `uiState` where the view model declares no typed state
 * of its own (a declared member wins over this; import app.base.ui.uiState).
 */
val BaseMviViewModel.uiState: PagerScreenState
    get() = getState()
