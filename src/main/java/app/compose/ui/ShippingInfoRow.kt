/*
 * Shows one line of secondary description text after a small drawable bullet, filling the parent's
 * width and inset 4 dp from the start and top.
 */
package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import com.brandicorp.brandi3.R

@Composable
fun ShippingInfoRow(
    text: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 4.dp, top = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bullet is centered against the text both by the Row's alignment and by its own align
        // modifier, and its 6 dp end padding separates it from the text.
        Image(
            painter = painterResource(id = R.drawable.ic_ellipse_1),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 6.dp)
        )

        PretendardText(
            text = text,
            style = AppTheme.Palette.description.copy(color = AppColors.textSecondary)
        )
    }
}
