/*
 * Reads MainHomeViewModel's saved state on each composition, with this screen as the reader, and
 * passes it to StoreListContent, which lays out the lazy column. The companion factories build
 * that column's items: the root category chips, the count and sort header, each store row and its
 * product strip. User actions go out two ways. A chip change is sent to the view model as an
 * event. Opening a store goes out as a StoreEvent built by openStore. The page number and pager
 * controller tie the tab to the HomeViewModel pager.
 */
package app.home2

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.filter.ProductFilter
import app.mapper.toTitleModel
import app.model.NoItemHolderData
import app.navigation.StoreEvent
import app.search.renderStoreItem
import app.theme.AppColors
import app.ui.compose3.PretendardText
import brandi.response.BookMarkRoute
import brandi.response.CategoryData
import brandi.response.ProductListData
import coil.compose.AsyncImage
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import org.koin.core.component.get
import tracking.BreadcrumbSource

/**
 * Store tab hosted in the home pager: the store ranking by root category, sorted by the chosen
 * order, each store with a row of its products. Paging is driven by MainHomeViewModel.
 */
class StoreListScreen(

    tracker: PaybackComponent,

    activityViewModel: MainViewModel,

    parentPagerViewModel: HomeViewModel,

) : BaseComposeScreen(), PagerHost {

    /**
     * Kept so pagerController can hand the home pager's view model to the pager host.
     */
    private val parentViewModel = parentPagerViewModel

    /** The store tab is the home pager's sixth page. */
    override val page: Int
        get() = 5
    /**
     * Pager-level control goes to the parent HomeViewModel, not to this tab's MainHomeViewModel.
     */
    override val pagerController: PagerController2
        get() = parentViewModel

    /**
     * Created on first access by either getNavigator or composeContent. The same instance is
     * returned after that, so events and state both use one view model.
     */
    private val viewModelLazy: Lazy<MainHomeViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MainHomeViewModel>() }

    /**
     * The navigator is the view model itself, so the first call creates it.
     */
    override fun getNavigator(): BaseMviViewModel {
        // SubCategoryContent casts navigator to MainHomeViewModel to read sortOptions, so this
        // must keep returning that type.
        return viewModelLazy.value
    }

    @Composable
    override fun composeContent() {
        // Same instance as navigator, read directly from the lazy.
        val viewModel = viewModelLazy.value
        // initialState holds the saved value holders. Each one is resolved below, so the column
        // recomposes with the view model's current values.
        val state = viewModel.initialState
        // May be null; orEmpty below turns a null list into no products.
        val storeInfos = state.storeRankList.resolveValue(this)
        // Remembered across recompositions and shared by the column and every store row, which
        // read its listState.
        val holder = rememberFilterRepositoryHolder()
        // The products argument flattens all stores' items. Stores with 3 and 0 items give 3
        // products, and an empty result hides the sort choices in the header.
        CoreLazyColumn(
            noItemData = NoItemHolderData(),
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            state = holder,
            content = StoreListContent(
                state.rootCategoryList.resolveValue(this),
                storeInfos,
                state.currentSelectedRootCategory.resolveValue(this),
                this,
                state.totalCount.resolveValue(this),
                storeInfos.orEmpty().flatMap { it.items },
                state.selectedOrderFilter.resolveValue(this),
                holder,
                state.productFilter.resolveValue(this)
            )
        )
    }

    /**
     * Screen views and clicks on this tab are attributed to the home store nav item.
     */
    override fun getEvents(): BreadcrumbSource = NavItem.HomeStore

    /**
     * Opens the store's detail page, reporting its place in the ranking; a given filter is handed
     * on to the store's product list.
     */
    fun openStore(index: Int, seller: BookMarkRoute.Seller, productFilter: ProductFilter? = null) {
        // index is the position reported for the store. The filter is set as listener only when
        // one is given. Store rows pass none, while product strip clicks pass the current product
        // filter.
        StoreEvent.GoToStoreAmplitudeEvent(seller.toTitleModel().apply {
            this.index = index
            if (productFilter != null) listener = productFilter
        }).sendEvent()
    }

    /**
     * Each factory returns a lambda that captures its arguments. It therefore draws the values
     * composeContent resolved in the composition that built it.
     */
    companion object {

        /**
         * The root category chips; a click on another chip reloads the ranking for it.
         */
        fun CategoryRootContent(
            categories: List<CategoryData>,
            rootCategory: CategoryData,
            screen: StoreListScreen,
        ): @Composable LazyItemScope.() -> Unit = {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip is selected when its category equals the current root category.
                items(categories) { category ->
                    FilterChip(
                        selected = category == rootCategory,
                        onClick = {
                            if (category != rootCategory) {
                                // Tapping the already selected chip sends nothing, so it does not
                                // reload the ranking.
                                screen.navigator.send(MainHomeEvent.ChangeRootCategory(category))
                            }
                        },
                        label = { Text(category.name.orEmpty()) },
                    )
                }
            }
        }

        /**
         * The ranking header: how many stores there are and, once the stores have products, the
         * sort choices ("추천순", "인기순", "최신순").
         */
        fun SubCategoryContent(
            totalCount: Int,
            products: List<ProductListData.ProductDataBean>,
            screen: StoreListScreen,
            orderFilter: OrderType,
        ): @Composable LazyItemScope.() -> Unit = {
            val sortOptions = (screen.navigator as MainHomeViewModel).sortOptions
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The count comes straight from totalCount, not from the number of stores loaded
                // so far.
                PretendardText(
                    "스토어 ${totalCount}개",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                )
                // Sort choices appear only once at least one store has products.
                if (products.isNotEmpty()) {
                    // Each sort label passes its own text to the handler.
                    val onSort = SortOptionHandler(screen)
                    // The highlighted label is matched by position against the enum ordinal.
                    // sortOptions must therefore follow the OrderType order RECOMMEND, POP, REG.
                    // POP (ordinal 1) highlights the second label.
                    sortOptions.forEachIndexed { index, option ->
                        PretendardText(
                            option,
                            modifier = Modifier.padding(start = 8.dp).clickable { onSort(option) },
                            color = if (index == orderFilter.ordinal) AppColors.primaryText else AppColors.textSecondary,
                            fontWeight = if (index == orderFilter.ordinal) FontWeight.SemiBold else FontWeight.Normal,
                        )
                    }
                }
            }
        }

        /**
         * One store of the ranking; a click opens the store.
         */
        fun StoreTitleContent(
            holder: FilterRepositoryHolder,
            orderFilter: OrderType,
            screen: StoreListScreen,
            storeInfo: BookMarkRoute.Seller,
            index: Int,
        ): @Composable LazyItemScope.() -> Unit = {
            val key = "store ${orderFilter.name} $index ${storeInfo.id}"
            renderStoreItem(
                itemKey = key,
                listState = holder.listState,
                index = index,
                sellerEntity = storeInfo,
                searchWord = "",
                navItem = NavItem.HomeStore,
                onItemClick = { pos, seller -> screen.openStore(pos, seller) },
            )
        }

        /**
         * The store's products in a row; a click on any of them opens the store, which lists them
         * under the shown category.
         */
        fun StoreFilterContent(
            screen: StoreListScreen,
            holder: FilterRepositoryHolder,
            storeInfo: BookMarkRoute.Seller,
            productFilter: ProductFilter,
        ): @Composable LazyItemScope.() -> Unit = {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Items have no key. Each image is 100dp wide at a 0.8888889 ratio, so about
                // 112.5dp tall.
                items(storeInfo.items) { product ->
                    AsyncImage(
                        model = product.image_url,
                        contentDescription = product.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .width(100.dp)
                            .aspectRatio(0.8888889f)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // Reports the store's rank as the position, where store rows
                                // report the position renderStoreItem gives them. It also passes
                                // the product filter so the store opens under the shown category.
                                screen.openStore(storeInfo.rank, storeInfo, productFilter)
                            },
                    )
                }
            }
        }
    }
}
