/*
 * Draws a single radio-style option with an icon, a label and a trailing description in one row.
 * Which icon appears depends on precedence: visible is checked before enabled. enabled also makes
 * the label semi-bold, and visible switches the label to the secondary colour. The caller's
 * modifier goes on the outer Column, so click handling is attached by the caller, as
 * BankSelectContent does.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTypography

/**
 * [enabled] marks the option as chosen; [visible] draws it in the greyed-out state.
 */
@Composable
fun RadioOptionItemContent(
    modifier: Modifier,
    enabled: Boolean,
    visible: Boolean = false,
    text: String,
    description: String = ""
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Worked case: visible=true with enabled=true picks the disabled-unselected icon. The
            // label is still semi-bold, because fontWeight reads only enabled.
            Image(
                painter = painterResource(
                    if (visible) {
                        R.drawable.radiobtn_default_disabled_unselected
                    } else if (enabled) {
                        R.drawable.radiobtn_default_enabled_selected
                    } else {
                        R.drawable.radiobtn_default_enabled_unselected
                    }
                ),
                contentDescription = null,
                modifier = Modifier.padding(1.dp)
            )
            PretendardText(
                text = text,
                modifier = Modifier.padding(start = 8.dp),
                style = AppTypography.body.copy(
                    color = if (visible) AppColors.TextSecondary else AppColors.TextPrimary,
                    fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Normal,
                    lineHeight = 24.sp
                )
            )
            // The description always takes part in the layout, and fillMaxWidth lets it take the
            // rest of the row after the label.
            PretendardText(
                text = description,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                style = AppTypography.subBody.copy(color = AppColors.TextSecondary)
            )
        }
    }
}
