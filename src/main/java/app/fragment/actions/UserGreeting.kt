/*
 * Renders a one-line greeting made of the user's name and a fixed suffix, with an underlined "edit
 * my info" link at the far end of the same box. Tapping either the name or the link calls
 * onMyInfoClick; the suffix does not respond to taps.
 */
package app.fragment.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.extension.clickable as appClickable
import app.ui.compose3.PretendardText
import app.theme.AppTheme

object UserGreeting {

    @Composable
    fun UserGreetingContent(
        userName: String,
        onMyInfoClick: () -> Unit,
    ) {
        // The top padding is applied before the inner 12dp vertical padding, so the content sits
        // 28dp below the box's top edge.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier.padding(end = 24.dp),
            ) {
                // With fill = false, the name shrinks to fit its text. If the name and suffix
                // together are too wide, each is limited to half the row width, and a long name is
                // cut off with an ellipsis on one line.
                PretendardText(
                    text = userName,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .appClickable { onMyInfoClick() },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.tokens.title,
                )
                // The suffix reads "nice to meet you!".
                PretendardText(
                    text = "님, 반가워요!",
                    modifier = Modifier.weight(1f, fill = false),
                    style = AppTheme.tokens.title,
                )
            }
            // The link is drawn after the Row in the same Box, aligned to the centre of the end
            // edge, so it sits on top wherever the two overlap.
            PretendardText(
                text = "내 정보 수정",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .appClickable { onMyInfoClick() },
                style = AppTheme.tokens.body.copy(
                    color = Color(0xFF989CA1),
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline
                ),
            )
        }
    }
}
