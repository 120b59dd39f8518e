package click

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.extension.clickDebounced
import app.ui.extension.clickWithLifecycle

/**
 * Sets a click listener that ignores further taps for delayMillis after one went through, as the
 * phone verification views set their buttons.
 */
fun View.setThrottledClickListener(delayMillis: Long, listener: () -> Unit) {
    clickDebounced(delayMillis) { listener() }
}

/** Runs action on a click, ignoring further taps for delayMillis after one went through. */
fun View.throttleClickListener(delayMillis: Long, action: () -> Unit) {
    clickDebounced(delayMillis) { action() }
}

/**
 * Runs action on a click while the given lifecycle scope is active, taps within a second of the
 * last one ignored.
 */
fun View.click(lifecycleScope: LifecycleCoroutineScope, action: () -> Unit) {
    clickWithLifecycle(lifecycleScope, action)
}
