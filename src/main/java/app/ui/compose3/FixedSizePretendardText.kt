package app.ui.compose3

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * PretendardText whose style's font size can be kept from following the system font scale: with
 * fixedFontSize, an sp size is divided by the font scale, so the text is drawn as at scale 1.
 */
@Composable
fun PretendardText(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    fixedFontSize: Boolean,
) {
    val fontScale = LocalDensity.current.fontScale
    val textStyle = if (fixedFontSize && style.fontSize.isSp) {
        style.copy(fontSize = (style.fontSize.value / fontScale).sp)
    } else {
        style
    }
    PretendardText(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle,
    )
}
