package app.home.products

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each divider is built once, on first access to this object, and every column build reuses it.
 */
internal object HomeDividers {

    val initialDivider = composableLambdaInstance(-1308171513, false, HomeDividerItemOne)

    val topBannerDivider = composableLambdaInstance(-501147663, false, HomeDividerItemTwo)

    val topBannerEndDivider = composableLambdaInstance(-1325589719, false, HomeDividerItemThree)

    val todayBannerDivider = composableLambdaInstance(-221211963, false, HomeDividerItemFour)

    val todayBannerEndDivider = composableLambdaInstance(-1185061747, false, HomeDividerItemFive)
}
