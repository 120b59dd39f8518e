package storedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.category3.FilterTab
import app.category3.SortButton
import app.coupon5.CouponDownloadBar
import app.model.NoItemHolderData
import app.navigation.NavigationEvent2
import app.proto.NonBlankText
import brandi.response.BookMarkRoute
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.sortTitle

/** What the store detail list shows when it has no item: the message, an icon (0 for none) and its top margin. */
fun EmptyHolderData(message: String, iconResId: Int = 0, topMargin: Int = 0): NoItemHolderData =
    NoItemHolderData(title = message, image = iconResId, marginTop = topMargin)

/** The seller as a tracking model: the seller id, with the list context set by the caller. */
fun BookMarkRoute.Seller.toProductModel(): NonBlankText = NonBlankText(id)

/** The tracking model's fields under the names the store detail screen sets them by. */
internal var NonBlankText.source: analytics.payback.NavItem?
    get() = item
    set(value) { item = value }
internal var NonBlankText.position: Int
    get() = index
    set(value) { index = value }
internal var NonBlankText.scope: app.filter.ProductFilter?
    get() = state
    set(value) { state = value }
internal var NonBlankText.label: String?
    get() = title
    set(value) { title = value }

/** The store's coupon bar: a tap opens the store's coupon screen (its result reloads the seller). */
@Composable
fun CouponDownloadButton(sellerId: String, canDownload: Boolean) {
    CouponDownloadBar(canDownload = canDownload) {
        NavigationEvent2.GoToStoreCouponEvent(sellerId).navigate()
    }
}

/**
 * The search field over the store's products: typing updates the pending keyword, the search
 * action searches it, and clearing drops the search.
 */
@Composable
fun StoreSearchBar(screen: StoreDetailScreen, state: StoreDetailState) {
    val keyword = state.tmpSearchKeyword.getOn(screen) ?: TextFieldValue()
    val viewModel = screen.viewModel
    app.ui.compose3.SearchTextField(
        value = keyword,
        modifier = androidx.compose.ui.Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            .height(40.dp)
            .fillMaxWidth()
            .background(app.theme.AppColors.searchFieldBackground, RoundedCornerShape(8.dp)),
        onValueChange = { viewModel.sendEvent(ViewAction.Search.UpdateTmpQuery(it)) },
        placeholder = "스토어 내 상품 검색",
        keyboardActions = androidx.compose.foundation.text.KeyboardActions(
            onSearch = { viewModel.sendEvent(ViewAction.Search.SearchQuery(keyword.text)) }
        ),
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(
            imeAction = androidx.compose.ui.text.input.ImeAction.Search
        ),
        singleLine = true,
        contentPadding = PaddingValues(horizontal = 12.dp),
    )
}

/** The sort row over the store's products; the sort button opens the order filter with the store's filter. */
@Composable
fun ProductFilterBar(screen: StoreDetailScreen, state: StoreDetailState) {
    val productFilter = state.productFilter.getOn(screen)
    FilterTab(
        showDivider = false,
        trailingContent = {
            Row {
                SortButton(
                    onClick = { screen.viewModel.sendEvent(ViewAction.CategoryClick.AllCategoryClick) },
                    text = productFilter.sortTitle(),
                )
            }
        },
    )
}
