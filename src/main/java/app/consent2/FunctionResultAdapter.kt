/*
 * Turns a two-argument function into a FragmentResultListener, passing key and bundle and ignoring
 * its return value.
 */
package app.consent2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FunctionResultAdapter(private val callback: (Any?, Any?) -> Any?) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback.invoke(requestKey, result)
    }
}
