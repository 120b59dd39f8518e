/*
 * Hides the content view by setting clContent to GONE when run.
 */
package app.epoxy

import android.view.View
import app.databinding.ArrowIconHolder

class ContentHideRunnable(private val binding: ArrowIconHolder) : Runnable {
    override fun run() {
        binding.clContent.visibility = View.GONE
    }
}
