/*
 * Renders a 66dp header with two equal rounded buttons side by side and a PointBubble laid over
 * the header's bottom centre. Each button only forwards its tap to the matching callback. The
 * bubble's last width argument is computed from the screen width on each composition, so it
 * follows configuration changes such as rotation.
 */
package app.fragment.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home3.OpenBannerAction
import app.home3.OpenCustomerCenterAction
import app.ui.extension.clickable as appClickable
import app.compose.mypage.PointBubble
import app.ui.compose3.PretendardText
import app.theme.AppTheme

object LoginHeader {

    @Composable
    fun LoginHeaderContent(
        showPointBadge: Boolean,
        pointBadgeImageUrl: String,
        onLoginClick: () -> Unit,
        onFilterClick: () -> Unit,
    ) {
        // The 32 subtracted equals the row's 16dp start and 16dp end padding, giving the width the
        // buttons span.
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat() - 32
        // Used as 4dp of padding on the inner side of each button, which makes an 8dp gap between
        // them, and also passed to PointBubble.
        val dotWidth: Float = 4.0f
        // For example, a 360dp-wide screen gives 328 here and 328 / 4 + 2 = 84dp passed to
        // PointBubble.
        val shadowWidth = (screenWidth / dotWidth) + 2.0f

        // The buttons take the top 42dp of the 66dp height, leaving room at the bottom for the
        // bubble.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
            ) {
                // Padding comes before clip, background and the click modifier, so the 4dp gap is
                // left outside the grey rounded area and its click handler.
                Column(
                    modifier = Modifier
                        .height(42.dp)
                        .weight(1f)
                        .padding(end = dotWidth.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF2F3F5))
                        .appClickable { onLoginClick() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label reads "login".
                    PretendardText(
                        text = "로그인",
                        style = AppTheme.tokens.body.copy(
                            color = Color(0xFF202429),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
                // Mirrors the first button with a dark fill and the gap on its start side; tapping
                // it calls onFilterClick.
                Column(
                    modifier = Modifier
                        .height(42.dp)
                        .weight(1f)
                        .padding(start = dotWidth.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFF202429))
                        .appClickable { onFilterClick() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label reads "sign up".
                    PretendardText(
                        text = "회원가입",
                        style = AppTheme.tokens.body.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

            // The arguments are positional: showPointBadge, the image URL, the dot width and the
            // shadow width go in alongside an empty string and fixed true flags.
            PointBubble(
                true,
                Modifier.align(Alignment.BottomCenter),
                Modifier,
                showPointBadge,
                "",
                pointBadgeImageUrl,
                dotWidth.dp,
                shadowWidth.dp,
                true
            )
        }
    }
}
