/*
 * Draws a price slider over 1 to 300,000 with captions for the selected minimum at the left and
 * maximum at the right. Changes go out only through onPriceSelect.onRangeChanged, so the caller
 * must pass the new bounds back in for the thumbs to move. Captions are grey and medium weight
 * when the full range is selected, bold and active otherwise.
 */
package app.nudge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.filter.CustomRangeSlider
import app.theme.AppColors
import androidx.compose.ui.text.font.FontWeight
import app.search.result.PriceSelectHandler
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.formatPriceInPriceRange

@Composable
fun drawRangeSlider(
    selectedMinPrice: Int,
    selectedMaxPrice: Int,
    onPriceSelect: PriceSelectHandler,
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
    ) {
        // Int prices become a Float range, and each changed Float range goes to onRangeChanged as
        // it is.
        CustomRangeSlider(
            value = selectedMinPrice.toFloat()..selectedMaxPrice.toFloat(),
            onValueChange = { onPriceSelect.onRangeChanged(it) },
            modifier = Modifier.padding(bottom = 4.dp),
            valueRange = 1f..300_000f,
            trackHeight = 8.dp,
            thumbSize = 26.dp,
            steps = 29,
        )
        // 슬라이더가 양 끝(1 ~ 300,000)에 있으면 전체 가격 선택 상태로 간주합니다.
        val isFullRange = selectedMinPrice == 1 && selectedMaxPrice == 300_000
        Row {
            // 슬라이더 최소가격
            // 최소가가 최대가와 동일할 경우는 노출하지 않습니다.
            val minPriceText =
                when {
                    // With both thumbs on one price only the right caption shows it; min 50000 and
                    // max 50000 leave the left text empty.
                    selectedMinPrice != selectedMaxPrice -> selectedMinPrice.formatPriceInPriceRange()
                    else -> ""
                }
            // Only exactly 1 and 300,000 count as full range; 1 to 290000 already uses the active
            // colour.
            val minTextColor =
                when {
                    isFullRange -> AppColors.textInactive
                    else -> AppColors.textActive
                }
            val minFontWeight =
                when {
                    isFullRange -> FontWeight.Medium
                    else -> FontWeight.Bold
                }

            PretendardText(
                text = minPriceText!!,
                style = AppTheme.typography.caption.copy(color = minTextColor, fontWeight = minFontWeight),
            )
            // The weighted spacer takes the leftover width, pushing the maximum to the right edge;
            // "이상" is added only when both thumbs sit at 300,000, while 1 to 300,000 shows the
            // plain maximum.
            Spacer(modifier = Modifier.weight(1f))
            // 슬라이더 최대가

            val maxPriceText =
                when {
                    // 아래 조건에 해당 될 경우 text 뒷부분에 '이상'을 붙여서 표시합니다.
                    selectedMinPrice == selectedMaxPrice && selectedMaxPrice == 300_000 -> "${selectedMaxPrice.formatPriceInPriceRange()} 이상"
                    else -> selectedMaxPrice.formatPriceInPriceRange()
                }

            val maxTextColor =
                when {
                    isFullRange -> AppColors.textInactive
                    else -> AppColors.textActive
                }
            val maxFontWeight =
                when {
                    isFullRange -> FontWeight.Medium
                    else -> FontWeight.Bold
                }

            PretendardText(
                text = maxPriceText!!,
                style = AppTheme.typography.caption.copy(color = maxTextColor, fontWeight = maxFontWeight),
            )
        }
    }
}
