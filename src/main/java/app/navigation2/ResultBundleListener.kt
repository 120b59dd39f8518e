/*
 * Wraps a bundle callback and forwards only bundles whose isResult flag is true; a missing flag
 * counts as false.
 */
package app.navigation2

import android.os.Bundle

internal class ResultBundleListener(val listener: (Bundle) -> Unit) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        if (data.getBoolean("isResult", false)) {
            listener(data)
        }
    }
}
