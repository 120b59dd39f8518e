/*
 * Shows one notice line with a leading dot, where the linkText part of the text is underlined and
 * is the only tappable region. The text is split around the first occurrence of linkText into
 * head, link and tail spans that share one caption style. Tap offsets are compared with the link's
 * character range before onClick is called.
 */
package app.refund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTheme
import brandi.response.RefundResponseData.Notice
import app.ui.compose3.PretendardFontFamily

@Composable
fun NoticeContent(
    notice: Notice,
    onClick: (() -> Unit)? = null
) {
    val linkText = notice.linkText
    val text = notice.text
    val modifier= Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 16.dp)

    Row(modifier = modifier) {
        // 안내 문구 앞의 점
        Box(
            modifier = Modifier
                .padding(top = 8.dp, end = 7.dp)
                .size(2.5.dp)
                .clip(CircleShape)
                .background(AppColors.link)
        )
        val target = linkText
        // linkText must occur in text: otherwise indexOf returns -1 and substring then throws.
        // Only the first occurrence is treated as the link.
        val index = text.indexOf(target)
        val head = text.substring(0, index)
        val tail = text.substring(index + target.length)

        val baseStyle = AppTheme.typography.caption.copy(
            color = AppColors.link,
            fontFamily = PretendardFontFamily,
            lineHeight = 18.sp
        )
        // toSpanStyle keeps only character attributes such as color and font and drops lineHeight,
        // which is why ClickableText below sets lineHeight 18.sp itself.
        val spanStyle = baseStyle.toSpanStyle()

        val annotatedText = buildAnnotatedString {
            withStyle(spanStyle) {
                append(head)
            }
            withStyle(baseStyle.copy(textDecoration = TextDecoration.Underline).toSpanStyle()) {
                append(target)
            }
            withStyle(spanStyle) {
                append(tail)
            }
        }

        ClickableText(
            text = annotatedText,
            style = TextStyle(lineHeight = 18.sp),
            onClick = { offset ->
                // 링크 문구를 눌렀을 때만 동작
                if (offset in index until index + target.length) {
                    // Offsets index the full string; with a 5-character head and a 4-character
                    // link, only taps at offsets 5 through 8 reach here.
                    onClick?.invoke()
                }
            },
        )
    }
}
