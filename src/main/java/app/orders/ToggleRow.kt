/*
 * Draws a 62dp white header with a title, a content section that animates open while checked is
 * true, and an 8dp divider under both. The open state belongs to the caller: a tap only calls
 * onClick, so the section opens only when the caller passes checked back as true. ToggleRow maps
 * its own parameter names onto the same layout.
 */
package app.orders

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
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

@Composable
internal fun drawToggleRow(
    checked: Boolean,
    label: String,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column {
        // Built as a var so the click handler is added only when enabled is false. The handler is
        // chained after the padding, so the 16dp start inset does not respond to taps.
        var rowModifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(color = Color.White, shape = RectangleShape)
            .padding(start = 16.dp)
        if (!enabled) {
            rowModifier = rowModifier.simpleClickable {
                onClick?.invoke()
            }
        }
        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PretendardText(
                text = label,
                modifier = Modifier.weight(1f),
                style = AppTypography.title.copy(),
            )
            // With enabled true there is no arrow and no tap handling, yet the content below still
            // opens whenever checked is true.
            if (!enabled) {
                Image(
                    painter = painterResource(
                        id =
                        if (checked) R.drawable.ic_arrowup_line_r_gray50
                        else R.drawable.ic_arrowdown_line_r_gray50,
                    ),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp),
                )
            }
        }

        // Unscoped overload, so the ColumnScope variant is not picked inside the Column
        androidx.compose.animation.AnimatedVisibility(
            visible = checked,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
        ) {
            // The Column stacks the children emitted by content vertically.
            Column {
                content()
            }
        }
        // The divider is drawn whether or not the section is open.
        HorizontalDivider(thickness = 8.dp, color = AppColors.divider)
    }
}

/**
 * drawToggleRow under the order-detail items' parameter names: title is the label, expanded the
 * open state, and visible is drawToggleRow's enabled (no arrow and no tap handling).
 */
@Composable
fun ToggleRow(
    visible: Boolean = false,
    title: String,
    expanded: Boolean,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The arguments are positional and the two Booleans cross names: expanded becomes checked and
    // visible becomes enabled. Reordering drawToggleRow's parameters would swap them without a
    // compile error.
    drawToggleRow(expanded, title, visible, onClick, content)
}
