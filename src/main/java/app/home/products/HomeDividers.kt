/*
 * Wraps each divider object in a LazyItemScope receiver lambda, so HomeLazyColumnBuilder can hand
 * it straight to item() as content. The lambdas are properties of an object, so each is created
 * once and the same instance is reused every time the column is rebuilt.
 */
package app.home.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

internal object HomeDividers {

    val initialDivider: @Composable LazyItemScope.() -> Unit = { HomeDividerItemOne(this) }

    val topBannerDivider: @Composable LazyItemScope.() -> Unit = { HomeDividerItemTwo(this) }

    val topBannerEndDivider: @Composable LazyItemScope.() -> Unit = { HomeDividerItemThree(this) }

    val todayBannerDivider: @Composable LazyItemScope.() -> Unit = { HomeDividerItemFour(this) }

    val todayBannerEndDivider: @Composable LazyItemScope.() -> Unit = { HomeDividerItemFive(this) }
}
