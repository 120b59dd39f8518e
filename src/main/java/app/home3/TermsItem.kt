/*
 * Renders the terms menu row with a fixed title literal, the Term category icon and a divider,
 * passing the shared navigator callback as its serviceCall.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.mypage.MenuItem

class TermsItem(
    private val navigator: ActionCallback,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuItem(
            title = "\uc774\uc6a9\uc57d\uad00",
            icon = Category.Term,
            divider = true,
            serviceCall = navigator
        )
    }
}
