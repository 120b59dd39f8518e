package app.ui.items

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/**
 * Calls onVisible each time the item keyed itemKey comes into the list's viewport (not when it
 * leaves), through ImpressionItemEffect.
 */
@Composable
fun ListItemVisibilityEffect(itemKey: String, listState: LazyListState, onVisible: () -> Unit) {
    ImpressionItemEffect(itemKey, listState) { visible ->
        if (visible) onVisible()
    }
}
