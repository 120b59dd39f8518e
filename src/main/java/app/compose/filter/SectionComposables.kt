/*
 * Builds the chip-style pieces of a filter section. labeledTag draws a pill-shaped chip with an
 * optional image and a text label; its border, text color and weight reflect selection, and its
 * click is wrapped in a TagClickAction remembered per onClick. optionList places a flow row inside
 * a full-width column, spaces the chips 6dp in both directions, and hands the items, selected
 * items and handler to ColorChipsContent.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.filter.ColorFilterHandler
import brandi.response.ImageUrl
import app.theme.AppColors
import app.theme.AppTypography
import com.google.accompanist.flowlayout.FlowRow
import app.ui.compose3.PretendardText
import ui.image.NetworkImage
import ui.modifier.appClickable

object SectionComposables {

    @Composable
    fun labeledTag(
        text: String,
        color: ImageUrl,
        isSelected: Boolean,
        onClick: DeferredCheckAction,
    ) {
        // A selected chip gets a 1.5dp border in the selected color instead of a 1dp border in the
        // chip border color, so the outline width changes too.
        val borderWidth = if (isSelected) 1.5.dp else 1.dp
        val borderColor = if (isSelected) AppColors.selected else AppColors.chipBorder
        // A 999dp radius exceeds half of any chip height, and Compose's rounded shapes clamp
        // corners to half the smaller side, so the chip ends become full semicircles.
        val cornerRadius = 999.dp
        val verticalPadding = 10.dp
        val horizontalPadding = 8.dp
        // The border is drawn before the background, and both share the rounded shape. The click
        // modifier comes after padding, so it covers only the area inside the 8dp horizontal and
        // 10dp vertical insets.
        Row(
            modifier = Modifier
                .border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
                .background(AppColors.chipBackground, RoundedCornerShape(cornerRadius))
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                    bottom = verticalPadding,
                )
                .appClickable(onClick = remember(onClick) { TagClickAction(0, onClick) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val imageUrl = color.imageUrl
            // With a null imageUrl no image is drawn, and the label starts right at the start
            // padding.
            if (imageUrl != null) {
                // The image is 20dp square, has an empty content description, and keeps a 6dp gap
                // before the label.
                NetworkImage(
                    model = imageUrl,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 6.dp).size(20.dp),
                )
            }
            PretendardText.Text(
                text = text,
                style = AppTypography.styles.chipLabel.copy(
                    color = if (isSelected) AppColors.selected else AppColors.chipText,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                ),
            )
        }
    }

    @Composable
    fun optionList(
        items: List<*>,
        selectedItems: List<*>,
        onItemSelected: ColorFilterHandler,
    ) {
        // The same 6dp value sets the column's top padding and both flow row spacings.
        val spacing = 6.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.sectionBackground)
                .padding(start = 16.dp, top = spacing, end = 8.dp, bottom = 2.dp),
        ) {
            FlowRow(
                mainAxisSpacing = spacing,
                crossAxisSpacing = spacing,
            ) {
                ColorChipsContent(items, selectedItems, onItemSelected)
            }
        }
    }
}
