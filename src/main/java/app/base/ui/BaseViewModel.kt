package app.base.ui

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Result
import iz.PageTrackerInfo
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

    var viewModelJob = yp.h2_2(viewModelScope.coroutineContext[Job])

    val loadingState = MutableLiveData<Boolean>()
    val hasNext = MutableStateFlow(false)
    val pageErrorState = MutableLiveData<Pair<Boolean, String?>>()
    val apiErrorState = MutableLiveData<Pair<Result.Error, String?>>()
    val eventState = MutableLiveData<PagerScreenEventBase>()

    init {
        // Created but never stored or observed
        MutableLiveData<Any>()
    }

    val pageTrackerState = MutableLiveData<PageTrackerInfo?>()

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
     * a(null) on the old one.
     */
    fun resetJob() {
        viewModelJob.a(null)
        viewModelJob = yp.h2_2(viewModelScope.coroutineContext[Job])
    }

    /**
     * Forwards only non-null values that differ from the last one forwarded, so repeats are
     * skipped. For example, A, A, null, A yields a single A. Each call gets its own lastValue.
     */
    fun pageTrackerLiveData(): MediatorLiveData<PageTrackerInfo> {
        val source = pageTrackerState
        val result = MediatorLiveData<PageTrackerInfo>()
        var lastValue: PageTrackerInfo? = null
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

    override fun onCleared() {
        viewModelJob.a(null)
    }
}
