package app.viewport

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

public class BringChildIntoViewContinuation(
    private val node: BringIntoViewResponderNode,
    private val coordinates: a2.q_2,
    private val localRectProvider: () -> m1.e_2?,
    private val rectRequest: RectRequest,
) {

    /**
     * Starts two sibling coroutines. The returned Job covers only the handoff to the parent, so
     * cancelling it leaves the queueing coroutine running.
     */
    public suspend fun CoroutineScope.bringChildIntoView(): Job {
        launch { bringChildIntoViewLaunch() }
        return launch { bringRectIntoView() }
    }

    /**
     * Suspends until the queued request is resumed or cancelled. It returns at once when there is
     * no rect or when responder.n1 accepts the current one.
     */
    private suspend fun bringChildIntoViewLaunch() {
        val responder = node.requestResponder
        // This is a lambda, so the rect is recomputed on every read, both here and later by
        // whoever holds the queued request.
        val localRect = { BringIntoViewResponderNode.localRect(node, coordinates, localRectProvider) }
        val currentRect = localRect()
        // Only rects that are not already fully visible get queued.
        if (currentRect != null && !responder.n1(currentRect, responder.w)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = c0.k_2.a_2(localRect, continuation)
                val queue = responder.r
                val requests = queue.a
                // Rechecked inside the suspend block. If the rect has become null, the coroutine
                // resumes at once and nothing is queued.
                val newRect = localRect()
                if (newRect == null) {
                    continuation.resume(Unit)
                } else {
                    // Registered before the request enters the queue, so cancelling at any later
                    // point reaches this handler.
                    continuation.invokeOnCancellation(c0.h_2(queue, request))

                    // Check the queued requests in reverse order. A request whose rect
                    // encloses the new one takes the new request in right after itself;
                    // otherwise the new request goes to the front of the queue.
                    var containedRequests = false
                    // Scans from the last index down to zero. Queued requests whose rect is now
                    // null are skipped.
                    for (i in (0 until requests.c).reversed()) {
                        val previousRequest = requests.a[i] as c0.k_2.a_2
                        val requestBounds = previousRequest.a.invoke() as m1.e_2?
                        if (requestBounds == null) {
                            continue
                        }

                        // The result of e is compared by equality with each rect to decide how the
                        // two relate.
                        val overlap = newRect.e(requestBounds)
                        when (overlap) {
                            newRect -> {
                                containedRequests = true
                                // Inserted right after the enclosing request, and break ends the
                                // scan so it is placed only once.
                                requests.a(i + 1, request)
                                break
                            }
                            requestBounds -> {
                                // The new rect encloses the queued one; keep looking.
                            }
                            else -> {
                                val cancellationException = CancellationException(
                                        "bringIntoView call interrupted by a newer, non-overlapping call"
                                )

                                for (j in requests.c - 1 downTo i) {
                                    (requests.a[j] as c0.k_2.a_2).b.cancel(cancellationException)
                                }
                            }
                        }
                    }

                    // When no queued request encloses the new one, it goes in at index 0.
                    if (!containedRequests) {
                        requests.a(0, request)
                    }

                    if (!responder.x) {
                        responder.o1()
                    }
                }
            }
        }
    }

    /**
     * Passes the request on to the parent with the rect computed for it, if the node's
     * coordinates are attached.
     */
    private suspend fun bringRectIntoView() {
        // Uses the same parent lookup as RelocationQueue: the provided parent first, otherwise
        // node.responder.
        val responder: RelocationParent =
                b2.f_2.a(node, BringIntoViewLocals.localKey) ?: node.responder
        // Returns without contacting the parent when the coordinates are null or fail w().
        val localRect = node.coordinates?.takeIf { it.w() } ?: return
        responder.bringChildIntoView(localRect, rectRequest)
    }
}
