/*
 * Fills a lazy column in display order: a small spacer, a member header when logged in, and a belt
 * banner when visible. It then adds either a maintenance section on its own, or a search bar, a
 * sticky filter header or spacer, and one row per seller. Every data value is read for this screen
 * through screenData's get(screen) calls, so the list reflects the state at the time invoke runs.
 */
package app.compose.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks3.FilterCategory
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnScope

/**
 * 리스트 아이템
 */
class LazyColumnContent(
    private val screen: ProductListScreen,
    private val beltBannerVisible: MutableState<Boolean>,
    private val screenData: UseFilterState,
    private val listState: State<Any?>,
    private val selectedItemState: MutableState<Boolean>,
    private val scrollState: FilterRepositoryHolder,
    private val filterHeaderState: MutableState<Pair<Boolean, FilterCategory?>>,
    private val pageState: MainViewModel,
): Function1<LazyColumnScope, Unit> {

    /**
     * The opt-in is required for stickyHeader. Each item call takes a key, a content type and the
     * content, and keys must be unique within the list.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun invoke(lazyColumnScope: LazyColumnScope) {
        // 스몰 스페이서
        lazyColumnScope.item(content = HomeComposables.smallSpacer)
        // 멤버 헤더
        if (screen.viewModel.isLoggedIn()) {
            // Added only for members.
            lazyColumnScope.item(
                "member header",
                "member header item",
                VisitSummaryCard(listState, selectedItemState, screen)
            )
        }
        // 페이백 벨트 배너
        if (beltBannerVisible.value) {
            val beltBanners = screenData.banners.get(screen)
            // Only the first banner is shown, and an empty banner list adds nothing even while the
            // visible flag is true.
            val firstBanner = beltBanners.firstOrNull()
            if (firstBanner != null) {
                lazyColumnScope.item(
                    "belt banner",
                    "belt banner",
                    { PaybackBannerItem(scrollState, firstBanner, beltBannerVisible) }
                )
            }
        }
        // Non-null maintenance data replaces the search bar, the filter header and all seller rows
        // with a single section.
        val maintenanceData = screenData.maintenanceResponse.get(screen)
        // 서버 점검 중 ?
        if (maintenanceData != null) {
            // 점검 화면 표시
            lazyColumnScope.item(
                "maintenance",
                "maintenance item",
                SectionContent(maintenanceData)
            )
            // 필터 아이템
        } else {
            lazyColumnScope.item(
                "searchBar",
                "searchBar",
                FilterItemContent(screen, screenData)
            )
            // 검색어 값에 따라 필터 스티키 적용 여부 결정
            val searchText = screenData.searchTextFieldValue.get(screen)
            // The filter header is sticky only while the search text is blank; otherwise a
            // large spacer takes its place.
            if (searchText.text.isBlank()) {
                // 스티키 적용
                lazyColumnScope.stickyHeader(
                    "sticky filter",
                    "filter sticky header",
                    StickyFilterHeader(screen, scrollState, screenData, filterHeaderState)
                )
                // 스티키 적용 아닌 경우 스페이서 적용
            } else lazyColumnScope.item(
                "no filter item spacer",
                "no filter item spacer",
                HomeComposables.largeSpacer
            )
            // 셀러 리스트 표시
            val screenList = screenData.screenSellerList.get(screen)
            // Keys follow position, so the third seller gets key seller_2. Reordering the list
            // moves keys with the rows, not with the sellers.
            screenList.forEachIndexed { index, seller ->
                lazyColumnScope.item(
                    "seller_$index",
                    "seller item",
                    SellerItemContent(screen, seller, index, pageState)
                )
            }
        }
    }
}
