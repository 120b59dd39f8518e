/*
 * Constraint block that pins a composable to the parent's top and spans it horizontally from the
 * anchor's end to the parent's end, with every margin set to 0. PriceRateContent uses it to place
 * the counter after the text field.
 */
package review

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AnchorConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top, margin = 0.dp)
            linkTo(
                start = anchor.end,
                end = parent.end,
                startMargin = 0.dp,
                endMargin = 0.dp,
                startGoneMargin = 0.dp,
                endGoneMargin = 0.dp,
            )
            // fillToConstraints makes the width exactly the gap between the two horizontal links.
            width = Dimension.fillToConstraints
        }
    }
}
