/*
 * Places each child in column index modulo columns at x equal to column times the cell width,
 * stacking it below earlier children of that column. With 3 columns, child 4 goes to column 1
 * under child 1.
 */
package app.base.ui

import androidx.compose.ui.layout.Placeable

class FixedColumnsPlacer(
    private val children: ArrayList<Placeable>,
    private val columns: Int,
    private val spacing: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        val columnHeights = IntArray(size = columns,)
        children.forEachIndexed { index, placeable ->
            val col = index % columns
            with(layoutScope) {
                placeable.placeRelative(
                    x = col * spacing,
                    y = columnHeights[col]
                )
            }
            columnHeights[col] += placeable.height
        }
    }
}
