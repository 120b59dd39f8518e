/*
 * Tracks the key of the first visible list item into selectedKey. The snapshot flow re-reads
 * firstVisibleItem whenever the state it reads changes, and nulls are dropped.
 * EnabledFilterCollector passes each item to SellerFilterKeySetter only while loading is true.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class SellerFilterKeyCollector(
    private val interactor: FilterRepositoryHolder,
    private val loading: MutableState<Boolean>,
    private val selectedKey: MutableState<Any>,
) {
    /**
     * Suspends for as long as the collecting coroutine lives, since the snapshot flow never
     * completes on its own.
     */
    suspend operator fun invoke() {
        snapshotFlow { interactor.firstVisibleItem() }.filterNotNull()
            .collect(EnabledFilterCollector(SellerFilterKeySetter(selectedKey), loading))
    }

    class SellerFilterKeySetter(private val selectedKey: MutableState<Any>): FlowCollector<LazyListItemInfo> {
        override suspend fun emit(value: LazyListItemInfo) {
            selectedKey.value = value.key
        }
    }
}
