/*
 * Draws a row of tappable size-rating chips, one per option in sizeRates. Each chip's highlight
 * comes only from that option's own is_selected flag, and a tap passes the caller's selected flag
 * through unchanged. The row keeps no state of its own, so a tap shows only after the caller
 * updates the list it passes in.
 */
package review

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean
import listener.SizeRateSelectListener

/**
 * The size rating options in one row, each [widthDp] wide and [heightDp] high with [spacingDp]
 * between them; the option marked selected is outlined in the primary colour. A tap hands the
 * option and [selected] (whether a rating was already chosen) to [onSelect].
 */
@Composable
fun RatingSizeRateView(
    modifier: Modifier,
    sizeRates: List<AddBean>,
    selected: Boolean,
    onSelect: SizeRateSelectListener,
    widthDp: Dp,
    spacingDp: Dp,
    heightDp: Dp,
) {
    // spacedBy puts spacingDp only between chips, so n chips take n × widthDp + (n − 1) ×
    // spacingDp; for example, three 80dp chips with 8dp spacing take 256dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacingDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty sizeRates draws an empty row. No key is given, so chips are matched to options
        // by their position in the list.
        sizeRates.forEach { sizeRate ->
            val isChosen = sizeRate.is_selected == true
            // A null is_selected counts as not chosen, and a null name shows as empty text. Width
            // and height fix the chip's box before the border is drawn, so the border follows that
            // box. The click covers the whole box, and wrapContentHeight comes last so the text is
            // centred vertically inside the fixed height.
            PretendardText(
                text = sizeRate.name ?: "",
                modifier = Modifier
                    .width(widthDp)
                    .height(heightDp)
                    .border(1.dp, if (isChosen) AppColors.primary else AppColors.divider, RoundedCornerShape(8.dp))
                    .noRippleClickable { onSelect(sizeRate, selected) }
                    .wrapContentHeight(Alignment.CenterVertically),
                textAlign = TextAlign.Center,
                style = AppTypography.caption.copy(
                    color = if (isChosen) AppColors.primary else AppColors.textSecondary,
                    fontWeight = if (isChosen) FontWeight.Bold else FontWeight.Normal,
                ),
            )
        }
    }
}
