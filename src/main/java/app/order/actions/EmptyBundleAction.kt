/*
 * A bundle callback that ignores its argument and does nothing.
 */
package app.order.actions

import android.os.Bundle

class EmptyBundleAction : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {

    }
}
