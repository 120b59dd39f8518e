package app.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as clickableItem
import brandi.response.ProductListData
import com.brandicorp.brandi3.R
import java.util.HashSet

/**
 * The sticky header of the sold-out edit list, drawn as the tree's other select-all bars: a
 * select-all toggle with the selected/total count, and a button that asks to remove the selected
 * products from the favourites.
 */
@Composable
fun SoldOutEditHeader(
    selectedIds: HashSet<String>,
    products: List<ProductListData.ProductDataBean>,
    screen: SoldOutEditComposeScreen,
) {
    // Every listed product is ticked (an empty list is never shown with this header).
    val isAllSelected = products.all { selectedIds.contains(it.id) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(AppColors.background, RectangleShape)
            .padding(horizontal = 16.dp),
    ) {
        // The whole left area, icon and label together, toggles select-all.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .clickableItem(onClick = {
                    screen.sendAllSelectEvent(!isAllSelected)
                }),
        ) {
            Image(
                painter = painterResource(
                    id = if (isAllSelected) R.drawable.ic_checkbox_s else R.drawable.ic_checkbox_n
                ),
                contentDescription = "all selected",
                modifier = Modifier.size(24.dp),
            )
            PretendardText(
                text = "전체 선택 (${selectedIds.size}/${products.size})",
                modifier = Modifier.padding(start = 8.dp),
                style = AppTypography.label.copy(color = AppColors.textPrimary),
            )
        }
        // The button looks disabled, and does nothing, while nothing is selected.
        val noneSelected = selectedIds.isEmpty()
        PretendardText(
            "선택 찜 해제",
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(if (noneSelected) AppColors.buttonDisabled else AppColors.buttonEnabled)
                .padding(horizontal = 12.dp, vertical = 9.dp)
                .clickableItem(onClick = {
                    if (!noneSelected) screen.confirmDelete()
                }),
            style = AppTypography.button.copy(
                color = if (noneSelected) AppColors.textDisabled else AppColors.textPrimary
            ),
        )
    }
}
