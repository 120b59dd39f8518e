/*
 * Lays out filter keyword buttons two per row inside a padded panel and reports the tapped entity
 * through onChange.
 */
package app.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import brandi.response.FilterEntity
import app.theme.AppColors

@Composable
fun KeywordChips(
    items: List<FilterEntity>,
    selected: List<FilterEntity>,
    onChange: (FilterEntity) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.panelBackground)
            .padding(start = 16.dp, top = 6.dp, end = 10.dp, bottom = 2.dp)
    ) {
        // chunked(2) groups the items in pairs, so five items give rows of 2, 2 and 1.
        val chunked = items.chunked(2)
        chunked.forEach {
            Row {
                // A button is drawn blue when the selected list contains its entity, compared by
                // equality.
                it.forEach {
                    // Entities without a name are skipped, which can leave a row with one button
                    // or none.
                    it.name?.let { name ->
                        actionButton(
                            text = name,
                            onClick = { onChange(it) },
                            isBlue = selected.contains(it)
                        )
                    }
                }
            }
        }
    }
}
