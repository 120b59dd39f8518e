package app.compose.bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.data.mapper.toProductTable
import app.navigation.BookmarkEvent
import app.ui.extension.clickable
import brandi.response.BookMarkRoute.OrderModelGroup
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The heart on a recent-product card, after the product card's button: the shown state follows
 * MainViewModel.bookMarkState for this product's code (ProductBookMarkCollector), a tap posts
 * ChangeProductsBookmarksEvent. Nothing is drawn when visible is false.
 */
@Composable
fun ProductBookMarkButton(
    productData: OrderModelGroup,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(end = 8.dp, bottom = 8.dp),
    size: Int = 24,
    onBookmarkChanged: ((Boolean) -> Unit)? = null,
    visible: Boolean = true,
) {
    if (!visible) return
    // The activity scopes the view model, so every button in it observes the same bookMarkState.
    val mainViewModel = koinViewModel<MainViewModel>(
        viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
    )
    val isBookmarked = remember(productData.productCode) { mutableStateOf(productData.isBookmark) }
    LaunchedEffect(mainViewModel, productData.productCode) {
        ProductBookMarkCollector(mainViewModel, productData, isBookmarked, onBookmarkChanged).collect()
    }
    Image(
        painter = painterResource(
            if (isBookmarked.value) R.drawable.ic_wish_fill_s else R.drawable.ic_wish_line_s
        ),
        contentDescription = null,
        modifier = modifier
            .padding(contentPadding)
            .size(size.dp)
            .clickable {
                // true removes the bookmark, false adds it.
                BookmarkEvent.ChangeProductsBookmarksEvent(toProductTable(productData), isBookmarked.value).postEvent()
            }
    )
}
