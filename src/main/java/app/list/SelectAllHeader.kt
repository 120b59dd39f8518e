/*
 * Renders the header bar of a selectable list: a tappable select-all area with a checkbox icon and
 * a selected/total count, and a button that hands the selected ids to a delete action. The
 * composable keeps no selection state of its own. It only reads the two lists it is given and
 * calls the two actions, so the caller must recompose it with new lists after either action
 * changes the selection.
 */
package app.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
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
import app.zenvatra.DeleteSelectedStoreAction
import app.zenvatra.SelectAllStoreAction
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.AppTypography
import app.ui.extension.clickable as clickableItem
import com.brandicorp.brandi3.R

@Composable
fun Tv_N_SelectAllBar(
    totalList: List<*>,
    selectedTvList: List<String>,
    selectAll: SelectAllStoreAction,
    deleteSelected: DeleteSelectedStoreAction
) {
    // Padding comes before background in the modifier chain, so the background fills only the area
    // inside the 16dp horizontal padding.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
        .height(64.dp)
        .padding(horizontal = 16.dp)
        .background(AppColors.background, RectangleShape)

    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .clickableItem(onClick = { selectAll() })
        ) {
            // The checked icon depends only on equal sizes. For example, 3 selected of 3 shows
            // checked. With both lists empty, 0 equals 0, so it also shows checked.
            Image(
                painter = painterResource(
                    id = if (selectedTvList.size == totalList.size) R.drawable.ic_checkbox_s
                    else R.drawable.ic_checkbox_n
                ),
                contentDescription = "all selected",
                modifier = Modifier.size(24.dp)
            )
            // The label shows the two counts as selected/total, for example (2/5).
            PretendardText(
                text = "전체 선택 (${selectedTvList.size}/${totalList.size})",
                modifier = Modifier.padding(start = 8.dp),
                style = AppTypography.label.copy(color = AppColors.textPrimary)
            )
        }
        // The delete button looks disabled while nothing is selected.
        val noneSelected = selectedTvList.isEmpty()
        // The click handler checks noneSelected again, so tapping the disabled-looking button does
        // nothing. Otherwise it passes the list captured in this composition.
        PretendardText(
            "선택 찜 해제",
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(if (noneSelected) AppColors.buttonDisabled else AppColors.buttonEnabled)
                .padding(horizontal = 12.dp, vertical = 9.dp)
                .clickableItem(onClick = {
                    if (!noneSelected) deleteSelected(selectedTvList)
                }),
            style = AppTypography.button.copy(
                color = if (noneSelected) AppColors.textDisabled else AppColors.textPrimary
            )
        )
    }
}
