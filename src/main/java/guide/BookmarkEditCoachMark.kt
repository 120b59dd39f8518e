package guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.extension.clickable

/** The wishlist edit guide over the whole screen; a tap hides it (onVisible(false)). */
@Composable
fun BookmarkEditCoachMark(onVisible: (Boolean) -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable { onVisible(false) },
    )
}
