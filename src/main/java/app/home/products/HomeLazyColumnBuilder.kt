/*
 * Fills the home product LazyColumn in a fixed order: category tab row, banner slider, a divider
 * with the overseas title and sticky filter header, the first product rows, an optional top banner
 * between dividers, the middle rows, an optional today-delay banner between dividers, and the
 * bottom rows. Each section is added only when its data or the page position allows it, so the
 * list's length changes with the page. Keys and content types are passed to item(), items() and
 * stickyHeader(), so Compose can keep item state and reuse compositions of the same kind.
 */
package app.home.products

import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import brandi.response.CategoryData
import brandi.response.BannerData
import androidx.compose.runtime.internal.ComposableLambda

internal class HomeLazyColumnBuilder(
    private val state: OverseaCategoryPage,
    private val keys: State,
    private val bannerList: List<BannerData>?,
    private val todayBanners: List<BannerData>?,
    private val productList: ArrayList<*>,
    private val topSectionCount: Int,
    private val middleList: ArrayList<*>,
    private val bottomList: ArrayList<*>,
    private val categories: ImmutableList<CategoryData>,
    private val lazyState: FilterRepositoryHolder,
    private val columnCount: Int
) : Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // Read once and used by both position checks below. Only position 0 can show the
        // today-delay banner.
        val position = state.position
        // 카테고리 목록: only a page that has first-level categories shows the tag tab row.
        if (categories.isNotEmpty()) {
            // The key is null, so Compose keys this item by its position. The second argument is
            // the content type.
            lazyColumn.item(
                null,
                "TagTabRow"
            ) {
                    CategoryListItem(
                        categories,
                        state,
                        keys
                    )(this)
            }
        }

        // 배너 슬라이더
        if (!bannerList.isNullOrEmpty()) {
            lazyColumn.item(
                null,
                "BannerSlider"
            ) {
                BannerListItem(bannerList)
            }
        }
        // Equivalent to position != 0 || todayBanners != null. Example: on position 0 with
        // todayBanners null, the divider, title and header are skipped; on position 3 they are
        // added whatever todayBanners holds. An empty todayBanners list still counts as present
        // here.
        if ((position == 0 && todayBanners != null) || position != 0) {
            lazyColumn.item(
                null,
                "Divider",
                HomeDividers.initialDivider
            )
            lazyColumn.item(
                null,
                "OverseasDeliveryProductTitle"
            ) {
                OverseasDeliveryItem(state, keys)
            }
            // Once scrolled to, this filter header stays pinned at the top of the viewport while
            // the product rows below it scroll underneath.
            lazyColumn.stickyHeader(
                "stickyHeaderDefaultFilter",
                "DefaultFilter"
            ) {
                StickyHeaderContent(lazyState, state, keys)(this)
            }
        }
        // Adds one item per element of productList. ProductListRowContent casts each element to a
        // product row, and every row gets the content type "PRODUCT TYPE".
        lazyColumn.items(
            productList.size,
            IndexedItemLambda(
                MultiModeLambda(0),
                productList
            ),
            ProductTypeKeyA(productList)
        ) {
                ProductListRowContent(
                    productList,
                    state,
                    lazyState
                )(this, it)
        }
        // The top banner needs at least 4 top-section items, a non-empty todayBanners and a
        // first banner. Otherwise neither the banner nor its two dividers are added.
        if (topSectionCount >= 4) {
            if (!todayBanners.isNullOrEmpty()) {
                val todayBanner = todayBanners.firstOrNull()
                if (todayBanner != null) {
                    lazyColumn.item(
                        null,
                        "Divider",
                        HomeDividers.topBannerDivider
                    )
                    // The fixed key "topBanners" keeps this banner's item state when the number of
                    // rows above it changes. It shares the "HomeBeltBanner" content type with the
                    // today-delay banner.
                    lazyColumn.item(
                        "topBanners",
                        "HomeBeltBanner"
                    ) {
                            TopBannerItemContent(
                                lazyState,
                                state,
                                todayBanner
                            )(this)
                    }
                    lazyColumn.item(
                        null,
                        "Divider",
                        HomeDividers.topBannerEndDivider
                    )
                }
            }
        }
        // Middle rows take their keys from ProductLabelProvider seeded with topSectionCount.
        // ProductListRowWithPosition also receives topSectionCount.
        lazyColumn.items(
            middleList.size,
            KeyedItemLookup(
                ProductLabelProvider(topSectionCount),
                middleList
            ),
            ProductTypeKeyB(middleList)
        ) {
                ProductListRowWithPosition(
                    middleList,
                    state,
                    topSectionCount,
                    lazyState
                )(this, it)
        }
        if ((position == 0) && (keys.isVisibleTodayDelayBanner.resolveValue(state)) &&
            productList.isNotEmpty()
        ) {
            // Resolved here, while the list is built, so the item content below captures this
            // value instead of reading todayDelayBanners itself.
            val phase = keys.todayDelayBanners.resolveValue(state)
            lazyColumn.item(
                null,
                "Divider",
                HomeDividers.todayBannerDivider
            )
            lazyColumn.item(
                "todayDelayBanner",
                "HomeBeltBanner"
            ) {
                    TodayDelayBannerItem(
                        lazyState,
                        state,
                        phase
                    )(this)
            }
            lazyColumn.item(
                null,
                "Divider",
                HomeDividers.todayBannerEndDivider
            )
        }
        // Bottom rows take their keys from IndexedLabelFunction, which, like
        // CategoryListItemContent, is given both topSectionCount and columnCount.
        lazyColumn.items(
            bottomList.size,
            KeyedItemLookupWithState(
                IndexedLabelFunction(
                    topSectionCount,
                    columnCount
                ),
                bottomList
            ),
            ProductTypeKeyC(bottomList)
        ) {
                CategoryListItemContent(
                    bottomList,
                    state,
                    topSectionCount,
                    columnCount,
                    lazyState
                )(this, it)
        }
    }

}
