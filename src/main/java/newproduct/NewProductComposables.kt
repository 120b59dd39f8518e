package newproduct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppColors

internal object NewProductComposables {
    /** A 1 dp line in the divider color, where the root category row would be. */
    val contentComposable: @Composable (LazyItemScope.() -> Unit) = {
        Divider(
            thickness = 1.dp,
            color = AppColors.divider
        )
    }
}
