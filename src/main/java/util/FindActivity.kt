package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to. Compose's LocalContext and themed contexts are often
 * ContextWrappers around it, so their base contexts are followed until an Activity is reached.
 * Throws IllegalStateException when the chain holds none.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("No activity in the context chain")
}
