/*
 * Renders the filter's option section. optionList lays out each CategoryFilterBean as an
 * OptionItem in a column. OptionItem shows the option title, a reset icon, and the option's values
 * as rows of chips. optionMap, keyed by option id, supplies the selected values; they decide
 * whether the reset icon shows and are passed to every chip row. Chip taps go to
 * viewModelChipItemClick, and reset taps send the option id to selectableListClick.
 * EmptyOptionList is a standalone placeholder with a centered hint message.
 */
@file:JvmName("OptionListKt")

package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brandi.response.CategoryFilterData2.CategoryFilterBean
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import app.dialog.filter.ActionForwarderFunction as ChipItemClickAction
import app.dialog.filter.IntEventForwarder as SelectableListClickAction
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.ui.extension.clickable as noRippleClickable
import com.brandicorp.brandi3.R
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.DensityUtil

/**
 * 옵션 목록
 */
@Composable
fun optionList(optionList: List<CategoryFilterBean>, optionMap: Map<Int, List<FilterOptionValue>>, viewModelChipItemClick: ChipItemClickAction, selectableListClick: SelectableListClickAction) {
    // Every option in optionList gets a row, and values that are null are treated as an empty
    // chip list.
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = AppColors.background, shape = RectangleShape)
            .padding(start = 16.dp, end = 6.dp, bottom = 2.dp)
    ) {
        // Only the final item gets isLast, which removes its 27dp bottom gap. An empty optionList
        // draws just the padded background.
        optionList.forEachIndexed { idx, it ->
            OptionItem(idx == optionList.size - 1, it, it.values.orEmpty(), optionMap, viewModelChipItemClick, selectableListClick)
        }
    }
}

/**
 * 옵션 아이템
 */
@Composable
fun OptionItem(
    isLast: Boolean,
    categoryFilterBean: CategoryFilterBean,
    itemList: List<FilterOptionValue>,
    optionMap: Map<Int, List<FilterOptionValue>>,
    viewModelChipItemClick: ChipItemClickAction,
    selectableListClick: SelectableListClickAction
) {
    // An option id that is missing from optionMap counts as no selection. That hides the reset icon.
    val selectedList = optionMap[categoryFilterBean.optionId].orEmpty()

    val title = categoryFilterBean.optionName.orEmpty()

    // 화면 너비에 따라 한 줄에 놓을 칩 개수를 정한다
    val listCount = if (DensityUtil.getScreenWidthDp(LocalContext.current) - 374 < 375) 2 else 3
    // listCount is 2 unless the screen is at least 749dp wide. For example, a 411dp screen gives
    // 37, which is below 375, so 2. An 800dp screen gives 426, so 3. A missing or empty optionName
    // skips the whole option, chips included.
    if (title.isNotEmpty()) {
        Column(
            Modifier.padding(bottom = if (isLast) 0.dp else 27.dp)
        ) {
            // The title takes weight 1, so the reset icon is pushed to the end of the row.
            Row {
                PretendardText(
                    text = title,
                    style = AppTheme.typography.title.copy(color = AppColors.accent, fontWeight = FontWeight.Bold),
                    modifier = Modifier
                        .padding(top = 4.dp, end = 16.dp, bottom = 13.dp)
                        .weight(weight = 1f),
                )

                // The reset icon appears only when at least one value of this option is selected;
                // a tap clears this option's selection.
                if (selectedList.isNotEmpty()) {
                    // The tap does nothing when optionId is null, because there is no id to pass
                    // to selectableListClick.
                    Image(
                        painter = painterResource(R.drawable.ic_reset_line_s),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp, end = 10.dp, bottom = 13.dp)
                            .noRippleClickable { categoryFilterBean.optionId?.let { selectableListClick(it) } },
                    )
                }
            }

            // Each chunk of listCount values becomes one row of chips.
            val list = itemList.chunked(listCount)
            // chunked leaves a shorter last row when the count does not divide evenly. For
            // example, 5 values with listCount 2 give rows of 2, 2 and 1.
            for (filterList in list) {
                Row {
                    // ChipListContent is built and invoked right away inside the Row. It receives
                    // only this row's values, plus the option's whole selectedList.
                    ChipListContent(filterList, selectedList, viewModelChipItemClick)()
                }
            }

        }
    }
}

/**
 * Placeholder that matches optionList's full width and background, with a centered hint text and
 * 50dp of bottom padding.
 */
@Composable
fun EmptyOptionList() {
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = AppColors.background, shape = RectangleShape)
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 50.dp
            )
    ) {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            PretendardText(
                text = "카테고리에 해당하는 세부옵션이 없어요.",
                style = AppTheme.typography.label.copy(
                    color = AppColors.hintText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.padding(top = 25.dp),
            )
        }
    }
}
