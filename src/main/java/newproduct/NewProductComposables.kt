package newproduct

import androidx.compose.foundation.layout.d
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.HeaderText
import theme.ColorScheme

internal object NewProductComposables {
    val contentComposable: @Composable (LazyItemScope.() -> Unit) = {
        HeaderText(
            Modifier.d(1f),
            ColorScheme.headerColor
        )
    }
}
