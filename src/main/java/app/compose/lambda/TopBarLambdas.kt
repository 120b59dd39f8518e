package app.compose.lambda

import androidx.compose.runtime.Composable

/** Shared top bar slots. */
object TopBarLambdas {

    /** The end slot of the tab pagers' top bars: the cart icon with its count badge. */
    val endContent: @Composable () -> Unit = {
        CartIconWithBadge()
    }
}
