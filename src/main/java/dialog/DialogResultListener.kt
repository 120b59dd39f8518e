package dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Hands a dialog's fragment result bundle to callback; the request key is not needed. */
class DialogResultListener(private val callback: (Bundle) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(result)
    }
}
