package app.ui.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /**
     * The activity the context belongs to, following the base contexts of wrappers (Compose's
     * LocalContext is often one); null when the chain holds no activity.
     */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
