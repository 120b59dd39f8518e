/*
 * Renders a titled section whose body expands and collapses when tapped. The open state lives in
 * saveable state, so it survives configuration changes. That single flag drives the header's
 * bottom padding, the choice of arrow icon and whether the content is visible.
 */
package app.refund.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as appClickable
import app.ui.compose3.PretendardText
import app.theme.AppTheme

@Composable
internal fun renderExpandableSection(
    title: String,
    showArrow: Boolean = false,
    initiallyExpanded: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    // initiallyExpanded is read only on first composition. rememberSaveable has no keys here, so
    // later changes to that argument do not reset the saved state.
    var isExpanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    // Tapping anywhere on the section toggles it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .appClickable { isExpanded = !isExpanded })
    {
        // When the section is open, the bottom padding shrinks from 20dp to 16dp, which pulls the
        // header closer to the revealed body.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 20.dp,
                bottom = if (isExpanded) 16.dp else 20.dp
            ))
        {
            PretendardText(
                text = title,
                modifier = Modifier.align(Alignment.CenterStart),
                style = AppTheme.typography.sectionTitle.copy(color = AppColors.primary),
            )
            if (showArrow) {
                Image(
                    painter = painterResource(
                        id = if (isExpanded) R.drawable.ic_arrowup_line_r else R.drawable.ic_arrowdown_line_r,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 24.dp)
                        .align(Alignment.CenterEnd),
                )
            }
        }
        // Enter and exit each pair a fade with a vertical size change, so the column height
        // animates instead of jumping.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = shrinkVertically() + fadeOut(),
        )
        {
            // When content is null, tapping still toggles the flag. The section then changes only
            // its padding and arrow, with nothing to reveal.
            content?.invoke()
        }
    }
}
