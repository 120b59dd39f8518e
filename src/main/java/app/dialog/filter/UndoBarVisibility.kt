/*
 * Draws the undo bar of the filter sheet from the undo item, the current filter state and the
 * category type. Its label is the undo item's style category name, or else the selected root
 * category's name. Taps are routed to UndoClickReference, which dispatches the undo.
 */
package app.dialog.filter

import app.compose.filter.undoBoxItem
import app.filter.CategoryFilter

internal class UndoBarVisibility(
    private val undoItem: CategoryFilter?,
    private val state: FilterState,
    private val viewModel: BottomFilterScreen,
    private val categoryType: CATEGORY_TYPE
) : zm.n_2<z.p0_2, u0.k_2?, Int, Unit> {

    override fun d(scope: z.p0_2, composer: u0.k_2?, changed: Int) {
        val undoName = undoItem?.styleCategory?.name
        // Falls back to the selected root category when the undo item has no name
        val name = undoName ?: viewModel.readSingle(state.selectRootCategory)?.name ?: ""
        // The second argument is true exactly when the label did not come from the undo item,
        // which covers both the root-category fallback and the empty string.
        undoBoxItem(
            name,
            undoName == null,
            viewModel.readSingle(state.undoCount),
            categoryType,
            UndoClickReference(viewModel),
            composer,
            0,
            0
        )
    }
}
