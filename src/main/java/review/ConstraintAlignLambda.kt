/*
 * Passed to constrainAs, it centres the element between the parent's start and end edges and spans
 * it vertically from the parent's top to the top of anchorRef.
 */
package review

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintAlignLambda(private val anchorRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.linkTo(start = parent.start, end = parent.end)
        val top = parent.top
        val anchorTop = anchorRef.top
        // With zero gone margins, the spacing stays the same when anchorRef is set to gone.
        constrainAs.linkTo(
            top = top,
            bottom = anchorTop,
            topMargin = 0.dp,
            bottomMargin = 0.dp,
            topGoneMargin = 0.dp,
            bottomGoneMargin = 0.dp
        )
    }
}
