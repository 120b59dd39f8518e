/*
 * Fills a full-width slot either with a small gray "Sponsored" caption at its bottom end or with a
 * 12dp divider band, chosen by showSponsored.
 */
package zenridor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText

@Composable
fun SponsoredBannerContent(showSponsored: Boolean) {
    if (showSponsored) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 12.dp)
                .padding(top = 16.dp, end = 16.dp)
        ) {
            // BottomEnd pins the caption to the lower right corner, kept 16dp from the end edge by
            // the box padding.
            PretendardText(
                text = "Sponsored",
                modifier = Modifier.align(Alignment.BottomEnd),
                color = Color(0xFFD9DDE4),
                fontSize = 11.sp
            )
        }
    } else {
        // When the caption is hidden, a 12dp-thick divider in the theme divider color takes the
        // slot instead.
        Divider(modifier = Modifier, thickness = 12.dp, color = AppColors.divider)
    }
}
