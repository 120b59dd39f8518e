/*
 * Draws a compact chip: an icon followed by a text label, centred in a 32dp-high row on a rounded
 * background in the given colour. The whole row acts as a single click target that calls onClick.
 */
package app.orders

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable

@JvmName("IconTextRow")
@Composable
fun IconTextRow(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    label: String,
    textStyle: TextStyle,
    containerColor: Color,
    onClick: () -> Unit
) {
    // Order matters here: clip comes before background so the fill gets the 8dp rounded corners,
    // and background comes before padding so the 12dp side padding is also coloured.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .height(32.dp)
            .background(containerColor)
            .padding(horizontal = 12.dp)
            .appClickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 2dp end padding is the only spacing between the icon and the label, since the row
        // itself adds none.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.padding(end = 2.dp)
        )
        PretendardText(
            text = label,
            style = textStyle
        )
    }
}
