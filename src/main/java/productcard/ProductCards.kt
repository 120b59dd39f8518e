package productcard

import analytics.payback.NavItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import brandi.response.ProductListData
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import logmapper.ProductLog

/** What a tap on a product card does. */
fun interface ProductCardListener {
    fun onProductClick(product: ProductListData.ProductDataBean)
}

/** The tag over a card's picture. */
enum class ProductTagType { None, TodayTag }

/** How many cards a grid row holds. */
enum class ProductColumnType { THREE }

/** The card's text styles: soldOutTextFontStyle for the sold-out mark. */
data class ProductCardFontStyle(
    val soldOutTextFontStyle: TextStyle = AppTheme.typography.Label,
)

/** A product in a grid: picture, name and price; a tap goes to listener. */
@Composable
fun ProductCard(
    position: Int,
    column: Int,
    product: ProductListData.ProductDataBean,
    tagType: ProductTagType,
    columnType: ProductColumnType,
    productLog: ProductLog,
    listener: ProductCardListener?,
    fontStyle: ProductCardFontStyle,
    lazyListState: LazyListState,
    logId: String,
    navItem: NavItem,
) {
    ProductCell(product, listener, fontStyle)
}

/** A recommended product in the empty folder's grid. */
@Composable
fun RecommendProductCard(
    position: Int,
    logId: String,
    column: Int,
    product: ProductListData.ProductDataBean,
    tagType: ProductTagType,
    navItem: NavItem,
    lazyListState: LazyListState,
    productLog: ProductLog,
    isBookmarkVisible: Boolean,
    screenName: String?,
) {
    ProductCell(product, null, ProductCardFontStyle())
}

/**
 * A bookmarked product that can be ticked: while isSelectionVisible its tick shows, fading in with
 * selectionProgress (0 unselected, 1 selected). A tap goes to listener in edit mode too (there it
 * ticks the product).
 */
@Composable
fun SelectableProductCard(
    product: ProductListData.ProductDataBean,
    position: Int,
    column: Int,
    logId: String,
    lazyListState: LazyListState,
    listener: ProductCardListener?,
    screenName: String?,
    isEditMode: Boolean,
    isSelected: Boolean,
    isSelectionVisible: Boolean,
    selectionProgress: Float,
) {
    Box {
        ProductCell(product, listener, ProductCardFontStyle())
        if (isSelectionVisible) {
            Image(
                painter = painterResource(R.drawable.ic_bds_cb_round_checked),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).alpha(selectionProgress),
            )
        }
    }
}

@Composable
private fun ProductCell(
    product: ProductListData.ProductDataBean,
    listener: ProductCardListener?,
    fontStyle: ProductCardFontStyle,
) {
    Column(
        Modifier
            .padding(4.dp)
            .clickable(enabled = listener != null) { listener?.onProductClick(product) },
    ) {
        AsyncImage(
            model = product.image_thumbnail_url ?: product.image_url,
            contentDescription = product.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
        )
        ProductNameAndPrice(product)
        if (product.is_sold_out) {
            PretendardText(text = "품절", style = fontStyle.soldOutTextFontStyle)
        }
    }
}

/** A product cell's name (one line) and price (the sale price, else the price), as the folder screens' cells show them. */
@Composable
fun ProductNameAndPrice(product: ProductListData.ProductDataBean) {
    PretendardText(
        text = product.name,
        modifier = Modifier.padding(top = 6.dp),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.Label.copy(color = AppColors.TextPrimary),
    )
    PretendardText(
        text = "${PriceFormatter.format(product.sale_price.toIntOrNull() ?: product.price.toIntOrNull() ?: 0)}원",
        style = AppTheme.typography.Label.copy(color = AppColors.TextPrimary),
    )
}
