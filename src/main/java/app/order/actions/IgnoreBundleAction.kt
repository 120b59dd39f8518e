/*
 * A bundle callback whose invoke is empty, so any bundle is discarded.
 */
package app.order.actions

import android.os.Bundle

class IgnoreBundleAction : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {

    }
}
