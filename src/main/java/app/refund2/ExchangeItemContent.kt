package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.refund.ui.NoticeContent
import brandi.response.RefundResponseData

class ExchangeItemContent(
    private val exchangeItem: RefundResponseData.Notice,
    private val actions: NoticeInfoClickAction
) : ComposableAdapter {

    /**
     * The LazyItemScope argument is ignored; only the notice and its click actions are passed on.
     */
    @Composable
    override fun LazyItemScope.Content() {
        NoticeContent(exchangeItem, actions)
    }
}
