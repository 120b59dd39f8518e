/*
 * Fills a box with borderColor in a shape whose four corners are sized separately, strokes border
 * lines in color over that fill, and places the content above both, padded by the four side
 * widths.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BorderedBox(
    modifier: Modifier,
    topDimen: Dp = 0.dp,
    bottomDimen: Dp = 0.dp,
    leftDimen: Dp = 0.dp,
    rightDimen: Dp = 0.dp,
    color: Color = Color.Black,
    borderColor: Color,
    topLeftDimen: Dp = 0.dp,
    topRightDimen: Dp = 0.dp,
    bottomRightDimen: Dp = 0.dp,
    bottomLeftDimen: Dp = 0.dp,
    content: @Composable () -> Unit,
){
    Box(
        modifier = modifier
            .background(
                color = borderColor,
                shape = RoundedCornerShape(
                    topStart = topLeftDimen,
                    topEnd = topRightDimen,
                    bottomEnd = bottomLeftDimen,
                    bottomStart = bottomRightDimen
                )
            )
    ) {
        // The painter is rebuilt only when one of these nine inputs changes, so recompositions
        // with equal values hand the same draw lambda to the canvas.
        val painter = remember(
            leftDimen,
            topLeftDimen,
            topRightDimen,
            bottomRightDimen,
            bottomLeftDimen,
            bottomDimen,
            rightDimen,
            topDimen,
            color
        ) {
            // Arguments are positional: the four corner sizes fill the painter's inset parameters
            // and the four side widths fill its radius parameters, in the order listed; .value
            // passes plain dp numbers, which the painter turns into pixels itself.
            RoundedBorderPainter(
                topLeftDimen.value,
                topRightDimen.value,
                bottomRightDimen.value,
                bottomLeftDimen.value,
                color,
                bottomDimen.value,
                topDimen.value,
                leftDimen.value,
                rightDimen.value
            )
        }
        // Declared after the background and before the content, so the lines paint above the fill
        // and under the children.
        Canvas(modifier = Modifier.matchParentSize(), onDraw = painter)
        Box(
            modifier = Modifier.padding(
                start = topDimen,
                top = bottomDimen,
                end = leftDimen,
                bottom = rightDimen
            )
        ) {
            content()
        }
    }
}
