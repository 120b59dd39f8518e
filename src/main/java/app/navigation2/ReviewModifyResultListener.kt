package app.navigation2

import android.os.Bundle

/**
 * Registered for the review menu sheet's result. It hands the result bundle (the picked option
 * under "modifyData") to the event's listener and returns what the listener returns.
 */
internal class ReviewModifyResultListener(val listener: (Any?) -> Any?) : (Bundle) -> Any? {
    override fun invoke(bundle: Bundle): Any? {
        return listener(bundle)
    }
}
