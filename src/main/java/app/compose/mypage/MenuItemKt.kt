/*
 * Draws one full-width, 56dp-high menu row that passes its own ReviewType to onClick when tapped.
 * The row is a Box. A start-aligned Row inside it holds an optional icon, the label and an
 * optional new badge. An optional arrow image is aligned separately to the Box's end edge, so it
 * stays at the right however long the label is.
 */
package app.compose.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.home3.ReviewType
import app.ui.extension.clickable
import app.theme.AppTheme

@Composable
fun MenuItem(
    label: String,
    menuItemType: ReviewType,
    trailingIcon: Int? = null,
    showNew: Boolean = false,
    showArrow: Boolean = false,
    onClick: (ReviewType) -> Unit,
) {
    // clickable comes before padding, so the whole 56dp-high, full-width area, including the 16dp
    // side insets, takes taps; only the content is inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(
                onClick = { onClick(menuItemType) },
            )
            .padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn before the label with a 10dp gap after it; when it is null, the
            // label starts at the row's start edge.
            if (trailingIcon != null) {
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 10.dp),
                )
            }
            PretendardText(
                text = label,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.typography.body.copy(color = Color(0xFF3E4145)),
            )
            // The badge follows the label with a 4dp gap, so its position moves with the label's
            // length.
            if (showNew) {
                Image(
                    painter = painterResource(R.drawable.ic_new_fill_r),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 4.dp),
                )
            }
        }
        // The arrow is aligned to the Box's end rather than placed in the Row, so it sits at the
        // right edge inside the 16dp horizontal padding.
        if (showArrow) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_line_r_20),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}
