/*
 * Wraps one notice as a lazy-list item that draws it with NoticeContent and forwards its click
 * actions.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.refund.ui.NoticeContent
import app.response.NoticeData

class ExchangeItemContent(
    private val exchangeItem: NoticeData.Notice,
    private val actions: NoticeInfoClickAction
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        NoticeContent(exchangeItem, actions)
    }
}
