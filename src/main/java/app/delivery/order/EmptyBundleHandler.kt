/*
 * Bundle callback that ignores its result, for cases that need no follow-up.
 */
package app.delivery.order

import android.os.Bundle

class EmptyBundleHandler : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        // intentionally empty
    }

}
