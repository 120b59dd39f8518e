/*
 * Holds queued relocation requests. runRequests forwards each request whose coordinates pass w()
 * to its responder, in list order.
 */
package app.viewport

/**
 * Implementation for [RelocationHandler], allows clients to queue up bring into view requests
 * for items.
 */
public class RelocationQueue : RelocationHandler {
    val requests = w0.d_2<RelocationRequest>(arrayOfNulls<RelocationRequest>(16))

    override suspend fun runRequests(parentRelocationRect: m1.e_2?) {
        val size = requests.c
        if (size <= 0) return
        val content = requests.a
        for (idx in (0 until size)) {
            val request = content[idx] as RelocationRequest

            // The modifier-local lookup takes priority, and request.responder is used only when
            // that lookup yields null.
            val responder: RelocationParent =
                    b2.f_2.a(request, BringIntoViewLocals.localKey) ?: request.responder

            val localRect: a2.q_2? = request.coordinates?.takeIf { it.w() }

            localRect?.let {
                // This lambda returns parentRelocationRect when it is non-null, and otherwise a
                // rect built from the request's own coordinates.
                val parentRelatedRect = ScrollToRectLambda(parentRelocationRect, request)
                responder.bringChildIntoView(it, parentRelatedRect)
            }
        }
    }
}
