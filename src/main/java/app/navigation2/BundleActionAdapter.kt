/*
 * Wraps a Bundle lambda as a class that forwards each call.
 */
package app.navigation2

import android.os.Bundle

class BundleActionAdapter(val action: (Bundle) -> Unit): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        action(bundle)
    }
}
