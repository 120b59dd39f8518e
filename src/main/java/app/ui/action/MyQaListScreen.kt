package app.ui.action

import actionsheet.InquiryItem
import actionsheet.PairCallback
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.base.ui.BaseComposeScreen
import app.base.ui.showRefreshableContent
import app.navigation.UiEvent
import app.theme.AppColors
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * My product Q&A list: each of my inquiries with its product and, opened, its answer. A tap on an
 * inquiry opens or closes its answer, its delete asks to confirm first, and its product's picture
 * opens the product page.
 */
class MyQaListScreen(tracker: PaybackComponent, val viewModel: ItemListViewModel, activityViewModel: MainViewModel) : BaseComposeScreen() {

    override fun getNavigator() = viewModel

    /** The view model's toasts (a deleted inquiry, a failed request). */
    @Composable
    fun observeEffects() {
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.collect {
                when (it) {
                    is InquiryEffect.ShowToast -> UiEvent.ShowToastEvent(it.message).postEvent()
                }
            }
        }
    }

    @Composable
    override fun composeContent() {
        observeEffects()
        listContent(viewModel.stateFlow)
    }

    @Composable
    fun listContent(state: InquiryUiState) {
        val inquiries = state.inquiriesListData.resolveValue(this)
        showRefreshableContent(modifier = Modifier.fillMaxSize().background(color = AppColors.background, RectangleShape)) {
            items(inquiries.size) { index ->
                val item = inquiries[index]
                InquiryItem(
                    item.dataBean,
                    item.isOpened,
                    ActionItemBuilder(),
                    { PairCallback(it, ConfirmDeleteInquiry(this@MyQaListScreen)).invoke() },
                    InquiryClickAction(this@MyQaListScreen),
                )
            }
        }
    }
}
