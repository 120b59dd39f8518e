package app.compose.bookmark

import analytics.payback.NavItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.data.mapper.toProductTableFromDetail
import app.navigation.BookmarkEvent
import app.navigation.Navigator
import app.ui.extension.clickable
import brandi.response.ProductListData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The bookmark (wish) button on a product card. A tap asks for the product's bookmark to be added,
 * or removed when it is already set; the shown state follows the activity's bookMarkState, and
 * onBookmarkChanged gets the state shown before each change (as ProductBookMarkCollector does).
 * navigator, when given, is told of the product after a tap that adds the bookmark.
 */
@Composable
fun ProductBookMarkButton(
    productData: ProductListData.ProductDataBean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(end = 8.dp, bottom = 8.dp),
    size: Int = 24,
    trackingKey: String? = null,
    tracker: NavItem? = null,
    onBookmarkChanged: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    columnKey: String? = null,
    listState: LazyListState? = null,
    navigator: Navigator? = null,
    screenName: String? = null,
) {
    // The activity scopes the view model, so every button in it observes the same bookMarkState.
    val mainViewModel = koinViewModel<MainViewModel>(
        viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
    )
    val isBookmarked = remember { mutableStateOf(productData.checkBookmarked()) }
    val currentProductId = rememberUpdatedState(productData.id)

    // Re-seeded only when another product takes this button's place.
    LaunchedEffect(productData.id) {
        isBookmarked.value = productData.checkBookmarked()
    }
    LaunchedEffect(mainViewModel) {
        mainViewModel.bookMarkState.collect { state ->
            if (state.productsId == currentProductId.value && isBookmarked.value != state.isProductsBookMark) {
                onBookmarkChanged?.invoke(isBookmarked.value)
                isBookmarked.value = state.isProductsBookMark
            }
        }
    }

    Image(
        painter = painterResource(
            if (isBookmarked.value) R.drawable.ic_wish_fill_s else R.drawable.ic_wish_line_s
        ),
        contentDescription = null,
        modifier = modifier
            .padding(contentPadding)
            .size(size.dp)
            .clickable(enabled = enabled) {
                val wasBookmarked = isBookmarked.value
                // true removes the bookmark, false adds it.
                BookmarkEvent.ChangeProductsBookmarksEvent(
                    productData.toProductTableFromDetail(),
                    wasBookmarked,
                    tracker,
                ).postEvent()
                if (!wasBookmarked) {
                    navigator?.navigate(productData)
                }
            }
    )
}
