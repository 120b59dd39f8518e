/*
 * Draws one category tab: a centred label styled by selection state and, when isNew is true, a
 * badge image in the top-end corner. The tab keeps no state of its own. Clicking the label hands
 * the stored item to onClick, and any change in selection must come back in as isSelected on a
 * later composition.
 */
package app.category3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import brandi.response.CategoryData
import app.ui.extension.clickable as clickableArea
import app.ui.compose3.PretendardText
import app.theme.AppTheme

class CategoryItemContent(
    private val isSelected: Boolean,
    private val name: String,
    private val isNew: Boolean,
    private val onClick: (CategoryData) -> Unit,
    private val item: CategoryData,
) {
    @Composable
    fun Content() {
        // Width follows the label while height fills the parent, so inside the category row each
        // tab spans the row's full height.
        val modifier = Modifier.wrapContentWidth()
            .fillMaxHeight()
        // Selection changes both colour and weight: selected tabs use textSelected and Bold,
        // others use textUnselected and Medium.
        val color = if (isSelected) AppColors.textSelected else AppColors.textUnselected
        val weight = if (isSelected) FontWeight.Bold else FontWeight.Medium

        Box(
            modifier = modifier,
        ) {
            PretendardText(
                name,
                modifier = Modifier.align(Alignment.Center)
                    .padding(horizontal = 8.dp)
                    .clickableArea {
                        onClick(item)
                    },
                style = AppTheme.typography.tabLabel.copy(
                    color = color,
                    fontWeight = weight,
                ),
            )
            if (isNew) {
                // The badge is drawn after the label, so it lies on top wherever they overlap. It
                // is pinned to the box's top-end corner, 15 dp down.
                Image(
                    painter = painterResource(id = R.drawable.ic_category_new_red70_6_7),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopEnd).padding(
                        top = 15.dp,
                    ),
                )
            }
        }
    }
}
