/*
 * Renders a product title line that shows the sponsored text followed by the source in bold
 * orange, plus a "Sponsored" caption when the product is an ad.
 */
package app.dialog2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import app.theme.AppTypography

@Composable
fun Product_N_TitleRow(
    sponsored: String,
    source: String,
    isAdProduct: Boolean
) {
    // Returns before drawing anything when either string is empty, so the ad caption is skipped
    // too.
    if (sponsored.isEmpty() || source.isEmpty()) return
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
    ) {
        // The weight gives this inner row all the width left in the outer row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            PretendardText(
                text = buildAnnotatedString {
                    // The trailing space separates the plain text from the styled span: sponsored
                    // "Sale" and source "Shop" give "Sale Shop", with only "Shop" bold and orange.
                    append("$sponsored ")
                    withStyle(
                        SpanStyle(
                            color = Color(android.graphics.Color.parseColor("#FC6D51")),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(source)
                    }
                },
                style = AppTypography.title
            )
        }
    }
    // The caption is emitted after the outer Row, not inside it, so it is placed by whatever
    // layout calls this composable rather than beside the title.
    if (isAdProduct) {
        PretendardText(
            "Sponsored",
            style = AppTypography.caption.copy(color = Color(0xFFD9DDE4))
        )
    }
}
