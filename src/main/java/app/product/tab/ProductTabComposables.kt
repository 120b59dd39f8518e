package app.product.tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.graphics.BaseColors
import app.theme.AppColors
import androidx.compose.material3.Divider

internal object ProductTabComposables {

    /**
     * Each item draws one divider.
     */
    val firstTab: @Composable LazyItemScope.() -> Unit = {
        // This divider is the only one at 6dp and the only one using BaseColors instead of
        // AppColors.divider.
        Divider(thickness = 6.dp, color = BaseColors.c002aff)
    }

    /**
     * Like the first item, with a 14dp divider.
     */
    val secondTab: @Composable LazyItemScope.() -> Unit = {
        Divider(thickness = 14.dp, color = AppColors.divider)
    }

    /**
     * The same, with a 36dp divider.
     */
    val thirdTab: @Composable LazyItemScope.() -> Unit = {
        Divider(thickness = 36.dp, color = AppColors.divider)
    }

    /**
     * The same, with a 20dp divider.
     */
    val fourthTab: @Composable LazyItemScope.() -> Unit = {
        Divider(thickness = 20.dp, color = AppColors.divider)
    }

    /**
     * The same, with a 40dp divider.
     */
    val fifthTab: @Composable LazyItemScope.() -> Unit = {
        Divider(thickness = 40.dp, color = AppColors.divider)
    }

}
