/*
 * Accepts a request key and a bundle, and ignores both.
 */
package app.sns.callbacks

import android.os.Bundle

class EmptyFragmentResultListener : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
    }
}
