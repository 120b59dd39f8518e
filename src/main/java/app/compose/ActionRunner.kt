/*
 * Maps actionType to one of three zero-argument callbacks. Each casts the stored payload to the
 * type its branch expects and returns either a focus event or Unit.
 */
package app.compose

import app.ui.ActionItems

// One callback per actionType; payload is the value the callback works on.
class ActionRunner(val actionType: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionType) {
            0 -> {
                val action = payload as ReviewPageAction.NavigationAction.GoToPreviousReview
                // Focuses the review just before the current one, so index 3 focuses 2 and index 0
                // yields -1.
                ReviewUiEvent.Focus.FocusTargetReview(action.currentIndex - 1)
            }

            1 -> {
                (payload as () -> Unit).invoke()
                Unit
            }

            else -> {
                val button = payload as ActionItems.ReviewStateTransform
                button.action?.invoke()
                val textLabel = button.text
                if (!arrayOf<Any?>(textLabel).contains(null)) {
                    textLabel!!
                }
                Unit
            }
        }
    }
}
