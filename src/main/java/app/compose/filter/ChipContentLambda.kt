/*
 * Renders a chip for each named category and highlights the one equal to the selected category.
 */
package app.compose.filter

import androidx.compose.runtime.Composable
import brandi.response.CategoryData
import app.dialog.filter.CategoryClickHandler

private class ChipContentLambda(
    private val items: List<CategoryData>,
    private val selected: CategoryData?,
    private val onClick: CategoryClickHandler
) {

    @Composable
    operator fun invoke() {
        items.forEach { item ->
            item.name?.let { name ->
                ChipItem(
                    chipText = name,
                    isSelected = selected == item,
                    onClick = ChipClick(onClick, item)
                )
            }
        }
    }
}
