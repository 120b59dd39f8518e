/*
 * Flips an answer row between expanded and collapsed on each call; the flag lives in the holder's
 * open state, so the next call starts from this one's result.
 */
package app.epoxy

import android.text.TextUtils
import android.view.View
import databinding.AnswerBinding
import util.ArgsUtil

class AnswerToggleAction(
    private val answerHolder: QnaAnswerModel.AnswerHolder,
    private val binding: AnswerBinding,
) : () -> Unit {
    override fun invoke() {
        answerHolder.apply {
            // Nothing to toggle until both the item and its open state are set
            if (ArgsUtil.contains(null, arrayOf(item, openState))) return
            val item = item!!
            val openState = openState!!
            openState.isOpen = !openState.isOpen
            // Without an answer, the answer container's visibility is left as it was.
            item.answer?.let {
                binding.clAnswer.visibility = if (openState.isOpen) View.VISIBLE else View.GONE
            }
            // Collapsed means one line ending in an ellipsis.
            if (openState.isOpen) {
                binding.answerText.ellipsize = null
                binding.answerText.maxLines = Int.MAX_VALUE
            } else {
                binding.answerText.ellipsize = TextUtils.TruncateAt.END
                binding.answerText.maxLines = 1
            }
        }
    }
}
