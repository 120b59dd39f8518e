/*
 * Draws one sentence in two colors: the section's description in the color from textColor, then
 * the rest of text in grey, so the phrase in description stands out.
 */
package app.refund.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.AppTheme
import brandi.response.OrderRequestCancelData.DataBean.Section1Bean

@Composable
fun ColoredTextContent(
    data: Section1Bean,
) {
    val raw = data.description
    val target = data.textColor
    val modifier= Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp,end=16.dp,bottom=16.dp)
    // A null or empty textColor falls back to grey; parseColor throws IllegalArgumentException for
    // strings it cannot read.
    val parsedTarget = if (!target.isNullOrEmpty()) {
        Color(AndroidColor.parseColor(target))
    } else {
        AppColors.grey
    }

    // Removing description from text leaves the trailing phrase, e.g. "3,000원이 환불될 예정이에요." minus
    // "3,000원" gives "이 환불될 예정이에요."; a null text uses that fixed phrase instead.
    val replaced = data.text?.replace(raw ?: "", "") ?: "이 환불될 예정이에요."

    // AnnotatedString 생성
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(color = parsedTarget)) { append(raw ?: "") }
        withStyle(SpanStyle(color = AppColors.grey)) { append(replaced) }
    }

    PretendardText(
        text = annotatedText,
        modifier = modifier,
        style = AppTheme.typography.body
    )
}
