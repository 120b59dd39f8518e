/*
 * Casts its argument to Placeable.PlacementScope, which throws for any other object, then passes
 * each of three placeables with its own x and y to the scope's g helper, in the order first,
 * second, third.
 */
package app.compose.filter

import androidx.compose.ui.layout.Placeable

class LayoutLambda(
    val first: Placeable,
    val firstX: Int,
    val firstY: Int,
    val second: Placeable,
    val secondX: Int,
    val secondY: Int,
    val third: Placeable,
    val thirdX: Int,
    val thirdY: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val constraints = p1 as Placeable.PlacementScope
        Placeable.PlacementScope.g(constraints, first, firstX, firstY)
        Placeable.PlacementScope.g(constraints, second, secondX, secondY)
        Placeable.PlacementScope.g(constraints, third, thirdX, thirdY)
    }
}
