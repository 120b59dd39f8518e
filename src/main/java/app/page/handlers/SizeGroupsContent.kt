/*
 * Renders one size group from a list of groups inside a padded content box, handing that group's
 * items and the owning size selection screen to ItemListRenderer.
 */
package app.page.handlers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.showContentBox
import brandi.response.ReviewAdditionalInfoData.DataBean

class SizeGroupsContent(
    private val sizeGroups: ArrayList<List<DataBean>>,
    private val screen: ReviewSizeSelectionScreen
) {

    // Renders the size group at the given list position.
    @Composable
    fun render(index: Int) {
        // The index must lie within sizeGroups; an out-of-range value throws
        // IndexOutOfBoundsException.
        val sizeGroup = sizeGroups[index]
        showContentBox(
            Modifier.padding(horizontal = 16.dp),
            3
        ) {
            ItemListRenderer(sizeGroup, screen)
        }
    }
}
