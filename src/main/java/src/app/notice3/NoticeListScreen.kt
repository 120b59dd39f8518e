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
import app.compose.lambda.ThreeSlotBar
import app.theme.AppColors
import app.navigation.NavigationEvent
import com.brandicorp.brandi3.R
import common.EmptyContentInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import lazylist.rememberFilterRepositoryHolder
import tracking.BreadcrumbSource

class NoticeListScreen(
    tracker: PaybackComponent,
    override val viewModel: NoticeListViewModel
) : BaseComposeScreen() {
    override fun getEvents(): BreadcrumbSource = NavItem.NoticeDetail

    @Composable
    override fun topBar() {
        ThreeSlotBar(
            toolbarPreview = NoticePreviews.toolbarPreview,
            titlePreview = NoticePreviews.titlePreview
        )
    }

    @Composable
    fun observeEffects() {
        // Keyed on effectFlow, so collection restarts only if that flow instance changes. Each
        // emitted effect triggers navigation once.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.onEach { action ->
                when (action) {
                    is NoticeAction.GoToNoticeDetail -> {
                        NavigationEvent.GoToNoticeDetailFragmentEvent(action.noticeId).navigate()
                    }
                }
            }.collect()
        }
    }

    @Composable
    override fun footer() {
        // Leaves 100dp of empty space below the last notice.
        Spacer(Modifier.height(100.dp).fillMaxWidth())
    }

    @Composable
    override fun composeContent() {
        // Every NoticeType becomes a selectable category, in enum declaration order.
        val noticeTypes = enumValues<NoticeType>().toMutableList()
        val state = viewModel.noticeListState
        // One holder feeds both the refreshable list state and the category selector.
        val listState = rememberFilterRepositoryHolder()
        observeEffects()
        showRefreshableContent (
            modifier = Modifier.fillMaxWidth().background(AppColors.background),
            emptyContent = EmptyContentInfo(
                text = "등록된 공지가 없습니다.",
                iconRes = R.drawable.ic_default_exclamation
            ),
            isPullToRefreshEnabled = true,
            itemList = NoticeListContentBuilder (
                listState, noticeTypes, state, screen = this@NoticeListScreen
            ),
            state = listState,
        )
    }

    // 공지 상세 이동 이벤트 전달
    fun goToNoticeDetail(noticeId: Int) {
        // Clicks go through the view model. It answers with a GoToNoticeDetail effect, which
        // observeEffects turns into navigation.
        viewModel.sendEvent(NoticeListEvent.ClickNotice(noticeId))
    }
}
