/*
 * Draws the undo box for the item's type filter as animated content. It takes the undo count from
 * the receiver, based on the view model's count, and sends undo clicks to an UndoClickReference2
 * bound to the same receiver.
 */
package app.dialog.filter

import androidx.compose.runtime.Composer
import app.compose.filter.undoBoxItem
import app.filter.CategoryFilter
import ui.motion.AnimatedModifier

// AnimatedVisibility content showing the undo box for the selected type filter
class AnimatedUndoContent(
    private val item: CategoryFilter?,
    private val viewModel: FilterState,
    private val receiver: BottomFilterScreen,
    private val type: ChangeReceiptClickListener
) : (AnimatedModifier, Composer, Int) -> Unit {
    override fun invoke(animated: AnimatedModifier, composer: Composer, flags: Int) {
        // Nothing is drawn when the item or its type filter is null.
        val name = item?.typeFilter?.run { name } ?: return
        undoBoxItem(name, false, receiver.getUndoCount(viewModel.undoCount), type, UndoClickReference2(receiver), composer, 0, 2)
    }
}
