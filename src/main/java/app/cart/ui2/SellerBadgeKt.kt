/*
 * Shows a full-width 56dp seller-type banner. For "overseas" it uses one background colour and a
 * logo image. For any other value it uses another colour and a fixed semibold text label.
 */
package app.cart.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.theme.AppTheme

@Composable
fun SellerBadge(
    sellerType:String
) {
    // The comparison is exact and case-sensitive, so "Overseas" or an empty string take the text
    // branch.
    val isOverseas = sellerType== "overseas"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(if (isOverseas) Color(0xFFFCF0ED) else Color(0xFFFEF9E7))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isOverseas) {
            Image(
                painter = painterResource(R.drawable.ic_logo_jiggu_20),
                contentDescription = "overseas"
            )
        } else {
            // maxLines = 1 keeps the label on a single line within the fixed 56dp height.
            PretendardText(
                text = "일반배송",
                maxLines = 1,
                style = AppTheme.typography.label.copy(
                    fontWeight = FontWeight.SemiBold
                )

            )

        }
    }
}
