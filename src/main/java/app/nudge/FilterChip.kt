/*
 * Draws one pill-shaped chip for a filter option and reports taps to chipClickListener. The chip
 * counts as selected when list contains an equal option. It only reads that selection and does not
 * own it, so the caller must update list and recompose for the chip to switch style.
 */
package app.nudge

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.filter.NudgeType
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue

@Composable
fun showFilterChip(
    option: FilterOptionValue,
    list: List<FilterOptionValue>,
    chipClickListener: (Boolean, FilterOptionValue, NudgeType) -> Unit,
) {
    // An option with a null filterName renders nothing, not even an empty chip.
    option.filterName?.let { text ->
        val isSelected = list.contains(option)
        // The 4.dp padding comes before clickable and border, so the outer gap is neither tappable
        // nor outlined.
        Row(
            modifier =
                Modifier
                    .padding(4.dp)
                    .noRippleClickable {
                        // Passes the state from before the tap, so true means the chip was
                        // selected when tapped. The type sent is always Option, whichever list the
                        // chip sits in.
                        chipClickListener(isSelected, option, NudgeType.Option)
                    }
                    .border(
                        width = if (isSelected) 1.5.dp else 1.dp,
                        color = if (isSelected) AppColors.selectedLine else AppColors.line,
                        shape = CircleShape,
                    ),
        ) {
            PretendardText(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                style =
                    AppTypography.button.copy(
                        color = if (isSelected) AppColors.textPrimary else AppColors.textSecondary,
                        fontWeight = FontWeight.Medium,
                    ),
            )
        }
    }
}
