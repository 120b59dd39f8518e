/*
 * Reports a chip toggle: unless isAnyNull flags a value, it calls onChipClick with item and the
 * inverted selected flag.
 */
package app.epoxy

import app.util.isAnyNull

class SelectionToggleAction(private val state: FilterChipModel.FilterChipHolder.FilterChipAdapter.FilterChipViewHolder) : () -> Unit {
    override fun invoke() {
        state.run {
            if (!isAnyNull(null, onChipClick, item)) onChipClick!!.invoke(
                item!!, !selected
            )
        }
    }
}
