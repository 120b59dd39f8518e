package app.epoxy

import kr.co.fenlerex.core.widget.input.BdsInputArea

/**
 * Kind 0 needs a controller: it ends input mode and refreshes. Any other kind needs a BdsInputArea
 * and returns its edit text. A mismatched target throws ClassCastException.
 */
class DeferredAction(private val kind: Int, private val target: Any) : () -> Any?
{
    override fun invoke(): Any? = when (kind)
    {
        0 -> with(target as InputAreaSection.InputAreaController) {
            state?.isInputing = false
            refresh()
            Unit
        }

        else -> with(target as BdsInputArea) {
            binding.etInputArea
        }
    }
}
