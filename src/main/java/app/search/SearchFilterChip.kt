/*
 * Draws one search filter chip whose look depends on whether the filter is active, meaning it has
 * button text or a positive count. Inactive chips show the filter type title on a chip-background
 * fill. Active ones get a primary-coloured border, semibold primary text, an optional count and a
 * close icon. The chip body calls clickListener, and the close icon calls closeClickListener.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.search.result.SearchFilter

import app.theme.AppColors

import app.theme.appTypography

import app.ui.compose3.PretendardText

import app.ui.extension.clickable as appClickable

import app.dialog.filter.FilterSectionType

import com.brandicorp.brandi3.R

@Composable
fun SearchFilterChip(
    modifier: Modifier,
    data: SearchFilter,
    clickListener: () -> Unit,
    closeClickListener: () -> Unit
) {
    val filterType = data.type
    val subText = data.buttonText
    val filterCount = data.count

    // Either source of detail makes the chip active, so an empty buttonText with a count of 2
    // still gives the active style.
    val hasSubtext = subText.length > 0 || filterCount > 0

    val borderRadius = 4.dp
    val chipHeight = 36.dp

    val chipBackgroundModifier = modifier
        .padding(horizontal = borderRadius)
        .height(chipHeight)

    // A 99.dp corner radius is larger than half the 36.dp height, so the ends come out fully
    // rounded.
    val chipShape = RoundedCornerShape(99.dp)

    // Clip comes before background and border, so the fill and the outline both follow the pill
    // shape. The 1.5.dp primary border is drawn only when active; inactive chips get a zero-width
    // transparent border.
    val chipModifier = chipBackgroundModifier
        .clip(chipShape)
        .background(if (hasSubtext) AppColors.background else AppColors.chipBackground)
        .border(
            width = if (hasSubtext) 1.5.dp else 0.dp,
            color = if (hasSubtext) AppColors.primary else Color.Transparent,
            shape = chipShape
        )
        .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
        .appClickable { clickListener() }

    Row(
        modifier = chipModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only an active Category chip shows its buttonText. Every other chip, active or not,
        // shows the type title, so an active non-category chip with count 3 reads as its title
        // followed by 3.
        PretendardText(
            text = if (!hasSubtext || filterType != FilterSectionType.Category) filterType.title else subText,
            modifier = Modifier.padding(end = if (hasSubtext) 0.dp else borderRadius),
            style = appTypography.body.copy(
                color = if (hasSubtext) AppColors.primary else AppColors.textSecondary,
                fontWeight = if (hasSubtext) FontWeight.SemiBold else FontWeight.Normal,
                lineHeight = 19.sp
            )
        )

        // Active chips drop the title's end padding, and the count and close icon take its place.
        if (hasSubtext) {
            if (filterCount > 0) {
                val subTextModifier = Modifier.padding(start = borderRadius)
                // Counts above 99 show the max_count_99 string resource instead of the number, so
                // 120 shows that string and 42 shows "42".
                val countTextString = if (filterCount > 99) stringResource(R.string.max_count_99) else filterCount.toString()

                PretendardText(
                    text = countTextString,
                    modifier = subTextModifier,
                    style = appTypography.body.copy(
                        color = AppColors.countText,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 19.sp
                    )
                )
            }

            // The close icon appears only on active chips, so only they can be cleared from the
            // chip itself.
            val closeIconModifier = Modifier
                .padding(start = 3.dp)
                .appClickable { closeClickListener() }

            Image(
                painter = painterResource(R.drawable.ic_close_line_r_16),
                contentDescription = null,
                modifier = closeIconModifier
            )
        }
    }
}
