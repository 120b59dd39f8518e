/*
 * Two list building blocks drawn with the app's theme: a header that pads the caller's content
 * into a full-width row and can underline it, and a tab row that splits its width into equal
 * shares, one per tab.
 */
package commonui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import kotlinx.collections.immutable.ImmutableList

/** A list's header row (content), with a divider under it when showBottomDivider. */
@Composable
fun ListHeader(showBottomDivider: Boolean, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) { content() }
        if (showBottomDivider) {
            // A 1dp line in AppColors.divider, below the padded row and outside its padding, so it
            // spans the full width.
            Divider(color = AppColors.divider, thickness = 1.dp)
        }
    }
}

/** The folder's tabs side by side; the selected one in selectedColor, a tap calls onTabClick. */
@Composable
fun <T> FolderTabRow(
    tabs: ImmutableList<T>,
    selectedTab: T,
    onTabClick: (T) -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
) {
    Row(Modifier.fillMaxWidth()) {
        // Each tab gets weight 1f, so 3 tabs take a third of the row each; the label is
        // tab.toString(), and every tab equal to selectedTab gets selectedColor.
        tabs.forEach { tab ->
            PretendardText(
                text = tab.toString(),
                color = if (tab == selectedTab) selectedColor else unselectedColor,
                modifier = Modifier.weight(1f).padding(vertical = 12.dp).clickable { onTabClick(tab) },
            )
        }
    }
}
