package app.identity.verification

import android.os.Bundle

/**
 * Fills a required (String, Bundle) result listener where no reaction is wanted.
 */
class EmptyFunction2 : (String, Bundle) -> Any? {
    // The fragment result is ignored
    override operator fun invoke(requestKey: String, bundle: Bundle) {
    }
}
