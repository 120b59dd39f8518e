/*
 * Shows a notice that a number of options in a category were cleared along with it, plus an undo
 * text that reports the category through undoCallback. The message is kept in remembered state and
 * is rewritten whenever optionCnt changes to a nonzero value. It appears in a row beside the undo
 * text, or in a stacked column once the text wraps to more than two lines. The switch to the
 * column only goes one way, because nothing here resets isClose.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dialog.filter.CategoryType
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.component.StyledText
import app.ui.modifier.clickableArea

@Composable
fun UndoBoxItem(
    categoryName: String, isClearAll: Boolean = false, optionCnt: Int, categoryType: CategoryType, undoCallback: (CategoryType) -> Unit
) {
    val isClose = remember { mutableStateOf(false) }

    val str = if (isClearAll) "해당하지 않는" else "해당하는"
    // The remember block runs only on the first composition, so later values of categoryName,
    // isClearAll or optionCnt reach the text only through the effect below.
    val changeStr = remember { mutableStateOf("${categoryName}에 $str ${optionCnt}개의\n옵션이 함께 해제 됐어요.") }

    // Restarts only when optionCnt changes. For example, going from 3 to 5 rewrites the text to
    // say 5, going from 3 to 0 leaves it saying 3, and a new categoryName with the same count is
    // not shown.
    LaunchedEffect(optionCnt) {
        // 옵션 개수가 0이면 문구를 갱신하지 않는다
        if (optionCnt != 0) {
            changeStr.value = "${categoryName}에 $str ${optionCnt}개의\n옵션이 함께 해제 됐어요."
        }
    }
    if (!isClose.value) {
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .background(Color(0xFFEFF8FF), RoundedCornerShape(16.dp))
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(
                modifier = Modifier.weight(1f),
                text = changeStr.value,
                style = AppTheme.typography.body.copy(color = AppColors.messageText),
                // 문구가 한 줄에 들어가지 않으면 세로 배치로 전환
                onTextLayout = { if (it.lineCount > 2) isClose.value = true },
            )
            StyledText(
                modifier = Modifier.clickableArea {
                    undoCallback.invoke(categoryType)
                },
                text = "되돌리기",
                style = AppTheme.typography.body.copy(color = AppColors.undoText),
            )
        }
    } else {
        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 16.dp)
                .fillMaxWidth()
                .background(Color(0xFFEFF8FF), RoundedCornerShape(16.dp))
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Uses changeStr like the row layout, so a zero count keeps the previous text here too.
            StyledText(
                text = changeStr.value,
                style = AppTheme.typography.body.copy(color = AppColors.messageText),
                onTextLayout = { if (it.lineCount > 2) isClose.value = true },
            )
            StyledText(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickableArea {
                        // Both layouts pass the same categoryType, so the caller gets the same
                        // call whichever layout was tapped.
                        undoCallback.invoke(categoryType)
                    },
                text = "되돌리기",
                style = AppTheme.typography.body.copy(color = AppColors.undoText),
            )
        }
    }
}
