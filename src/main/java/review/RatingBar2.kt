/*
 * Draws a row of maxCount tappable star icons for a rating. Tapping star i stores i in
 * selectedCount, raises selectedFlag and passes i to onRatingChangeListener. The flag starts a
 * short scale pulse, which RatingAlphaLambda applies to stars 1 through selectedCount. Star size
 * and gap widths are derived from the screen width in dp, and equal side padding centres the row.
 */
package review

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as customClickable
import app.theme.AppColors

@Composable
fun RatingBarContent(
    modifier: Modifier,
    count: Int,
    maxCount: Int = 5,
    iconPainter: Painter = painterResource(R.drawable.ic_star_fill_off),
    label: String = "rating",
    activeColor: Color = Color(0xFFF4CA20),
    inactiveColor: Color = AppColors.iconInactive,
    onRatingChangeListener: (Int) -> Unit,
) {
    // Seeded from count only on first composition. Because remember has no key, a later count
    // argument does not reset the selection.
    val selectedCount = remember { mutableStateOf(count) }
    val selectedFlag = remember { mutableStateOf(false) }
    val selectedAlpha = if (selectedFlag.value) {
        1.1f
    } else {
        1f
    }
    // A pick pulses the star scale from 1 to 1.1 and back in 200 ms linear steps; its end clears
    // selectedFlag.
    val alphaValue = animateFloatAsState(
        targetValue = selectedAlpha,
        animationSpec = repeatable(
            iterations = 2,
            animation = tween(durationMillis = 200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        finishedListener = { selectedFlag.value = false },
    )

    // 기기의 가로폭을 구하고 별 아이콘과 여백의 가로폭을 계산한다.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    var mediumSpace = 8
    // Example: on a 360 dp screen, a gap of 8 leaves 360-(252+32)=76. The loop then raises the gap
    // to 16, which leaves 44, so the stars stay 44 dp.
    var sideSpace = screenWidth - (252 + mediumSpace * 4)

    // 각각의 여백이 16을 넘지 않도록 조정한다.
    while (sideSpace >= 0 && mediumSpace < 16) {
        // The step that turns sideSpace negative is kept. For example, a 300 dp screen stops at
        // gap 13 with sideSpace -4.
        mediumSpace++
        sideSpace = screenWidth - (252 + mediumSpace * 4)
    }

    var imgSize = 44
    // On that 300 dp screen, integer division gives (220-4)/5 = 43 dp stars, and sidePadding
    // becomes (300-(215+52))/2 = 16.
    if (sideSpace < 0) {
        // 남는 가로폭이 음수이면 그만큼 별 사이즈를 줄인다.
        imgSize = (220 + sideSpace) / 5
    }

    // 별과 여백을 가운데 정렬하기 위한 좌우 패딩
    val sidePadding = (screenWidth - (imgSize * 5 + mediumSpace * 4)) / 2

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = sidePadding.dp, end = sidePadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 1..maxCount) {
            // Keyed on i and the alpha State object, so each star keeps one layer block across
            // recompositions. The block reads the states itself whenever the layer updates.
            val layerBlock = remember(i, alphaValue) {
                RatingAlphaLambda(i, selectedFlag, selectedCount, alphaValue)
            }
            // selectedCount is set before selectedFlag, so the pulse and the tint both cover stars
            // 1 through i.
            val starClick = remember(i, onRatingChangeListener) {
                {
                    selectedCount.value = i
                    selectedFlag.value = true
                    onRatingChangeListener.invoke(i)
                }
            }

            Icon(
                painter = iconPainter,
                contentDescription = label,
                modifier = Modifier
                    .graphicsLayer(layerBlock)
                    .size(imgSize.dp)
                    .customClickable(onClick = starClick)
                    .weight(1f),
                tint = if (i <= selectedCount.value) activeColor else inactiveColor
            )

            // Gaps are placed only between stars. The size math above counts five stars and four
            // gaps.
            if (i != maxCount) Spacer(modifier = Modifier.width(mediumSpace.dp))
        }
    }

}
