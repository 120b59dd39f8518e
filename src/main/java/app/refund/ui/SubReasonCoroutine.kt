package app.refund.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/** Brings the sub reason field into view. */
@OptIn(ExperimentalFoundationApi::class)
internal fun subReasonCoroutine(
    dataSource: BringIntoViewRequester
): suspend CoroutineScope.() -> Unit = {
    dataSource.bringIntoView()
}
