/*
 * Bundle callback that accepts any Bundle and ignores it.
 */
package app.sns.callbacks

import android.os.Bundle

internal class EmptyBundleListener : Function1<Bundle, Unit> {

    override fun invoke(p1: Bundle) {
        /* no-op */
    }
}
