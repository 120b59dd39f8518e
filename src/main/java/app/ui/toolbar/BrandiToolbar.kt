package app.ui.toolbar

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import app.compose.lambda.BackButton
import app.compose.lambda.CartIconWithBadge
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.TitleText

/**
 * The plain page toolbar: a back arrow (system back), the title in the middle when there is one,
 * and the cart icon with its count.
 */
@Composable
fun BrandiToolbar(title: String?, showBack: Boolean, showCart: Boolean) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    ThreeSlotBar(
        first = {
            if (showBack) {
                BackButton(onClick = { backDispatcher?.onBackPressed() })
            }
        },
        second = title?.let { text -> { TitleText(titleText = text) } },
        third = if (showCart) ({ CartIconWithBadge() }) else null,
    )
}
