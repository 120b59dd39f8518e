/*
 * Renders one middle slice of a bordered card in a lazy list, matching the border width and color
 * of the card's other slices, and takes its body from PendingMileageCard.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.BorderedBox
import brandi.response.UsersMileageData

/**
 * Mid-card slice with side borders only, no bottom border or corner radius. Its body comes
 * entirely from PendingMileageCard with index, section and count.
 */
class PointSectionRow(
    private val index: Int,
    private val section: UsersMileageData.PendingMileagesBean,
    private val count: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only start and end border widths are given, so stacked slices join into one continuous
        // card, and the bottom edge is left for a later row to close.
        BorderedBox.Content(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            startBorderWidth = 1.5.dp,
            endBorderWidth = 1.5.dp,
            borderColor = Color(0xFFF2F3F5),
            backgroundColor = Color(0xFFFFFFFF),
            content = { PendingMileageCard(index, section, count) }
        )
    }
}
