package app.dialog.filter.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.CategoryFilterData2.CategoryFilterBean
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import androidx.compose.ui.Modifier

/**
 * The option section of the chosen category: one titled group per option (size, fit, ...) with its
 * values as chips; a value is selected when the option's selection in selectOptionMap holds its
 * filterId. 선택 해제 on a group clears that option through onReselect with its optionId.
 */
@Composable
fun OptionFilter(
    optionList: List<CategoryFilterBean>,
    selectOptionMap: Map<Int, List<FilterOptionValue>>,
    onSelect: (FilterOptionValue) -> Unit,
    onReselect: (Int) -> Unit,
) {
    Column {
        for (option in optionList) {
            val selected = selectOptionMap[option.optionId].orEmpty()
            SectionTitle(option.optionName.orEmpty()) {
                if (selected.isNotEmpty()) {
                    PretendardText(
                        text = "선택 해제",
                        modifier = Modifier.noRippleClickable { option.optionId?.let(onReselect) },
                        style = AppTypography.caption.copy(color = AppColors.gray),
                    )
                }
            }
            ChipGroup(
                option.values.orEmpty(),
                { value -> selected.any { it.filterId == value.filterId } },
                { it.filterName.orEmpty() },
                onSelect,
            )
        }
    }
}
