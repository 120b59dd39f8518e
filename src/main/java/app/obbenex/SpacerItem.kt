/*
 * Draws the full-width gap that StoreListBuilder puts before each bookmarked store's header.
 */
package app.obbenex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun SpacerItem(
    storeIndex : Int,
) {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(
                if (storeIndex == 0) {
                    4.dp
                } else {
                    8.dp
                }
            )
            .background(
                if (storeIndex == 0) {
                    AppColors.background
                } else {
                    AppColors.sectionDivider
                }
            )
    )
}
