/*
 * Fragment result callback that ignores every request key and bundle.
 */
package app.page.product_epoxy_frag

import android.os.Bundle

class EmptyResultListener : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {}

}
