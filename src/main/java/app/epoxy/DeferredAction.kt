package app.epoxy

import kr.co.fenlerex.core.widget.input.BdsInputArea

/**
 * Kind 0 needs a ProductWebModel.WebHolder: it hides the full-size button and resizes the web view. Any other kind needs a BdsInputArea
 * and returns its edit text. A mismatched target throws ClassCastException.
 */
class DeferredAction(private val kind: Int, private val target: Any) : () -> Any?
{
    override fun invoke(): Any? = when (kind)
    {
        0 -> with(target as ProductWebModel.WebHolder) {
            itemCache?.isVisibleFullSizeButton = false
            updateLayoutHeight()
            Unit
        }

        else -> with(target as BdsInputArea) {
            binding.etInputArea
        }
    }
}
