package app.home.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each divider is built once, on first access to this object, and every column build reuses it.
 */
internal object HomeDividers {

    val initialDivider = composableLambdaInstance(-1308171513, false, HomeDividerItemOne) as @Composable LazyItemScope.() -> Unit

    val topBannerDivider = composableLambdaInstance(-501147663, false, HomeDividerItemTwo) as @Composable LazyItemScope.() -> Unit

    val topBannerEndDivider = composableLambdaInstance(-1325589719, false, HomeDividerItemThree) as @Composable LazyItemScope.() -> Unit

    val todayBannerDivider = composableLambdaInstance(-221211963, false, HomeDividerItemFour) as @Composable LazyItemScope.() -> Unit

    val todayBannerEndDivider = composableLambdaInstance(-1185061747, false, HomeDividerItemFive) as @Composable LazyItemScope.() -> Unit
}
