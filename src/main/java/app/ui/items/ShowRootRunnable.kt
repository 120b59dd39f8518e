/*
 * Makes the empty-state row's root visible again. NothingItem posts it with a 500 ms delay after
 * hiding the root.
 */
package app.ui.items

import android.view.View
import kr.co.quavorix.brandi_app.databinding.ItemNothingTempBinding

internal class ShowRootRunnable(
    val binding: ItemNothingTempBinding
): Runnable {
    override fun run() {
        binding.root.visibility = View.VISIBLE
    }
}
