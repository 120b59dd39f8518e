/*
 * Sets the action row's root view to VISIBLE each time it runs.
 */
package app.epoxy

import android.view.View
import app.databinding.ActionRowBinding

class RootVisibilityRunnable(private val binding: ActionRowBinding) : Runnable {
    override fun run() {
        binding.root.visibility = View.VISIBLE
    }
}
