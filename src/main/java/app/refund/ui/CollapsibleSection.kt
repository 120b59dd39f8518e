/*
 * Shows a titled header bar that opens and closes an animated body, with an optional thick divider
 * strip below. The expanded argument only sets the starting value of the saved collapsed flag on
 * first composition. After that the flag lives in rememberSaveable state, and later changes to
 * expanded have no effect. Each tap on the header flips the flag, which swaps the arrow icon and
 * also shows or hides the body.
 */
package app.refund.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.material.Divider
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

@Composable
fun CollapsibleSection(
    expanded: Boolean,
    title: String,
    showDivider: Boolean = true,
    content: @Composable () -> Unit,
) {
    // true while the content is hidden
    var collapsed by rememberSaveable { mutableStateOf(!expanded) }
    Column {
        // clickable comes after the start padding, so the 16dp left inset draws the white
        // background but does not respond to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(Color.White, RectangleShape)
                .padding(start = 16.dp)
                .clickable { collapsed = !collapsed },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take all the leftover width, which pushes the arrow to the
            // right edge.
            PretendardText(
                title,
                modifier = Modifier.weight(1f),
                style = AppTypography.subtitle,
            )
            // Expand toggle
            Image(
                painter = painterResource(
                    if (collapsed) R.drawable.ic_arrowdown_line_r else R.drawable.ic_arrowup_line_r
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
            )
        }
        // The body expands downward from the header and shrinks back up toward it, fading in or
        // out at the same time.
        AnimatedVisibility(
            visible = !collapsed,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            // The Column makes several children of content stack vertically inside the animated
            // container.
            Column {
                content()
            }
        }
        // The divider sits outside AnimatedVisibility, so it stays visible while the section is
        // collapsed.
        if (showDivider) {
            Divider(thickness = 8.dp, color = AppColors.divider)
        }
    }
}
