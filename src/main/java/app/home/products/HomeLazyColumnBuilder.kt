package app.home.products

import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListScope
import app.list2.ReadOnlyList
import brandi.response.BannerData
import androidx.compose.runtime.internal.ComposableLambda
import nm.f0_2
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Builds the column in a fixed order: tag tabs, banner slider, divider/title/sticky filter,
 * product rows, top banner, middle rows, today delay banner, bottom rows. Moving a call moves that
 * block on screen.
 */
internal class HomeLazyColumnBuilder(
    private val state: OverseaCategoryPage,
    private val homeState: State,
    private val bannerList: List<BannerData>?,
    private val todayBanners: List<BannerData>?,
    private val productList: ArrayList<*>,
    private val topSectionCount: Int,
    private val middleList: ArrayList<*>,
    private val bottomList: ArrayList<*>,
    private val filterState: ReadOnlyList,
    private val scope: FilterRepositoryHolder,
    private val columnCount: Int
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // The filter is resolved once per build; hideTagTabRow in its current options drops the
        // tab row.
        val filter = homeState.productFilter.resolveValue(state)
        val position = state.position
        // 카테고리 목록
        if (!filter.options.current().hideTagTabRow) {
            lazyColumn.item(
                null,
                "TagTabRow",
                composableLambdaInstance(
                    true,
                    605839999,
                    CategoryListItem(
                        filterState,
                        state,
                        homeState
                    )
                )
            )
        }

        // 배너 슬라이더
        if (!bannerList.isNullOrEmpty()) {
            // Reached only when bannerList is neither null nor empty.
            lazyColumn.item(
                null,
                "BannerSlider",
                composableLambdaInstance(
                    true,
                    295832360,
                    BannerListItem(
                        bannerList,
                        state
                    )
                )
            )
        }
        // Any page but 0 gets this block; page 0 gets it only when todayBanners is non-null, even
        // if that list is empty.
        if ((position == 0 && todayBanners != null) || position != 0) {
            lazyColumn.item(
                null,
                "Divider",
                HomeDividers.initialDivider
            )
            lazyColumn.item(
                null,
                "OverseasDeliveryProductTitle",
                composableLambdaInstance(
                    true,
                    2140582768,
                    OverseasDeliveryItem(
                        state,
                        homeState
                    )
                )
            )
            // Added only together with the divider and title above, so the sticky filter never
            // appears alone.
            lazyColumn.stickyHeader(
                "stickyHeaderDefaultFilter",
                "DefaultFilter",
                composableLambdaInstance(true, -1409939100, StickyHeaderContent(scope, state, homeState))
            )
        }
        // MultiModeLambda(0) turns an index such as 2 into "product2".
        lazyColumn.items(
            productList.size,
            IndexedItemLambda(
                MultiModeLambda(0),
                productList
            ),
            ProductTypeKeyA(productList),
            composableLambdaInstance(
                true,
                -1091073711,
                ProductListRowContent(
                    productList,
                    state,
                    scope
                )
            )
        )
        // The top banner needs at least 4 top-section items, a non-empty todayBanners and a
        // non-null f0_2.G result. Otherwise neither the banner nor its two dividers are added.
        if (topSectionCount >= 4) {
            if (!todayBanners.isNullOrEmpty()) {
                val todayBanner = f0_2.G(todayBanners)
                if (todayBanner != null) {
                    lazyColumn.item(
                        null,
                        "Divider",
                        HomeDividers.topBannerDivider
                    )
                    lazyColumn.item(
                        "topBanners",
                        "HomeBeltBanner",
                        composableLambdaInstance(
                            true,
                            390008872,
                            TopBannerItemContent(
                                scope,
                                state,
                                todayBanner
                            )
                        )
                    )
                    lazyColumn.item(
                        null,
                        "Divider",
                        HomeDividers.topBannerEndDivider
                    )
                }
            }
        }
        // Middle-row keys come from ProductLabelProvider built with topSectionCount.
        lazyColumn.items(
            middleList.size,
            KeyedItemLookup(
                ProductLabelProvider(topSectionCount),
                middleList
            ),
            ProductTypeKeyB(middleList),
            composableLambdaInstance(
                true,
                -1091073711,
                ProductListRowWithPosition(
                    middleList,
                    state,
                    topSectionCount,
                    scope
                )
            )
        )
        // Only page 0, with the visible flag true and at least one product row, shows this banner.
        // todayDelayBanners is read only then.
        if ((position == 0) && (homeState.isVisibleTodayDelayBanner.resolveValue(state)) &&
            productList.isNotEmpty()
        ) {
            val phase = homeState.todayDelayBanners.resolveValue(state)
            lazyColumn.item(
                null,
                "Divider",
                HomeDividers.todayBannerDivider
            )
            lazyColumn.item(
                "todayDelayBanner",
                "HomeBeltBanner",
                composableLambdaInstance(
                    true,
                    -1067424978,
                    TodayDelayBannerItem(
                        scope,
                        state,
                        phase
                    )
                )
            )
            lazyColumn.item(
                null,
                "Divider",
                HomeDividers.todayBannerEndDivider
            )
        }
        // Bottom rows use both topSectionCount and columnCount, for their keys and for their
        // content.
        lazyColumn.items(
            bottomList.size,
            KeyedItemLookupWithState(
                IndexedLabelFunction(
                    topSectionCount,
                    columnCount
                ),
                bottomList
            ),
            ProductTypeKeyC(bottomList),
            composableLambdaInstance(
                true,
                -1091073711,
                CategoryListItemContent(
                    bottomList,
                    state,
                    topSectionCount,
                    columnCount,
                    scope
                )
            )
        )
    }

}
