package app.base.ui

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.CashReceiptData
import app.model.ErrorCode
import app.model.Result
import app.model.dto.MaintenanceData
import app.tracker.PageTrackerEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class BaseViewModel : ViewModel(), KoinComponent {

    val authLazy =
        inject<ActivityHost>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val applicationLazy =
        inject<Application>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val sessionLazy =
        inject<CashReceiptData>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    var viewModelJob = Job(viewModelScope.coroutineContext[Job])

    val loadingState = MutableLiveData<Boolean>()
    val hasNext = MutableStateFlow(false)
    val pageErrorState = MutableLiveData<Pair<Boolean, String?>>()
    val apiErrorState = MutableLiveData<Pair<Result.Error, String?>>()
    val eventState = MutableLiveData<PagerScreenEventBase>()

    /**
     * Tab events for the fragment that hosts this view model's tabs (a SwitchTab from postTab, a
     * ResetTab, or a screen's own event); the fragment or its pager adapter observes it.
     */
    val tabEvents = MutableLiveData<Any>()

    val pageTrackerState = MutableLiveData<PageTrackerEvent?>()

    open fun sendEvent(event: PagerScreenEventBase) {
        eventState.setValue(event)
    }

    /**
     * Final, so subclasses always resolve dependencies from the global Koin platform context.
     */
    final override fun getKoin(): Koin {
        return KoinPlatform.getKoin()
    }

    /**
     * Replaces viewModelJob with a new one built from the viewModelScope Job, after calling
     * cancel(null) on the old one.
     */
    fun resetJob() {
        viewModelJob.cancel(null)
        viewModelJob = Job(viewModelScope.coroutineContext[Job])
    }

    /**
     * Forwards only non-null values that differ from the last one forwarded, so repeats are
     * skipped. For example, A, A, null, A yields a single A. Each call gets its own lastValue.
     */
    fun pageTrackerLiveData(): MediatorLiveData<PageTrackerEvent> {
        val source = pageTrackerState
        val result = MediatorLiveData<PageTrackerEvent>()
        var lastValue: PageTrackerEvent? = null
        result.addSource(source, Observer {
            it?.let { pageTrackerInfo ->
                if (pageTrackerInfo != lastValue) {
                    lastValue = pageTrackerInfo
                    result.value = pageTrackerInfo
                }
            }
        })
        return result
    }

    /**
     * pageErrorState gets (false, null) from the first lambda, and (true, message) only when the
     * cause is non-null.
     */
    fun <T> Flow<T>.pageErrorFlow() =
        onStart { pageErrorState.postValue(false to null) }
            .onCompletion { cause -> if (cause != null) pageErrorState.postValue(true to cause.message) }

    /**
     * loadingState gets true from the first lambda and false from the second, whatever the cause.
     */
    @JvmName("catchFlowOf")
    fun <T> Flow<T>.catchFlow() =
        onStart { loadingState.postValue(true) }
            .onCompletion { loadingState.postValue(false) }

    /**
     * Wraps this flow so that maintenance and logout errors go to ActivityHost instead of the
     * collector.
     */
    fun Flow<Any?>.systemError(): FilteredFlow {
        return FilteredFlow(this, this@BaseViewModel)
    }

    val activityHost: ActivityHost
        get() = authLazy.value

    /**
     * Whether a member is signed in, as the session store holds it.
     */
    fun isLoggedIn(): Boolean = sessionLazy.value.isLoggedIn

    /**
     * Server errors other than maintenance and logout, with the caller's tag (empty when none).
     */
    val errorEvent = MutableLiveData<Pair<Result.Error, String>>()

    /**
     * (true, message) while a blocking dialog loading is shown, (false, null) once hidden.
     */
    val dialogLoadingState = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * Maintenance and logout errors go to ActivityHost; any other error is posted to errorEvent.
     */
    /** A request's error as the view models' request code reports it: handled as handleServerData. */
    fun handleApiError(error: Result.Error, message: String?) {
        handleServerData(error, message)
    }

    open fun handleServerData(data: Result.Error, message: String?) {
        when (data.type) {
            ErrorCode.MAINTENANCE -> (data.data as? MaintenanceData)?.let { activityHost.setNavigator(it) }
            ErrorCode.LOGOUT -> activityHost.release()
            else -> errorEvent.postValue(Pair(data, message ?: ""))
        }
    }

    fun handleError(data: Result.Error, message: String?) {
        handleServerData(data, message)
    }

    @JvmName("handleServerDataOf")
    fun Result.Error.handleServerData(message: String?) {
        handleServerData(this, message)
    }

    fun showLoading(show: Boolean = true) {
        loadingState.postValue(show)
    }

    fun hideLoading() {
        loadingState.postValue(false)
    }

    fun setLoading(loading: Boolean) {
        loadingState.postValue(loading)
    }

    /**
     * For coroutines launched without a flow to catch their failure: loading ends and the page
     * error gets (true, message), as pageErrorFlow and catchFlow would report it.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, cause ->
        loadingState.postValue(false)
        pageErrorState.postValue(true to cause.message)
    }

    fun showDialogLoading(message: String? = null) {
        dialogLoadingState.postValue(true to message)
    }

    fun hideDialogLoading() {
        dialogLoadingState.postValue(false to null)
    }

    /**
     * Typed form of systemError: maintenance and logout errors are consumed through ActivityHost.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("filteredFlowOf")
    fun <T> Flow<T>.filteredFlow(): Flow<T> = FilteredFlow(this, this@BaseViewModel) as Flow<T>

    fun <T> filteredFlow(flow: Flow<T>): Flow<T> = flow.filteredFlow()

    fun <T> catchFlow(flow: Flow<T>): Flow<T> = flow.catchFlow()

    /**
     * The session store (sign-in state, credentials and the member's stored fields).
     */
    fun getSession(): CashReceiptData = sessionLazy.value

    /** The session store, as view models read it; getSession() in Java. */
    @get:JvmName("sessionStore")
    val session: CashReceiptData
        get() = sessionLazy.value

    /**
     * The default handling of a request flow: loading is shown while it runs (catchFlow), and a
     * failure ends in the page error state (pageErrorFlow). catchFlow alone skips the page error.
     */
    @JvmName("handleFlowErrorsOf")
    fun <T> Flow<T>.handleFlowErrors(): Flow<T> = catchFlow().pageErrorFlow()

    @JvmName("handleFlowErrorsOf")
    fun <T> Flow<T>.handleFlowErrors(viewModel: BaseViewModel): Flow<T> = viewModel.handleFlowErrors(this)

    fun <T> handleFlowErrors(flow: Flow<T>): Flow<T> = flow.handleFlowErrors()

    fun <T> handleFlowErrors(flow: Flow<T>, viewModel: BaseViewModel): Flow<T> = viewModel.handleFlowErrors(flow)

    /**
     * For a Result.Error already taken out of the flow: the same handling as handleServerData.
     */
    fun handleFlowErrors(error: Result.Error, message: String?) {
        handleServerData(error, message)
    }

    override fun onCleared() {
        viewModelJob.cancel(null)
    }

    /** The tracker that logs the app's named events, with the screen's name when given. */
    fun getEventLogger(): analytics.payback.BrazeTracker = getKoin().get<analytics.payback.PaybackComponent>().analytics

    companion object {
        fun <T> handleFlowErrors(flow: Flow<T>, viewModel: BaseViewModel): Flow<T> = viewModel.handleFlowErrors(flow)
    }
}
