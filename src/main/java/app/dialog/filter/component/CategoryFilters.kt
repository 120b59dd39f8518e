package app.dialog.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.filter.NudgeType
import app.dialog.filter.ResetLevel
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.CategoryData

/**
 * The category section: the categories of the chosen product type as chips (a tap picks that
 * category, the second level), then, once one is chosen, its sub-categories (a tap toggles one,
 * the third level). 선택 해제 clears the section through onReselect.
 */
@Composable
fun CategorySelector(
    parentCategoryList: List<CategoryData>,
    selectParentCategory: CategoryData?,
    childCategoryList: List<CategoryData>,
    selectChildCategoryList: List<CategoryData>,
    onSelect: (CategoryData, ResetLevel) -> Unit,
    onReselect: (NudgeType) -> Unit,
) {
    FilterSection(NudgeType.Category, onReselect) {
        Column {
            ChipGroup(
                parentCategoryList,
                { it.categoryId == selectParentCategory?.categoryId },
                { it.name.orEmpty() },
                { onSelect(it, ResetLevel.ROOT) },
            )
            if (selectParentCategory != null && childCategoryList.isNotEmpty()) {
                ChipGroup(
                    childCategoryList,
                    { child -> selectChildCategoryList.any { it.categoryId == child.categoryId } },
                    { it.name.orEmpty() },
                    { onSelect(it, ResetLevel.CATEGORY) },
                )
            }
        }
    }
}

/**
 * The undo bar shown under the product type section after a reset cleared a category level
 * (categoryType ROOT: the category, CATEGORY: the sub-category below it). 되돌리기 picks the
 * cleared category again at that level; the category is looked up in the current category list
 * first, so the list's own entry is the one chosen when it holds it.
 */
@Composable
fun CategoryDepthFilter(
    mappedCategory: CategoryData?,
    parentCategoryList: List<CategoryData>,
    categoryType: ResetLevel,
    onSelect: (CategoryData, ResetLevel) -> Unit,
) {
    val category = mappedCategory?.let { mapped ->
        parentCategoryList.firstOrNull { it.categoryId == mapped.categoryId } ?: mapped
    } ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.gray50)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = "${category.name.orEmpty()} 선택이 해제됐어요.",
            modifier = Modifier.weight(1f),
            style = AppTypography.body2.copy(color = AppColors.text),
        )
        PretendardText(
            text = "되돌리기",
            modifier = Modifier.noRippleClickable { onSelect(category, categoryType) },
            style = AppTypography.body2.copy(color = AppColors.primary, fontWeight = FontWeight.SemiBold),
        )
    }
}
