/*
 * Defines a notice as two composable lambdas held in an object. noticeContent draws a heading, a
 * small corner image and a grey rounded box whose message has a red middle span. itemContent wraps
 * that same content in a BorderedBox card, and its LazyItemScope receiver lets it be passed to a
 * lazy list as an item.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.components.BorderedBox

object CouponNoticeContent {
    /**
     * Because it is a lambda value, it can be handed directly as another composable's content, as
     * itemContent does below.
     */
    val noticeContent: @Composable () -> Unit = @Composable {
            Column(
                modifier = Modifier.padding(start=16.dp, top=20.dp, end=16.dp, bottom=4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "적립 예정",
                    style = TextStyle(color = Color(0xFF202429), fontSize = 18.sp, fontWeight = FontWeight(700)),
                    modifier = Modifier
                )
                // The 6dp Spacer, together with the image's 24dp start padding, places the corner
                // image under the heading, inset from the left edge and directly above the grey
                // box.
                Spacer(modifier = Modifier.height(6.dp))
                Image(
                    painter = painterResource(id = R.drawable.img_corner_gray20_ex),
                    contentDescription = null,
                    modifier = Modifier.padding(start=24.dp),
                    contentScale = ContentScale.Inside
                )
                // The background is applied before the padding, so the grey rounded fill also
                // covers the 12dp and 16dp insets. If the two were swapped, the padding would sit
                // outside the fill.
                Box(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color(0xFFF2F3F5), RoundedCornerShape(10.dp)).padding(start=16.dp, top=12.dp, end=16.dp, bottom=12.dp)
                ) {
                    // The message is built from three pieces in order: plain text, then a span
                    // coloured red by SpanStyle, then plain text again. All three share the grey,
                    // 12sp, bold base style given below.
                    Text(
                        text = buildAnnotatedString {
                            val annotatedString = this
                            annotatedString.append("쇼핑몰에 가서 ")
                            val spanStyle = SpanStyle(color = Color(0xFFFF203B))
                            annotatedString.withStyle(spanStyle) {
                                val msg = "구매확정을 누르면 최종 결제금액 기준으로 페이백머니가 적립"
                                val toAnnotate = msg
                                append(toAnnotate)
                            }
                            // This part is appended after the withStyle block closes, so it falls
                            // back to the base grey colour.
                            val msg = " 되며, 부분취소 시 페이백 금액이 달라질 수 있어요."
                            val toAnnotate = msg
                            annotatedString.append(toAnnotate)
                        },
                        style = TextStyle(color = Color(0xFF7A7F86), fontSize = 12.sp, fontWeight = FontWeight(700), lineHeight = 16.8.sp)
                    )
                }
            }
        }

    val itemContent: @Composable LazyItemScope.() -> Unit = @Composable {
            // The 16dp side padding is applied before fillMaxWidth, so the card spans the
            // available width minus 32dp.
            val modifier = Modifier.padding(start=16.dp, end=16.dp).fillMaxWidth().wrapContentHeight()
            // Bordered on start, top and end with rounded top corners only
            BorderedBox.Content(
                modifier = modifier,
                startBorderWidth = 1.5.dp,
                topBorderWidth = 1.5.dp,
                endBorderWidth = 1.5.dp,
                borderColor = Color(0xFFF2F3F5),
                backgroundColor = Color(0xFFFFFFFF),
                topStartRadius = 12.dp,
                topEndRadius = 12.dp,
                content = noticeContent
            )
        }
}
