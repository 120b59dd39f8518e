package app.cart.ui2

import android.os.Bundle

/**
 * Matches the (requestKey, bundle) result callback shape; both arguments are ignored.
 */
class FragmentResultHandler : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The result is received without further handling.
    }
}
