/*
 * A Bundle callback that ignores its argument and does nothing.
 */
package app.navigation2

import android.os.Bundle

class IgnoreBundleAction: (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // do nothing
    }
}
