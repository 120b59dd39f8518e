/*
 * Receives a request key and result bundle and discards both, acting as a no-op result callback.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import android.os.Bundle

object SearchResultListener : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The result is ignored.
    }
}
