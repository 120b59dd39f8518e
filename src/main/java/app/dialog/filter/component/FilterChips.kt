package app.dialog.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.dialog.filter.NudgeType
import app.dialog.filter.ResetLevel
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.CategoryData
import brandi.response.FilterEntity

/**
 * One choice of a filter section: a rounded chip, outlined in the primary colour while selected.
 */
@Composable
internal fun FilterChoiceChip(text: String, selected: Boolean, onClick: () -> Unit, leading: (@Composable () -> Unit)? = null) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .border(1.dp, if (selected) AppColors.primary else AppColors.border, RoundedCornerShape(18.dp))
            .background(AppColors.White)
            .noRippleClickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.invoke()
        PretendardText(
            text = text,
            style = AppTypography.body2.copy(
                color = if (selected) AppColors.primary else AppColors.text,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            ),
        )
    }
}

/** Chips of one filter section, wrapping onto as many lines as they need. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun <T> ChipGroup(items: List<T>, isSelected: (T) -> Boolean, label: (T) -> String, onClick: (T) -> Unit) {
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for (item in items) {
            FilterChoiceChip(label(item), isSelected(item), { onClick(item) })
        }
    }
}

/**
 * The product type section: the root categories as chips; a tap picks that root (the first
 * category level, ResetLevel.NONE by its position).
 */
@Composable
fun ProductTypeFilter(
    rootCategoryList: List<CategoryData>,
    selectRootCategory: CategoryData?,
    onSelect: (CategoryData, ResetLevel) -> Unit,
) {
    Column {
        SectionTitle(NudgeType.ProductType.title)
        ChipGroup(
            rootCategoryList,
            { it.categoryId == selectRootCategory?.categoryId },
            { it.name.orEmpty() },
            { onSelect(it, ResetLevel.NONE) },
        )
    }
}

/**
 * The colour section's chips: each colour's swatch image (its selected image while selected) before
 * its name, the selected ones outlined.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColorChipFilter(colorList: List<FilterEntity>, selectColorList: List<FilterEntity>, onSelect: (FilterEntity) -> Unit) {
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for (color in colorList) {
            val selected = selectColorList.any { it.id == color.id }
            FilterChoiceChip(color.name.orEmpty(), selected, { onSelect(color) }) {
                AsyncImage(
                    model = if (selected) color.imageUrl.selected ?: color.imageUrl.normal else color.imageUrl.normal,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp).size(16.dp).clip(CircleShape),
                )
            }
        }
    }
}

/** The age section's chips; a tap toggles that age in the filter. */
@Composable
fun AgeFilter(ageList: List<FilterEntity>, selectAgeList: List<FilterEntity>, onSelect: (FilterEntity) -> Unit) {
    ChipGroup(ageList, { age -> selectAgeList.any { it.id == age.id } }, { it.name.orEmpty() }, onSelect)
}

/** The style section's chips; a tap toggles that style in the filter. */
@Composable
fun StyleFilter(styleList: List<FilterEntity>, selectStyleList: List<FilterEntity>, onSelect: (FilterEntity) -> Unit) {
    ChipGroup(styleList, { style -> selectStyleList.any { it.id == style.id } }, { it.name.orEmpty() }, onSelect)
}

/** A section's title row. */
@Composable
internal fun SectionTitle(title: String, trailing: (@Composable () -> Unit)? = null) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTypography.subtitle.copy(color = AppColors.text, fontWeight = FontWeight.Bold),
        )
        trailing?.invoke()
    }
}

/**
 * A titled filter section (colour, style, age) with a 선택 해제 action that clears the section
 * through onReselect.
 */
@Composable
fun FilterSection(type: NudgeType, onReselect: (NudgeType) -> Unit, content: @Composable () -> Unit) {
    Column {
        SectionTitle(type.title) {
            PretendardText(
                text = "선택 해제",
                modifier = Modifier.noRippleClickable { onReselect(type) },
                style = AppTypography.caption.copy(color = AppColors.gray),
            )
        }
        content()
    }
}

/**
 * A tab of the section list at the sheet's side: bold while its section is the one at the top of
 * the list, with a dot while the section holds a selection; a tap scrolls to the section.
 */
@Composable
fun FilterTab(type: NudgeType, isSelected: Boolean, onClick: (NudgeType) -> Unit, isCurrent: Boolean) {
    Row(
        modifier = Modifier
            .noRippleClickable { onClick(type) }
            .padding(start = 18.dp, end = 12.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = type.title,
            style = AppTypography.body.copy(
                color = if (isCurrent) AppColors.text else AppColors.gray,
                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
            ),
        )
        if (isSelected) {
            Box(modifier = Modifier.padding(start = 4.dp).size(4.dp).clip(CircleShape).background(AppColors.primary))
        }
    }
}
