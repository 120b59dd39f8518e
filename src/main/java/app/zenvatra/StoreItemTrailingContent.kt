package app.zenvatra

import androidx.compose.runtime.Composable
import app.compose.bookmark.SellerBookMarkButton
import brandi.response.BookMarkRoute

/** The end of a bookmarked store's row: the store's bookmark button. */
class StoreItemTrailingContent(
    private val store: BookMarkRoute.Seller,
    private val screen: ZenvaTraScreen
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SellerBookMarkButton(sellerData = store, navItem = screen.getTrackingInfo())
    }
}
