/*
 * Fills a LazyListScope with the today-category page in a fixed order: tag tab row, banner slider,
 * divider with delivery title and sticky filter, top product rows, belt banner, middle rows, delay
 * banner, then bottom rows. Each section is shown or skipped based on the tab index, the banner
 * lists or the product counts it was given. The three row sections share the screen, list state
 * and filter holder. Their keys come from separate factories, and the later two are offset by the
 * product counts of the sections before them.
 */
package app.product.tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.IndexedStringDefinition
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList
import brandi.response.BannerData

internal class LazyColumnBuilder(
    val screen: PagerTodayCategoryScreen,
    val sliderBanners: List<Any>?,
    val beltBanners: List<Any>?,
    val primaryRows: ArrayList<Any>,
    val primaryCount: Int,
    val secondaryRows: ArrayList<Any>,
    val listState: ProductListState,
    val tertiaryRows: ArrayList<Any>,
    val tags: ImmutableList<Any>,
    val columnState: FilterRepositoryHolder,
    val secondaryCount: Int,
) : Function1<LazyListScope, Unit> {

    /**
     * The opt-in is needed because stickyHeader is marked experimental in Compose foundation.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        val scope = listScope
        val pagerScreen = screen
        val tabIndex = pagerScreen.tabIndex
        val state = this.listState
        // Only tabs other than 0 get the tag tab row built from tags.
        if (tabIndex != 0) {
            val tagTabRow = TagTabRowBuilder(tags, pagerScreen, state)
            scope.item(null, "TagTabRow", composableLambdaInstance(-78609035, true, tagTabRow) as @Composable LazyItemScope.() -> Unit)
        }
        val sliders = sliderBanners
        // A null slider list and an empty one both skip the slider.
        if (sliders != null && !(sliders as Collection<*>).isEmpty()) {
            val bannerSlider = BannerSliderBuilder(sliders, pagerScreen)
            scope.item(null, "BannerSlider", composableLambdaInstance(1435411372, true, bannerSlider) as @Composable LazyItemScope.() -> Unit)
        }
        val banners = this.beltBanners
        val holder = this.columnState
        // This reduces to tabIndex != 0 || banners != null. Tab 0 with null belt banners drops the
        // divider, title and filter header, while a non-null empty list keeps them.
        if ((tabIndex == 0 && banners != null) || tabIndex != 0) {
            scope.item(null, "Divider", ProductTabComposables.firstTab)
            val deliveryTitle = TodayDeliveryTitleBuilder(pagerScreen, state)
            scope.item(null, "TodayDeliveryProductTitle", composableLambdaInstance(-306195868, true, deliveryTitle) as @Composable LazyItemScope.() -> Unit)
            val defaultFilter = DefaultFilterBuilder(holder, pagerScreen, state)
            // stickyHeader keeps the filter pinned at the top while the rows below scroll past it.
            scope.stickyHeader(null, "DefaultFilter", composableLambdaInstance(-974918160, true, defaultFilter) as @Composable LazyItemScope.() -> Unit)
        }
        val keyDefinition = IndexedStringDefinition(1)
        val rows = primaryRows
        val rowCount = (rows).size
        val rowKeys = IndexedItemInvoker(keyDefinition, rows)
        val rowTypes = ProductTypeLabelMapper(rows)
        val rowContent = FirstCategoryItemContent(rows, pagerScreen, state, 0, holder)
        // Each top row takes its key from IndexedItemInvoker and its content type from
        // ProductTypeLabelMapper, and its content gets offset 0.
        scope.items(rowCount, rowKeys, rowTypes, composableLambdaInstance(-1091073711, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit)
        val count = primaryCount
        // The belt banner follows the top rows only when there are at least 4 top products and the
        // belt list has a first entry, which is cast to BannerData.
        if (count >= 4) {
            if (banners != null && !(banners as Collection<*>).isEmpty() && banners != null) {
                val banner = banners.firstOrNull() as BannerData?
                if (banner != null) {
                    scope.item(null, "Divider", ProductTabComposables.secondTab)
                    val beltBanner = HomeBeltBannerBuilder(holder, pagerScreen, banner)
                    // This item uses the fixed key "topBanners", while the dividers pass null and
                    // take the default position key.
                    scope.item("topBanners", "HomeBeltBanner", composableLambdaInstance(1438449324, true, beltBanner) as @Composable LazyItemScope.() -> Unit)
                    scope.item(null, "Divider", ProductTabComposables.thirdTab)
                }
            }
        }
        // With 4 top products, middle row 0 is keyed "product4" and row 1 "product5".
        val productKeys = ProductKeyFactory(count)
        val secondRows = secondaryRows
        val secondRowCount = (secondRows).size
        val secondaryKeys = ProductKeyFactoryHolder(productKeys, secondRows)
        val secondaryTypes = ProductTypeMapper(secondRows)
        val secondaryContent = FirstCategoryItemContent(secondRows, pagerScreen, state, count, holder)
        scope.items(secondRowCount, secondaryKeys, secondaryTypes, composableLambdaInstance(-1091073711, true, secondaryContent) as @Composable LazyItemScope.(Int) -> Unit)
        // The delay banner appears only on tab 0, only when the visibility flag resolves true and
        // only if there is at least one top row. Its banner data is resolved at that point.
        if (tabIndex == 0 && state.isVisibleTodayDelayBanner.resolveValue(pagerScreen) && !rows.isEmpty()) {
            val delayBanner = state.todayDelayBanners.resolveValue(pagerScreen)
            scope.item(null, "Divider", ProductTabComposables.fourthTab)
            val delayBannerContent = TodayDelayBannerItem(holder, pagerScreen, delayBanner)
            scope.item("todayDelayBanner", "HomeBeltBanner", composableLambdaInstance(-1656605978, true, delayBannerContent) as @Composable LazyItemScope.() -> Unit)
            scope.item(null, "Divider", ProductTabComposables.fifthTab)
        }
        val secondCount = this.secondaryCount
        // Bottom keys add both counts, so with 4 top and 6 middle products CombinedKeyFactory
        // turns index 2 into "12".
        val combinedKeys = CombinedKeyFactory(count, secondCount)
        val thirdRows = this.tertiaryRows
        val thirdRowCount = (thirdRows).size
        val tertiaryKeys = IndexedBannerKeys(combinedKeys, thirdRows)
        val tertiaryTypes = ProductTypeLabelMapper(thirdRows)
        // Bottom row content receives both counts as offsets.
        val tertiaryContent = SecondCategoryItemContent(thirdRows, pagerScreen, state, count, secondCount, holder)
        scope.items(thirdRowCount, tertiaryKeys, tertiaryTypes, composableLambdaInstance(-1091073711, true, tertiaryContent) as @Composable LazyItemScope.(Int) -> Unit)
        return Unit
    }
}
