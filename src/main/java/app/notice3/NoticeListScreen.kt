/*
 * Compose screen for the notice list. It draws a title bar with a back button and a refreshable,
 * swipeable list that NoticeListContentBuilder builds from the view model's state. A tap goes from
 * goToNoticeDetail to the view model as an event. The view model answers with a GoToNoticeDetail
 * effect, and observeEffects turns each effect into a navigation event, so navigation always
 * passes through the view model.
 */
package app.notice3

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.showRefreshableContent
import app.compose.lambda.BackButton
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.TitleText
import app.theme.AppColors
import app.navigation.NavigationEvent2
import com.brandicorp.brandi3.R
import app.model.EmptyState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.base.list.rememberFilterRepositoryHolder
import tracking.BreadcrumbSource

class NoticeListScreen(
    tracker: PaybackComponent,
    val viewModel: NoticeListViewModel
) : BaseComposeScreen() {
    override fun getNavigator() = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.NoticeDetail

    @Composable
    override fun TopBar() {
        ThreeSlotBar(
            first = { BackButton() },
            second = { TitleText(titleText = "공지사항") }
        )
    }

    @Composable
    fun observeEffects() {
        // The effect is keyed on the flow instance, so collection starts once and restarts only if
        // the view model exposes a different flow. Collection is cancelled when this leaves the
        // composition.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.onEach { action ->
                when (action) {
                    is NoticeAction.GoToNoticeDetail -> {
                        NavigationEvent2.GoToNoticeDetailFragmentEvent(action.noticeId).navigate()
                    }
                }
            }.collect()
        }
    }

    @Composable
    fun footer() {
        Spacer(Modifier.height(100.dp).fillMaxWidth())
    }

    @Composable
    override fun composeContent() {
        // Every NoticeType value, in declaration order, becomes a category choice passed to the
        // content builder.
        val noticeTypes = enumValues<NoticeType>().toMutableList()
        val state = viewModel.noticeListState
        val listState = rememberFilterRepositoryHolder()
        // Called during composition so the effect collector is active whenever the content is
        // shown.
        observeEffects()
        showRefreshableContent (
            modifier = Modifier.fillMaxWidth().background(AppColors.background),
            emptyContent = EmptyState(
                message = "등록된 공지가 없습니다.",
                iconRes = R.drawable.ic_default_exclamation
            ),
            swipeEnabled = true,
            content = NoticeListContentBuilder (
                listState, noticeTypes, state, screen = this@NoticeListScreen
            ),
            listScrollState = listState,
        )
    }

    // 공지 상세 이동 이벤트 전달
    fun goToNoticeDetail(noticeId: Int) {
        // This does not navigate by itself; the view model turns the event into a GoToNoticeDetail
        // effect that observeEffects handles.
        viewModel.sendEvent(NoticeListEvent.ClickNotice(noticeId))
    }
}
