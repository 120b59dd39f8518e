package app.home.products

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each divider is built once, on first access to this object, and every column build reuses it.
 */
internal object HomeDividers {

    val initialDivider = composableLambdaInstance(false, -1308171513, HomeDividerItemOne)

    val topBannerDivider = composableLambdaInstance(false, -501147663, HomeDividerItemTwo)

    val topBannerEndDivider = composableLambdaInstance(false, -1325589719, HomeDividerItemThree)

    val todayBannerDivider = composableLambdaInstance(false, -221211963, HomeDividerItemFour)

    val todayBannerEndDivider = composableLambdaInstance(false, -1185061747, HomeDividerItemFive)
}
