/*
 * Draws the best tab's four kinds of rows: the root category chips, the sticky first-depth row,
 * the period header and the rows of ranked product cards. Each composable reads its state from
 * PagerBestState through value(stateHolder), so the CategoryPage doubles as the key for those
 * reads. User actions go back one way only: category choices are sent as BestIntent actions on
 * stateHolder.navigator, while a period tap goes through CategoryPage.changeProductFilter. A
 * product tap starts navigation directly.
 */
package app.page.best

import analytics.payback.NavItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.category3.SelectableItemList
import app.filter.OrderFilter
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.theme.AppColors
import app.ui.compose3.PretendardText
import brandi.response.CategoryData
import brandi.response.ProductListData
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList

/**
 * The best tab's root category chips; a click on another root reloads the ranking for it.
 */
@Composable
internal fun CategoryRootItemsContent(
    categories: List<CategoryData>,
    currentTab: CategoryData,
    stateHolder: CategoryPage,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(categories) { category ->
            FilterChip(
                selected = category == currentTab,
                onClick = {
                    if (category != currentTab) {
                        // Tapping the chip that is already selected sends nothing, so the ranking
                        // is not reloaded for the same root; the equality check uses
                        // CategoryData's equals.
                        stateHolder.navigator.sendEvent(BestIntent.Action.ChangeRootCategory(category))
                    }
                },
                label = { Text(category.name.orEmpty()) },
            )
        }
    }
}

/**
 * The sticky first-depth category row. Its first entry is the shown category itself and reads
 * "전체"; a click chooses that category.
 */
@Composable
internal fun CategoryStickyHeaderContent(
    firstCategory: List<CategoryData>,
    stateHolder: CategoryPage,
    flows: PagerBestState,
    listState: LazyListState,
) {
    // Keyed on listState, so the holder is built again only when a different list state is passed
    // in, not on every recomposition.
    val holder = remember(listState) { FilterRepositoryHolder(listState) }
    // firstCategory must hold at least one entry, since first() throws on an empty list.
    val parent = firstCategory.first()
    SelectableItemList(
        title = "category stickyHeader",
        itemList = firstCategory.toImmutableList(),
        selectedItem = flows.currentFirstCategory.value(stateHolder),
        onItemSelected = { category ->
            if (category != null) {
                // A null selection is dropped; only a real category sends ChangeFirstCategory.
                stateHolder.navigator.sendEvent(BestIntent.Action.ChangeFirstCategory(category))
            }
        },
        options = holder,
        itemLabel = { category -> if (category == parent) "전체" else category?.name.orEmpty() },
    )
}

/**
 * The period choices of the ranking (일간, 주간, 월간) as the order filter has them, followed by
 * the ranking's information tooltip.
 */
@Composable
internal fun CategoryHeaderContent(
    stateHolder: CategoryPage,
    isVisiblePopUp: Boolean,
    orderFilterTypeList: List<PeriodType>,
    orderFilter: OrderFilter,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The period entries appear in the order of orderFilterTypeList, not in the enum's
        // declaration order.
        orderFilterTypeList.forEach { period ->
            val label = when (period) {
                // This when covers every PeriodType with no else branch, so adding a period forces
                // a new label here and a new selection check below.
                PeriodType.DAILY -> "일간"
                PeriodType.WEEKLY -> "주간"
                PeriodType.MONTHLY -> "월간"
            }
            val selected = when (period) {
                PeriodType.DAILY -> orderFilter.isDaily
                PeriodType.WEEKLY -> orderFilter.isWeekly
                PeriodType.MONTHLY -> orderFilter.isMonthly
            }
            // The click passes the shown label itself, so these strings must match what
            // PeriodSelector expects inside changeProductFilter.
            PretendardText(
                label,
                modifier = Modifier.clickable { stateHolder.changeProductFilter(label) },
                color = if (selected) AppColors.primaryText else AppColors.textSecondary,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
        // PopupToggleContent yields a composable function value, which is invoked here with the
        // current composer so that the tooltip is drawn at the end of the row.
        PopupToggleContent(stateHolder, isVisiblePopUp).invoke(currentComposer, 0)
    }
}

/**
 * One row of the ranking: spanCount product cards, each with its rank; a click opens the product
 * with its place in the ranking.
 */
@Composable
internal fun CategoryItemContent(
    data: List<ProductListData.ProductDataBean>,
    stateHolder: CategoryPage,
    listState: LazyListState,
    flows: PagerBestState,
) {
    // The whole ranking, not just this row, because each card's rank is looked up in it; a null
    // list becomes empty.
    val productList = flows.productList.value(stateHolder).orEmpty()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The rank comes from indexOf on the full list, using equals, and costs one linear search
        // per card. For example, the fifth product gives position 4 and shows "5", while a product
        // that is not in the list gives -1 and shows "0".
        data.forEach { product ->
            val position = productList.indexOf(product)
            // weight(1f) splits the row evenly among its cards, so a short last row gets wider
            // cards than a full one.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // The event carries the product id together with its 0-based position, the
                        // HomeBest nav item and the current product filter.
                        ProductEvent2.GoToProductEventNameEvent(NonBlankText(product.id).apply {
                            index = position
                            item = NavItem.HomeBest
                            state = flows.productFilter.value(stateHolder)
                        }).sendEvent()
                    },
            ) {
                // An aspect ratio of 0.8888889 makes the image taller than it is wide: a card
                // 160dp wide gets an image about 180dp high, cropped to fill the frame.
                AsyncImage(
                    model = product.image_url,
                    contentDescription = product.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.8888889f).clip(RoundedCornerShape(8.dp)),
                )
                PretendardText(
                    "${position + 1}",
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppColors.primaryText,
                    fontWeight = FontWeight.SemiBold,
                )
                PretendardText(
                    product.seller.name.orEmpty(),
                    color = AppColors.primaryText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                PretendardText(
                    product.name,
                    color = AppColors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                PretendardText(
                    "${product.sale_price}원",
                    color = AppColors.primaryText,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
