/*
 * Places each measured child at its precomputed offset, in list order and at z-index 0;
 * FlowMeasurePolicy hands it the children it keeps.
 */
package app.search

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

import java.util.ArrayList

class FlowLayoutBlock(
    private val items: ArrayList<Pair<Placeable, IntOffset>>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            items.forEach {
                it.first.place(it.second.x, it.second.y, 0f)
            }
        }
    }

}
