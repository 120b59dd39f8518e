/*
 * Draws one coupon banner row: a two-span text on the left and a tappable icon chip on the right,
 * vertically centred and pushed to opposite edges. The text takes whatever width the chip leaves,
 * and the chip's icon, label, style, colour and click handler pass straight through to
 * IconTextRow.
 */
@file:JvmName("CouponBanner")

package app.orders

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText as PretendardAnnotatedText

@Composable
@JvmName("drawCouponBanner")
fun CouponBanner(
    modifier: Modifier,
    title: String,
    description: String,
    @DrawableRes iconRes: Int,
    chipLabel: String,
    chipColor: Color,
    textStyle: TextStyle,
    onChipClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the space left after the chip is measured, so a long
        // description wraps instead of squeezing the chip, and the end padding keeps a 24dp gap
        // between them.
        PretendardAnnotatedText(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = AppColors.titleText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)) {
                    // Both spans go into one string, so this trailing space is the only separator:
                    // title "A" and description "B" render as "A B".
                    append(title + " ")
                }
                withStyle(SpanStyle(color = AppColors.labelText, fontSize = 13.sp)) {
                    append(description)
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp)
                .fillMaxWidth(),
            lineHeight = 20.sp
        )
        // The caller's modifier styles only the outer row, so the chip gets a bare Modifier and
        // sizes itself.
        IconTextRow(
            modifier = Modifier,
            iconRes = iconRes,
            label = chipLabel,
            textStyle = textStyle,
            containerColor = chipColor,
            onClick = onChipClick
        )
    }
}
