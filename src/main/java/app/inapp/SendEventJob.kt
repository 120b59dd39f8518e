package app.inapp

import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The job SendRequestDataTask starts: it hands the converted events to EventService, which keeps
 * them until its next batch goes out. The completion argument of the Java call is not used.
 */
internal class SendEventJob(
    private val events: LinkedList<JSONObject>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventService.sendEvent(events)
    }
}
