/*
 * Draws a full-width row 52dp tall with 16dp side padding. It holds the title and an optional info
 * icon side by side from the start, both centred vertically.
 */
package app.ui.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

/**
 * A page's top bar: its title and, when showInfoButton is set, an info icon that runs onInfoClick.
 */
@Composable
fun TopNavigationBar(title: String, showInfoButton: Boolean = false, onInfoClick: () -> Unit = {}) {
    // spacedBy with Alignment.Start packs the items at the start with 4dp between them, so the
    // icon follows the title instead of sitting at the far end.
    Row(
        modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(text = title, style = AppTypography.appBarTitle)
        // When this is false, the row holds only the title and onInfoClick is never called.
        if (showInfoButton) {
            Image(
                painter = painterResource(R.drawable.ic_info_line),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onInfoClick),
            )
        }
    }
}
