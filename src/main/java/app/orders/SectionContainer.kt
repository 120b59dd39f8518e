/*
 * Wraps caller content in a column inset 24dp left and right and 16dp top and bottom.
 */
package app.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SectionContainer(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        content()
    }
}
