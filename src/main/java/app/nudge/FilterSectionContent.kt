/*
 * Lays out option chip rows and then color chip rows in one column, and only the first row of each
 * group is always shown. A tap on a first-row chip goes through a select handler that sets that
 * group's visibility flag to true, and AnimatedVisibility then expands the group's later rows.
 * Chips in later rows call viewModel directly, so they never change visibility. Both MutableState
 * flags are passed in, so the caller chooses their starting value and can reset them.
 */
package app.nudge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import app.dialog.filter.NudgeType
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.FilterEntity
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeChipHandler
import androidx.compose.runtime.remember

@Composable
fun showOptionAndColorRows(
    isVisibleSecondOptionRow: MutableState<Boolean>,
    isVisibleSecondColorRow: MutableState<Boolean>,
    optionRows: List<List<FilterOptionValue>>,
    colorRows: List<List<FilterEntity>>,
    allOptions: List<FilterOptionValue>,
    allColors: List<FilterEntity>,
    viewModel: NudgeChipHandler,
) {
    Column {
        // 옵션 Row attach
        optionRows.forEachIndexed { index, rowItems ->
            if (index == 0) {
                // 첫 Row에서 칩을 누르면 나머지 Row가 펼쳐진다
                val isVisible =
                    remember(isVisibleSecondOptionRow, viewModel) {
                        OptionSelectHandler(isVisibleSecondOptionRow, viewModel)
                    }
                renderChipList(
                    NudgeType.Option,
                    rowItems,
                    allOptions,
                    isVisible,
                )
            } else {
                // Every later option row reads the same flag, so they all expand together. When
                // optionRows has a single row, no animated rows are created.
                AnimatedVisibility(
                    visible = isVisibleSecondOptionRow.value,
                    enter = expandVertically(animationSpec = tween(400)) + fadeIn(),
                    exit = shrinkVertically(),
                ) {
                    renderChipList(
                        NudgeType.Option,
                        rowItems,
                        allOptions,
                        viewModel,
                    )
                }
            }
        }

        // 색상 Row attach
        colorRows.forEachIndexed { index, rowItems ->
            if (index == 0) {
                // Mirrors the option group but uses the color flag and ColorSelectHandler, so
                // opening the option rows leaves the color rows closed.
                val isVisible =
                    remember(isVisibleSecondColorRow, viewModel) {
                        ColorSelectHandler(isVisibleSecondColorRow, viewModel)
                    }
                renderChipList(
                    NudgeType.Color,
                    rowItems,
                    allColors,
                    isVisible,
                )
            } else {
                AnimatedVisibility(
                    visible = isVisibleSecondColorRow.value,
                    enter = expandVertically(animationSpec = tween(400)) + fadeIn(),
                    exit = shrinkVertically(),
                ) {
                    renderChipList(
                        NudgeType.Color,
                        rowItems,
                        allColors,
                        viewModel,
                    )
                }
            }
        }
    }
}
