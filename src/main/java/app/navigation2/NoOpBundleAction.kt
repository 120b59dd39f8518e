/*
 * Bundle callback whose invoke returns at once, leaving the bundle untouched.
 */
package app.navigation2

import android.os.Bundle

class NoOpBundleAction: (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
    }
}
