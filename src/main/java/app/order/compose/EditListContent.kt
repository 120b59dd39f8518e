/*
 * Fills a LazyListScope with the edit-mode list: a sticky header above the selectable products, a
 * spacer, one selection row per product and a trailing placeholder. The header and every row get
 * the same item list, the same selected-id set and the same screen callbacks, so they all read one
 * selection set. An empty list emits nothing at all, not even the header.
 */
package app.order.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.ExperimentalFoundationApi
import brandi.response.ProductListData

import java.util.HashSet

import kotlin.Unit

@OptIn(ExperimentalFoundationApi::class)
class EditListContent(
    private val editItems: List<ProductListData.ProductDataBean>,
    private val selectedIds: HashSet<String>,
    private val callbacks: SoldOutEditComposeScreen
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        if (editItems.isNotEmpty()) {
            scope.stickyHeader(key = "stickyHeader",
                contentType = "stickyHeader_EditHeader",
                content = {
                    SoldOutEditHeader(
                        selectedIds = selectedIds,
                        products = editItems,
                        screen = callbacks,
                    )
                }
            )
            scope.item {
                SoldOutComposables.Spacer()
            }
            // These rows have no key, so Compose identifies them by position. The shared
            // contentType of 0 lets any row's composition be reused for any other.
            scope.items(
                count = editItems.size,
                contentType = { 0 }
            ) { idx ->
                SelectedProductRow(products =  editItems, idx =  idx, selectedIds = selectedIds, screen =  callbacks)
            }
            scope.item{
                SoldOutComposables.PlaceHolder()
            }
        }
    }
}
