package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button.ShoppingButtonHeight

/**
 * Closes an empty state that has no button: it keeps the space of the shopping button (and its
 * 16dp top gap) free, so the texts sit where they sit in the empty states with the button.
 */
@Composable
fun EmptyFooter() {
    Spacer(
        Modifier
            .padding(top = 16.dp)
            .height(ShoppingButtonHeight)
    )
}
