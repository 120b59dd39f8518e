/*
 * Renders the notice list from the given notices as one lazy-list entry, handing it
 * MyPageRefreshFunction as its callback, so the notice list's callback ends in
 * MyPageScreen.refresh.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.fragment.actions.NoticeList
import app.model.ServiceCenterState
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class NoticeListItem(
    private val items: List<ServiceCenterState.Notice>,
    private val onClick: MyPageRefreshFunction,
    screen: MyPageScreen,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        NoticeList(items, onClick)
    }
}
