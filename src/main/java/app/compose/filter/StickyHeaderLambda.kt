/*
 * Draws a list section header. An outer box painted in the list background holds a panel with
 * rounded top corners. The panel shows the item's title followed by label, and, when showRemove is
 * true, a reselect button that passes item to onRemove.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.filter.NudgeType
import app.theme.AppColors

private class StickyHeaderLambda(
    private val showRemove: Boolean,
    private val onRemove: (NudgeType) -> Unit,
    private val item: NudgeType,
    private val label: String
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.listBackground)
        ) {
            // The list-colored outer box shows behind the rounded top corners of this panel, so
            // the panel reads as the top edge of a card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppColors.panelBackground,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 1.dp)
            ) {
                Row {
                    // The weighted title box takes all the width the button leaves, which pushes
                    // the button to the end of the row.
                    Box(modifier = Modifier.weight(1f)) {
                        SectionTitle(item.title + label)
                    }
                    if (showRemove)
                        ReselectButton(
                            modifier = Modifier.padding(end = 6.dp),
                            onClick = remember(onRemove, item) { { onRemove(item) } }
                        )
                }
            }
        }
    }
}
