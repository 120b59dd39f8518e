package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.brandicorp.brandi3.R
import app.compose.mypage.MenuItem

/**
 * The "비회원 주문조회" menu row, routed through [action].
 */
internal fun OrderLookupItem(
    action: ItemSelectAction,
): @Composable LazyItemScope.() -> Unit = {
    MenuItem(
        "비회원 주문조회",
        Category.Delivery,
        R.drawable.ic_delivery_line_r,
        action = action
    )
}
