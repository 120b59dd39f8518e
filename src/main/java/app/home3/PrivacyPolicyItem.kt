package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.mypage.MenuItem

/**
 * The 개인정보처리방침 menu row, without a leading icon, routed through [action].
 */
internal fun PrivacyPolicyItem(
    action: ItemSelectAction,
): @Composable LazyItemScope.() -> Unit = {
    MenuItem(
        "개인정보처리방침",
        Category.PersonalTerm,
        isLastInGroup = true,
        action = action
    )
}
