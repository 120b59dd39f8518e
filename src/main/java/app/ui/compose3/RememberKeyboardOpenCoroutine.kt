package app.ui.compose3

import android.view.View
import androidx.compose.runtime.ProduceStateScope

// Registers a layout listener on the view and removes it once the producer is disposed.
internal suspend fun ProduceStateScope<Boolean>.rememberKeyboardOpenCoroutine(view: View): Nothing {
    val viewTreeObserver = view.viewTreeObserver
    val listener = KeyboardVisibilityListener(this, view)
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    // awaitDispose suspends until the producer leaves composition, which is why this function
    // never returns normally.
    awaitDispose(RemoveLayoutListenerAction(viewTreeObserver, listener))
}
