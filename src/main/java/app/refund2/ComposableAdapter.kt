package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One item of the exchange/refund list that draws itself inside the list's item scope.
 */
interface ComposableAdapter {

    @Composable
    fun LazyItemScope.Content()
}
