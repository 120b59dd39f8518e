package app.order.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import app.compose.lambda.TitleText
import app.theme.AppColors
import brandi.response.ProductListData

/** Keys of the sold-out list's rows. */
object SoldOutListScreenConstants {
    /** Rows of similar products are keyed "product-<group>_<row>". */
    const val SOLD_OUT_ITEM_KEY_PREFIX = "product-"
}

/** The fixed pieces of the sold-out list: its top bar's title and the gap that closes each group. */
object SoldOutListComposables {
    /** The page's name ("품절") in the top bar; a missing name is drawn empty. */
    val titleContent: @Composable () -> Unit = {
        TitleText(titleText = NavItem.SoldOut.title ?: "")
    }

    /** The gap after a group's similar products, before the next sold-out product. */
    @Composable
    fun LoadMoreIndicator() {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .background(AppColors.backgroundColor, RectangleShape)
        )
    }
}

/**
 * A sold-out product pinned over its similar products: the dimmed product row of this package's
 * ProductItem, logged as seen under key.
 */
@Composable
fun SoldOutGroupHeader(
    product: ProductListData.ProductDataBean,
    index: Int,
    listState: LazyListState,
    key: String,
) {
    ProductItem(
        Modifier
            .fillMaxWidth()
            .background(AppColors.surface, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        product,
        index,
        NavItem.SoldOut,
        listState,
        key,
    )
}

/** The sticky header of group index: its sold-out product (the lowered header keys it "SoldOutHeader<index>"). */
@Composable
fun SoldOutStickyHeader(
    product: ProductListData.ProductDataBean,
    index: Int,
    viewModel: SoldOutListComposeScreen,
    listState: FilterRepositoryHolder,
) {
    SoldOutGroupHeader(product, index, listState.listState, "SoldOutHeader$index")
}

/** Row rowIndex of group groupIndex's similar products, columnCount to a row (ProductListContent2). */
@Composable
fun SoldOutItemsBuilder(
    row: List<List<ProductListData.ProductDataBean>>,
    viewModel: SoldOutListComposeScreen,
    groupIndex: Int,
    listState: FilterRepositoryHolder,
    rowIndex: Int,
) {
    showContentBox(columns = viewModel.columnCount) {
        ProductListContent2(row[rowIndex], rowIndex, viewModel, groupIndex, listState).invoke(currentComposer, 0)
    }
}
