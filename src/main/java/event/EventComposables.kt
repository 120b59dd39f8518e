/*
 * Draws a full-width, 40dp block in the app background colour, which the event list adds after its
 * last banner as bottom space.
 */
package event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
internal fun SpacerItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(AppColors.background)
    )
}
