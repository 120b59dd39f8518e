/*
 * Implements a Bundle callback that ignores its bundle and does nothing.
 */
package app.order.request

import android.os.Bundle

class NoOpBundleConsumer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = Unit
}
