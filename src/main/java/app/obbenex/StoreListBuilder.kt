/*
 * Fills the store screen's lazy list. If any bookmarked seller exists, each one gets a spacer, a
 * sticky title header and, when it has an id and items, its products in rows of three. Only when
 * that list is empty are recommended sellers shown, each as an info item, a thumbnail item and a
 * divider between stores. With both lists empty nothing is added.
 */
package app.obbenex

import app.dialog.ActionHandler2
import app.base.ui.chunked
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.ExperimentalFoundationApi
import brandi.response.BookMarkRoute.Seller

class StoreListBuilder(
    private val bookmarkedSellerList: List<Seller>,
    private val recommendedSellerList: List<Seller>,
    private val viewModel: ObbeNexScreen,
    private val listScope: FilterRepositoryHolder,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listGraph: LazyListScope) {
        if (bookmarkedSellerList.isNotEmpty()) {
            bookmarkedSellerList.forEachIndexed { storeIndex, sellerListItem ->

                val itemKey = sellerListItem.sellerId
                // Keys embed the seller id, so a repeated id in the bookmarked list gives
                // duplicate keys, and the lazy list throws on those.
                listGraph.item(key ="SPACER-$itemKey", contentType = null) {
                    SpacerItem(storeIndex)
                }

                // The header stays pinned at the top while its seller's rows scroll under it.
                listGraph.stickyHeader(
                    key = "STORE_TITLE-$itemKey",
                    contentType = null,
                )
                {
                    StickyStoreHeader(
                        storeIndex,
                        listScope,sellerListItem,viewModel
                    )

                }

                val productList = sellerListItem.items
                // A seller with no id or no items still gets its spacer and header, just no
                // product rows.
                if (itemKey != null && productList != null) {
                    // Products are shown in rows of three
                    val chunkedList = chunked(3, productList)
                    // One lazy item is added per chunk; the key lambda, the content-type lambda
                    // and the content all index the same chunkedList.
                    listGraph.items(
                        chunkedList.size,
                        ItemKeyLambda(ActionHandler2(1, sellerListItem), chunkedList),
                        ContentTypeLambda(chunkedList)
                    ) { index ->

                        ProductItemContent(
                            chunkedList,
                            index,
                            sellerListItem,
                            viewModel, listScope,
                        )

                    }
                }
            }
        } else if (recommendedSellerList.isNotEmpty()) {
            // Only for BOOKMARKED_STORE, an empty unkeyed item comes before the recommended
            // stores.
            if (viewModel.args.titleType == ObbeNexETitleType.BOOKMARKED_STORE) {
                listGraph.item(key = null, contentType = null) {

                }
            }
            // Recommended keys use list position, not seller id; the thumbnail key matches the one
            // RecommendedStoreThumbnail builds.
            recommendedSellerList.forEachIndexed { index, sellerdata ->
                listGraph.item(
                    key = "storeInfo$index",
                    contentType = "RECOMMEND STORE INFO"
                ) {

                    RecommendedStoreInfo(
                        listScope,viewModel, sellerdata, index)

                }
                listGraph.item(
                    key = "storeThumbnail$index",
                    contentType = "RECOMMEND STORE THUMBNAIL"
                ) {

                    RecommendedStoreThumbnail(
                        viewModel,index,listScope, sellerdata)

                }

                // With three recommended stores, dividers follow indexes 0 and 1 but not index 2,
                // the last.
                val showDivider = index != recommendedSellerList.lastIndex
                if (showDivider) {
                    listGraph.item(key = null, contentType = null) {
                        commonDivider()
                    }
                }
            }
        }
    }
}
