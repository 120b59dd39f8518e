/*
 * Adapts a Kotlin lambda to FragmentResultListener and forwards each request key and result bundle
 * unchanged.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FragmentResultAdapter(
    val callback: (String, Bundle) -> Unit,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback.invoke(requestKey, result)
    }
}
