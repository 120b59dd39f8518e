package cart.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.page.product_epoxy_frag.OptionTrackerResultListener

/**
 * Adapter class to convert a Function to a FragmentResultListener.
 */
class FragmentResultAdapter(
  val callback: OptionTrackerResultListener
) : FragmentResultListener {
  override fun onFragmentResult(
    requestKey: String,
    bundle: Bundle
  ) {
    // Passes the request key and bundle unchanged to the wrapped callback.
    callback.invoke(requestKey, bundle)
  }
}
