/*
 * Routes app-wide events of type T through two shared flows to a subclass's handleEvent.
 * sendGlobalEvent emits into sentEvents on the application scope. A collector started in init
 * forwards each event into eventSource, which is shared as eventStore. A second collector hands
 * each event to handleEvent together with whatever activity is current when the event arrives.
 * Neither flow replays, so an event emitted before its collector has subscribed is dropped.
 */
package app.navigation2

import analytics.payback.NavItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.component.KoinComponent
import app.base2.BaseActivity

/**
 * Compose : 전역에 emit 하기 위한 SharedFlow
 * 전역에 전파
 * 전역 -> 개별에서 처리
 */
abstract class AbsGlobalEventHandler<T>(application: RootApplication) : KoinComponent {

    val rootApplication = application
    private val sentEvents = MutableSharedFlow<T>()

    private val eventSource = MutableSharedFlow<T>()
    /**
     * Lazily starts collecting eventSource when the first subscriber arrives, which is the
     * dispatcher launched in init, and keeps it running for the life of appScope.
     */
    private val eventStore: SharedFlow<T> = eventSource.shareIn(rootApplication.appScope, SharingStarted.Lazily)

    /**
     * Runs after the property initializers above, so both flows exist before the collectors
     * subscribe to them.
     */
    init {
        val injectScope = rootApplication.appScope

        // 단순 전파용 Flow
        injectScope.launch {
            sentEvents.collect(GlobalEventForwarder())
        }
        // 이벤트 처리용 Flow
        injectScope.launch {
            eventStore.collect(GlobalEventDispatcher())
        }
    }

    private inner class GlobalEventForwarder : FlowCollector<T> {
        override suspend fun emit(event: T) {
            eventSource.emit(event)
        }
    }

    private inner class GlobalEventDispatcher : FlowCollector<T> {
        override suspend fun emit(event: T) {
            // The activity is read at delivery time, not at send time, so it can be null or differ
            // from the sender's activity.
            handleEvent(rootApplication.currentActivity, event)
        }
    }

    /**
     * Returns at once: the emit runs in a new coroutine, so handleEvent has not run yet when this
     * call returns.
     */
    fun sendGlobalEvent(event: T) {
        rootApplication.appScope.launch {
            sentEvents.emit(event)
        }
    }

    abstract fun handleEvent(activity: BaseActivity<*>?, event: T)

    fun pageTrackerOf(activity: BaseActivity<*>?): NavItem? {
        return activity?.currentFragment()?.pageTrackerType as? NavItem
    }
}
