package app.ui.result

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the result set for requestKey to listener while owner is at least started. A null
 * listener still takes the result, so it is not delivered to a later listener.
 */
fun FragmentManager.observeResult(requestKey: String, owner: LifecycleOwner, listener: ((Bundle) -> Any?)?) {
    setFragmentResultListener(requestKey, owner) { _, result ->
        listener?.invoke(result)
    }
}
