package app.inapp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.inapp.model.InAppMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.LinkedList

/**
 * Errors that escape any coroutine launched in scope are logged here instead of crashing the
 * process.
 */
internal object EventService {
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        logError("EVENT SERVICE: Uncaught exception: ${e.message}")
    }

    /**
     * SupervisorJob keeps one failed send or flush from cancelling the other coroutines in this
     * scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    /**
     * Lets only one request run at a time, so polls and flushes never overlap.
     */
    private val batchMutex = Mutex()
    /**
     * Guards pendingEvents and the check of flushJob.
     */
    private val flushMutex = Mutex()

    private val pendingEvents = ArrayList<JSONObject>()
    private var pollJob: Job? = null
    private var flushJob: Job? = null

    /**
     * Interval in milliseconds between automatic batch flushes.
     */
    internal var pollIntervalMs: Long = 10_000L
    internal var lastPollTime: Long = 0L
    /**
     * Conflated, so several flushes before the loop wakes collapse into one signal.
     */
    private val flushSignal = Channel<Unit>(Channel.CONFLATED)

    /**
     * Enqueues events for batch delivery. A flush is scheduled after a short
     * delay so that events arriving close together are sent in one batch.
     */
    fun sendEvent(events: LinkedList<JSONObject>) {
        scope.launch {
            val shouldSchedule: Boolean
            flushMutex.lock()
            try {
                pendingEvents.addAll(events)
                // A new flush is scheduled only when none is active. Events added while one waits
                // join its batch.
                shouldSchedule = flushJob == null || !flushJob!!.isActive
            } finally {
                flushMutex.unlock(null)
            }
            if (shouldSchedule) {
                flushJob = scope.launch {
                    // Gives events that arrive within 100 ms the chance to go out in the same
                    // batch.
                    delay(100)
                    flushEvents()
                }
            }
        }
    }

    /**
     * Starts a lifecycle-aware polling loop that periodically flushes pending events.
     * The loop runs only while the app is at least STARTED and resumes when
     * the app returns to the foreground.
     */
    fun startPolling() {
        pollJob = scope.launch {
            // The block is cancelled when the app drops below STARTED and relaunched when it
            // returns.
            ProcessLifecycleOwner.get().lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // Time left until the next poll. It is clamped at 0, so an overdue poll does
                    // not wait.
                    val remaining = (lastPollTime + pollIntervalMs - System.currentTimeMillis()).coerceAtLeast(0)
                    val signalled = withTimeoutOrNull(remaining) { flushSignal.receive() }
                    // A timeout means no flush happened, so an empty batch goes out as the poll. A
                    // signal skips it.
                    if (signalled == null) {
                        sendBatch(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the pending events under the lock, then sends them
     * as one batch.
     */
    private suspend fun flushEvents() {
        val batch: List<JSONObject>
        flushMutex.lock()
        try {
            if (pendingEvents.isEmpty()) {
                // The finally block still unlocks on this early return.
                return
            }
            // The list is copied so sending happens outside the lock. Events arriving meanwhile go
            // to the next batch.
            batch = pendingEvents.toList()
            pendingEvents.clear()
        } finally {
            flushMutex.unlock(null)
        }

        sendBatch(batch)
        // Never suspends. On the conflated channel, an unread signal is just replaced.
        flushSignal.trySend(Unit) // wake the polling loop so it recomputes its wait
    }

    internal suspend fun handleInAppPayload(payload: JSONObject) {
        val inappObj = payload.optJSONObject("inapp") ?: return
        try {
            val message = InAppMessage(
                inappId = inappObj.getString("inappId"),
                notificationId = inappObj.getString("notificationId"),
                baseUrl = inappObj.getString("baseUrl"),
                htmlString = inappObj.getString("htmlString")
            )

            // The display call runs on the main thread.
            withContext(Dispatchers.Main) {
                (InAppDisplayJob(message, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        } catch (e: Exception) {
            // A missing or non-string field makes getString throw, so the message is logged and
            // dropped.
            logError("EVENT SERVICE: InApp parsing error: ${e.message}")
        }
    }

    private suspend fun sendBatch(events: List<JSONObject>) {
        batchMutex.lock()
        try {
            // NonCancellable lets the request finish even if the caller is cancelled, for example
            // when the poll loop stops.
            withContext(NonCancellable) { performRequestCoroutine(events) }
        } finally {
            batchMutex.unlock(null)
        }
    }
}
