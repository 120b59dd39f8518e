/*
 * Renders a full-width row with a gray info icon and label on the left and the value on the right,
 * all in tertiary body text; a null value shows as empty text.
 */
package app.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
fun showInfoLabel(modifier: Modifier = Modifier, label: String, value: String?) {
    // SpaceBetween keeps the icon-and-label group at the start edge and the value at the end edge,
    // however long either is.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The nested row keeps the icon and label together as one vertically centered group, so
        // the outer arrangement treats them as a single item.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Padding of 2dp before and 4dp after the icon separates it from the row edge and from
            // the label.
            Image(
                painter = painterResource(id = R.drawable.ic_moreinfo_line_gray40),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 2.dp, end = 4.dp)
            )
            PretendardText(
                text = label,
                style = AppTheme.palette.body.copy(
                    color = AppColors.textTertiary,
                )
            )
        }
        PretendardText(
            text = value.orEmpty(),
            style = AppTheme.palette.body.copy(
                color = AppColors.textTertiary,
            )
        )
    }
}
