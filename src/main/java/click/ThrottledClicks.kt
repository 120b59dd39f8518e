package click

import android.view.View
import app.ui.extension.clickDebounced

/**
 * Sets a click listener that ignores further taps for delayMillis after one went through, as the
 * phone verification views set their buttons.
 */
fun View.setThrottledClickListener(delayMillis: Long, listener: () -> Unit) {
    clickDebounced(delayMillis) { listener() }
}
