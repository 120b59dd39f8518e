/*
 * Wraps one of several no-argument actions behind a function object: each constructor fixes kind
 * and target, and invoke casts target by kind. Kind 0 returns a warning-dialog event instead of
 * acting, kinds 1 and 2 dismiss screens, and any other kind calls the stored lambda.
 */
package app.delivery

import folder.editor.EditorIntent
import folder.editor.FolderEditorScreen
import app.page.handlers.ReviewSizeSelectionScreen
import app.base.ui.BaseViewModel

// kind picks which callback runs on the target.
class ActionRunner : () -> Any {
    val kind: Int
    val target: Any

    /**
     * A plain lambda always gets kind 3, so it reaches the else branch.
     */
    constructor(function: () -> Unit) {
        kind = 3
        target = function
    }

    constructor(viewModel: BaseViewModel, kind: Int) {
        this.kind = kind
        target = viewModel
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as DeliveryListViewModel
                OrderEvent.Dialog.ShowWarningDialog(ProfileEditHandler(0, viewModel))
            }

            1 -> {
                (target as ReviewSizeSelectionScreen).dismissHandler.dismiss()
                Unit
            }

            2 -> {
                (target as FolderEditorScreen).viewModel.send(EditorIntent.NavigationAction.Dismiss)
                Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
                Unit
            }
        }
    }
}
