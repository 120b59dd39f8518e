/*
 * Renders one filter entity as a pill-shaped chip with a border, an optional 24dp leading image
 * and its name. Selection is not stored here. It is worked out on each recomposition by looking
 * the chip up in selectedChips. A tap reports the pre-tap selection, the chip and nudgeType to
 * chipClickListener, which must update selectedChips for the look to change.
 */
package app.nudge

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors.line as BorderColor
import app.theme.AppColors.primary as PrimaryColor
import app.theme.AppColors.textSecondary as SecondaryTextColor
import app.theme.AppColors.selectedLine as SelectedBorderColor
import app.ui.compose3.PretendardText
import coil.compose.AsyncImage
import app.ui.extension.clickable as clickableItem
import app.theme.AppTypography
import app.dialog.filter.NudgeType
import brandi.response.FilterEntity

@Composable
fun renderChip(
    chip: FilterEntity,
    selectedChips: List<FilterEntity>,
    nudgeType: NudgeType,
    chipClickListener: (Boolean, Any, NudgeType) -> Unit
){
    // A chip whose name is null produces nothing, not even an empty pill.
    chip.name?.let { name ->
        val isSelected = selectedChips.contains(chip)
        // The outer 4dp padding comes before the border, leaving space between neighbouring chips.
        // A selected chip draws a 1.5dp border in SelectedBorderColor, and any other chip draws
        // 1dp in BorderColor.
        Row(
            modifier = Modifier
                .padding(4.dp)
                .clickableItem(onClick = { chipClickListener(isSelected, chip, nudgeType) })
                .border(
                    width = if (isSelected) 1.5.dp else 1.dp,
                    color = if (isSelected) SelectedBorderColor else BorderColor,
                    shape = CircleShape
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With an image, the chip's leading space is 8dp padding, then 24dp of image, then
            // 6dp, which puts the text 38dp from the start edge.
            val imageUrl = chip.imageUrl.normal
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
                        .size(24.dp)
                )
            }
            // Style chips and chips without a url have no leading image, so their text gets symmetric padding
            val textModifier = if (nudgeType == NudgeType.Style || imageUrl == null) {
                // A Style chip with a url still shows its image, and then adds 16dp more before
                // the text.
                Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
            } else {
                // There is no start padding here because the image's 6dp end padding already
                // separates it from the text.
                Modifier.padding(top = 10.dp, end = 10.dp, bottom = 10.dp)
            }
            // Only the colour follows selection, while the weight is SemiBold in both states.
            PretendardText(
                text = name,
                modifier = textModifier,
                style = AppTypography.body.copy(
                    color = if (isSelected) PrimaryColor else SecondaryTextColor,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
