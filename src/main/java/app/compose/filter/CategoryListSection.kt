/*
 * Lays out every seller type in a single row where each chip takes an equal share of the width, so
 * more types make each chip narrower instead of scrolling. Which chip is highlighted depends only
 * on the selected argument. A tap only reports the item through onClick; the row keeps no
 * selection of its own, so the caller must pass the new selected value back in for the highlight
 * to move.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText as AppText
import app.ui.extension.clickable
import brandi.response.CategoryData

/**
 * The seller types of the store filter as one row of equal chips, the selected one outlined and
 * bold like [FilterChip]; a tap hands the type to [onClick].
 */
@Composable
fun CategoryListSection(
    items: List<CategoryData>,
    selected: CategoryData?,
    onClick: (CategoryData) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // One chip per item, in list order; an empty list leaves the padded row empty.
        for (item in items) {
            // Selection is tested with ==, so it follows CategoryData's equality; a null selected
            // leaves every chip unselected.
            val isSelected = item == selected
            // weight(1f) splits the row's width evenly after the 6 dp gaps; the border thickens
            // from 1 to 1.5 dp and takes the selected colour for the chosen chip.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(AppColors.chipBackground, RoundedCornerShape(16.dp))
                    .border(
                        if (isSelected) 1.5.dp else 1.dp,
                        if (isSelected) AppColors.selectedColor else AppColors.chipBorder,
                        RoundedCornerShape(16.dp),
                    )
                    .clickable(onClick = { onClick(item) }),
                contentAlignment = Alignment.Center,
            ) {
                // A null name shows as empty text; the 11 dp vertical padding is what gives the
                // chip its height.
                AppText(
                    item.name.orEmpty(),
                    Modifier.padding(vertical = 11.dp),
                    style = AppTypography.labelStyle.copy(
                        color = if (isSelected) AppColors.selectedColor else AppColors.chipText,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}
