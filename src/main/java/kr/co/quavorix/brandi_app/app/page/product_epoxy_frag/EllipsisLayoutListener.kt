/*
 * Runs once after layout to decide whether the save text fits in tvFastpaySave: when its last line
 * is ellipsized, the text moves to tvFastpaySaveNextLine and tvFastpaySave is hidden; otherwise
 * the next-line view is hidden.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.view.View
import android.view.ViewTreeObserver
import app.databinding.MainScreenBinding
import brandi.response.BookMarkRoute

class EllipsisLayoutListener(
    private val binding: MainScreenBinding,
    private val item: BookMarkRoute.FastpaySave
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first limits the check to one layout pass, so later layouts cannot toggle
        // visibility again.
        binding.tvFastpaySave.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layout = binding.tvFastpaySave.layout
        val lineCount = layout?.lineCount

        if (lineCount == null || lineCount <= 0) {
            binding.tvFastpaySaveNextLine.visibility = View.GONE
            return
        }
        // Only the last line is checked: with 2 lines, getEllipsisCount(1) > 0 means text was cut.
        val ellipsisCount = layout?.getEllipsisCount(lineCount - 1) ?: 0
        if (ellipsisCount > 0) {
            binding.tvFastpaySaveNextLine.text = item.saveText
            binding.tvFastpaySaveNextLine.visibility = View.VISIBLE
            binding.tvFastpaySave.visibility = View.GONE
        } else {
            binding.tvFastpaySaveNextLine.visibility = View.GONE
        }
    }


}
