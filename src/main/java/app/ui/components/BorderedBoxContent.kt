package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * BorderedBox by side and corner names, as the payback mileage rows call it: each side's border
 * width, the border and background colours and each corner's radius, handed on to the
 * BorderedBox function in its own order (its topDimen is the start side, bottomDimen the top,
 * leftDimen the end, rightDimen the bottom; color the border, borderColor the background;
 * bottomLeftDimen the bottom-end corner, bottomRightDimen the bottom-start one).
 */
object BorderedBox {
    @Composable
    fun Content(
        modifier: Modifier,
        startBorderWidth: Dp = 0.dp,
        topBorderWidth: Dp = 0.dp,
        endBorderWidth: Dp = 0.dp,
        bottomBorderWidth: Dp = 0.dp,
        borderColor: Color,
        backgroundColor: Color,
        topStartRadius: Dp = 0.dp,
        topEndRadius: Dp = 0.dp,
        bottomStartRadius: Dp = 0.dp,
        bottomEndRadius: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) = BorderedBox(
        modifier = modifier,
        topDimen = startBorderWidth,
        bottomDimen = topBorderWidth,
        leftDimen = endBorderWidth,
        rightDimen = bottomBorderWidth,
        color = borderColor,
        borderColor = backgroundColor,
        topLeftDimen = topStartRadius,
        topRightDimen = topEndRadius,
        bottomRightDimen = bottomStartRadius,
        bottomLeftDimen = bottomEndRadius,
        content = content,
    )
}
