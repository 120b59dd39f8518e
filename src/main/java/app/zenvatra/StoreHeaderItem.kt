package app.zenvatra

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.reorder.ReorderState
import app.response.SellerModels
import app.runtime.ComposableLambdaFactory
import app.text.KeyBuilder
import com.google.gson.internal.m_2

class StoreHeaderItem(
    private val position: Int,
    private val state: BookmarkedState,
    private val viewModel: ZenvaTraScreen,
    private val storeItem: SellerModels.SellerEntity,
    private val callbacks: ReorderState,
    private val editMode: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 0xE) == 0) {
            // The scope change is checked only when the caller left those flag bits unset.
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if ((flags and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The key comes from the store id, so reordered items keep state tied to their store.
            val key = KeyBuilder.build("StoreId", storeItem.id)
            // The numeric key identifies this lambda to the composer. Changing it makes it a
            // different group.
            val content = ComposableLambdaFactory.create(
                composer,
                22235557,
                ReorderableStoreItem(position, state, viewModel, storeItem, callbacks, editMode)
            )
            m_2.b(scope, callbacks, key, content, composer, (flags and 0xE) or 0x180000)
        }
    }
}
