package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home3.DialType
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable

/**
 * The customer center's building blocks: section titles and descriptions, the two consult
 * buttons, the seller inquiry button and the seller-entry prompt.
 */

/** A section's title: bold body text in the primary text color. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    PretendardText(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
    )
}

/** A line under a section's title, in the secondary text color. */
@Composable
fun SectionDescription(text: String) {
    PretendardText(
        text = text,
        style = AppTheme.typography.caption.copy(color = AppColors.textSecondary)
    )
}

/** A consult button: the icon tinted with color, then the label, in an outlined full-width box. */
@Composable
fun ConsultButton(icon: Painter, text: String, color: Color, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 46.dp)
            .border(width = 1.dp, color = AppColors.border, shape = RoundedCornerShape(8.dp))
            .appClickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = icon,
            contentDescription = text,
            colorFilter = ColorFilter.tint(color),
            modifier = Modifier.padding(end = 6.dp).size(20.dp)
        )
        PretendardText(
            text = text,
            style = AppTheme.typography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        )
    }
}

/** The seller inquiry: the button to the order and delivery list, where each order can be asked about. */
@Composable
fun SellerInquirySection(onClick: () -> Unit, sendEvent: (String) -> Unit) {
    InquiryButton(onClick, sendEvent)
}

/** The seller-entry prompt, which opens the seller-entry chat channel. */
@Composable
fun GoToPageSection(onClick: (DialType, String) -> Unit, sendEvent: (String) -> Unit) {
    OrderInquiry(onClick, sendEvent)
}
