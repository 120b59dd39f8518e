package app.dialog

import android.view.View
import app.ui.extension.postDelayedAction

/**
 * postDelayedAction for the action classes written against the raw Function0 (their invoke
 * returns Unit as an Object); the result is dropped.
 */
fun View.postDelayedAction(delayMillis: Long, action: Function0<*>) {
    postDelayedAction(delayMillis) { action.invoke() }
}
