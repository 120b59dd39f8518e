/*
 * Draws a full-width field with a label and icons on the left and a value on the right, and can
 * expand to show extra content below it. When checked is true, tapping the row flips a saved
 * expanded flag, and the arrow icon and the animated onChange content follow that flag. When count
 * is non-null, it is used as a drawable resource id for a separate tappable icon that calls
 * onClick.
 */
package app.refund.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.appTypography
import app.ui.extension.clickable as customClickable
import com.brandicorp.brandi3.R

@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    count: Int? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    onChange: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // rememberSaveable keeps the open or closed state through recreation, such as rotation; every
    // field starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Only an expandable field toggles its content when the row is tapped
    var rowModifier = modifier.fillMaxWidth()
    if (checked) {
        rowModifier = rowModifier.customClickable(onClick = {
            expanded = !expanded
        })
    }

    // SpaceBetween pushes the label group to the start and the value to the end, whatever width
    // the value text has.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            PretendardText(
                text = label,
                style = appTypography.primary.copy(color = AppColors.title)
            )

            if (count != null) {
                // This icon's click handler only calls onClick, which may be null; in that case a
                // tap on the icon does nothing.
                Image(
                    painter = painterResource(id = count),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .customClickable(onClick = {
                            onClick?.invoke()
                        })
                )
            }

            if (checked) {
                // The arrow points up while the content is shown and down while it is hidden, so
                // it flips on each row tap.
                Image(
                    painter = painterResource(id = if (expanded) R.drawable.ic_arrowup_line_s_g70 else R.drawable.ic_arrowdown_line_s_g70),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null value is drawn as empty text, so the row keeps its layout and shows only the
            // label side.
            PretendardText(
                text = value ?: "",
                style = appTypography.primary.copy(
                    color = AppColors.content,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }

    val slot = onChange

    // Content is drawn only when the field is checked and a slot was given; with checked false,
    // expanded can never change, so nothing would open. It is placed after the row in the caller's
    // layout, not inside the row.
    if (checked && slot != null) {
        // On opening, the content fades in while growing downward from its top edge; on closing,
        // it shrinks toward the top and fades out.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
        ) {
            // ContentSlot receives this AnimatedVisibilityScope and draws the slot inside a
            // Column.
            ContentSlot(slot)(this)
        }
    }
}
