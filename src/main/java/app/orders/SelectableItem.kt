/*
 * Draws a bordered card whose 52dp header row flips a saved expanded flag on each tap, with a
 * content slot that animates open below it. When enabled is true, the header shows only a check
 * icon and a muted label, and the content stays hidden whatever the flag holds. Otherwise the
 * header shows the label, the formatted value and an arrow that follows the flag.
 */
package app.orders

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as simpleClickable
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.PriceFormatter.format as formatDisplayText

@Composable
internal fun drawSelectableItem(
    enabled: Boolean,
    label: String?,
    value: String?,
    content: @Composable () -> Unit,
) {
    // rememberSaveable keeps the flag across recomposition and saved-state restore, and each card
    // starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Modifier order matters here: the white background fills the full bounds and the padding then
    // insets the border, so the rounded outline sits 16dp in from each side and 20dp above the
    // bottom, with white around it.
    Column(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 20.dp)
            .border(width = 1.5.dp, color = AppColors.outline, shape = RoundedCornerShape(12.dp)),
    ) {
        // The tap area spans the whole row, including its 20dp side padding. It flips the flag
        // even while enabled is true, so an open state set at that time shows once enabled turns
        // false.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .simpleClickable { expanded = !expanded }
                .padding(horizontal = 20.dp)
                .height(52.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (enabled) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_line_r_gray60),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 8.dp),
                    )
                    PretendardText(
                        text = label ?: "",
                        style = AppTypography.body.copy(color = AppColors.textMuted),
                    )
                }
            } else {
                PretendardText(
                    text = label ?: "",
                    style = AppTypography.body.copy(color = AppColors.textPrimary),
                )
                // The weight gives this group the width the label leaves, and the End arrangement
                // pushes the value and arrow to the right edge.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // If the formatter returns null, the value shows as empty text.
                    PretendardText(
                        text = formatDisplayText(value) ?: "",
                        style = AppTypography.body.copy(color = AppColors.textStrong),
                    )
                    Image(
                        painter = painterResource(
                            id =
                            if (expanded) R.drawable.ic_arrowup_line_r_gray100
                            else R.drawable.ic_arrowdown_line_r_gray100,
                        ),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 6.dp),
                    )
                }
            }
        }

        // Unscoped overload, so the ColumnScope variant is not picked inside the Column
        androidx.compose.animation.AnimatedVisibility(
            visible = !enabled && expanded,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            // Rendered only when enabled is false and the flag is set; it grows down from the top
            // with a fade and shrinks back toward the top.
            content()
        }
    }
}
