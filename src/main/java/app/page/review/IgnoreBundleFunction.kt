/*
 * A Bundle callback that accepts any result and does nothing.
 */
package app.page.review

import android.os.Bundle

class IgnoreBundleFunction :
    Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {}
}
