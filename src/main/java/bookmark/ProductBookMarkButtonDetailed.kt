package bookmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelStoreOwner
import app.data.mapper.toProductTableFromDetail
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import brandi.response.ProductListData
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * A product's bookmark (wish) button: the filled or outlined wish icon, and in the detailed form
 * the bookmark count below it. A tap saves the product's bookmark, or deletes it when it is
 * bookmarked; source is passed on as the request's referral.
 */
@Composable
fun ProductBookMarkButtonDetailed(
    product: ProductListData.ProductDataBean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    isDetailed: Boolean = false,
    source: String? = null,
) {
    // The activity scopes the view model, so every button in it sees the same bookMarkState.
    val mainViewModel = koinViewModel<MainViewModel>(
        viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
    )
    val isWished = remember(product.id) { mutableStateOf(product.checkBookmarked()) }
    val wishCount = remember(product.id) { mutableStateOf(product.getAdjustedBookmarkCount()) }

    // Bookmark changes of this product made anywhere in the app are shown here as well.
    LaunchedEffect(product.id) {
        mainViewModel.bookMarkState.onEach { state ->
            if (state.productsId == product.id) {
                isWished.value = state.isProductsBookMark
                wishCount.value = product.getAdjustedBookmarkCount()
            }
        }.collect()
    }

    Column(
        modifier = modifier
            .clickable(onClick = {
                mainViewModel.postProductBookmark(
                    isDelete = isWished.value,
                    productDataTable = product.toProductTableFromDetail(),
                    isVisibleToast = true,
                    trackerType = null,
                    folderId = product.folderId,
                    referral2 = source
                )
            })
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(
                if (isWished.value) R.drawable.ic_wish_fill_s else R.drawable.ic_wish_line_s
            ),
            contentDescription = null
        )
        if (isDetailed) {
            PretendardText(
                text = PriceFormatter.format(value = wishCount.value),
                style = AppTheme.typography.caption.copy(
                    color = if (isWished.value) AppColors.bookMarkActive else Color(0xFFACB3BD)
                )
            )
        }
    }
}
