/*
 * Passes each fragment result's request key and bundle straight to the given
 * ProfileEditResultHandler, so it can be registered as a FragmentResultListener.
 */
package app.consent2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.product.ProfileEditResultHandler

class FragmentResultAdapter(private val callback: ProfileEditResultHandler) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback.invoke(requestKey, result)
    }
}
