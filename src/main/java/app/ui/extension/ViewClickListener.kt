package app.ui.extension

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

/**
 * Offers one Unit per click without suspending, so onClick never blocks.
 */
class ViewClickListener(
    private val handler: ProducerScope<Unit>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A send that fails or throws is ignored.
        runCatching { handler.trySend(Unit).isSuccess }.getOrDefault(false)
    }
}
