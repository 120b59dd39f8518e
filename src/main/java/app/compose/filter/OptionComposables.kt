/*
 * Draws one selectable option: a 100dp-wide clickable row showing the item's title, colored by
 * isSelected, followed by a small circular dot only when enabled is true. The click handler is an
 * OptionRowClickAction built from the view model and the item. It is remembered with both as keys,
 * so a new handler is created only when either of them changes.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.filter.NudgeType
import app.dialog.filter.TitleClickLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import ui.modifier.appClickable

object OptionComposables {

    @Composable
    fun optionRow(
        item: NudgeType,
        enabled: Boolean,
        viewModel: TitleClickLambda,
        isSelected: Boolean,
    ) {
        Row(
            modifier = Modifier
                .width(100.dp)
                .appClickable(onClick = remember(item, viewModel) { OptionRowClickAction(viewModel, item, 0) }),
        ) {
            // The title gets 16dp of start padding and 24dp of bottom padding; it uses the
            // selected color instead of the default only while isSelected is true.
            PretendardText.Text(
                text = item.title,
                modifier = Modifier.padding(start = 16.dp, bottom = 24.dp),
                style = AppTypography.styles.optionTitle.copy(
                    color = if (isSelected) AppColors.selected else AppColors.titleDefault,
                ),
            )
            // Small dot shown next to the title.
            if (enabled) {
                // The modifier is padded 2dp from the title, aligned to the row's top, and handed
                // with CircleShape to i7.r0_2.a. Its result is then sized to 4dp and filled with
                // the badge color.
                Box(
                    modifier = i7.r0_2.a(
                        androidx.compose.foundation.layout.h_2.n(Modifier.padding(start = 2.dp))
                            .align(Alignment.Top),
                        CircleShape,
                    )
                        .size(4.dp)
                        .background(AppColors.badge),
                )
            }
        }
    }
}
