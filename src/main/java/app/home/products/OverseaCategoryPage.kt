package app.home.products

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.base.ui.SavedValueState
import app.category.ui.Placeholder
import app.base.ui.chunked
import app.data.DatabaseRepository
import app.filter.ProductFilter
import app.mapper.toProductModelFromSummary
import app.model.NoItemHolderData
import app.proto.NonBlankText
import app.theme.AppColors
import brandi.response.CategoryData
import brandi.response.ProductListData
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.oversea_frag.OverseaCategoryListViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import tracking.BreadcrumbSource

/**
 * One pager page of the overseas-delivery category list. pageIndex is both the pager page and the
 * position HomeLazyColumnBuilder uses to pick the page-0 layout.
 */
class OverseaCategoryPage(
    private val trackingService: PaybackComponent,
    private val scope: OverseaCategoryListViewModel,
    parentId: CategoryData,
    category: CategoryData,
    productFilter: ProductFilter,
    val pageIndex: Int,
) : BaseComposeScreen(), PagerHost {

    /**
     * The loader captures the filter and both categories from the constructor, so the view model
     * always starts from these values.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PhotoReviewImagesViewModel>(parameters = ProductDetailLoader(this, productFilter, category, parentId))
    }

    override fun getNavigator(): PhotoReviewImagesViewModel = viewModelLazy.value

    override val page: Int
        get() = pageIndex

    /** The page position in the pager; page 0 shows the today-delay banner. */
    val position: Int
        get() = pageIndex

    override val pagerController: PagerController2
        get() = scope

    /** The pager's view model, which opens the filter screens for this page. */
    val parentPagerViewModel: OverseaCategoryListViewModel
        get() = scope

    override fun getEvents(): BreadcrumbSource? = NavItem.FashionDirectSub

    /** Reads a saved value with this page as the reader. */
    fun <T> resolve(state: SavedValueState<T>): T = state.resolveValue(this)

    @Composable
    override fun composeContent() {
        val keys = navigator.uiKeys
        val lazyState = rememberFilterRepositoryHolder()
        // The product counts, not the row counts, are the key offsets of the later sections.
        val topProducts = keys.topProductList.readList()
        val middleProducts = keys.middleProductList.readList()
        val topRows = chunked(2, topProducts)
        val middleRows = chunked(2, middleProducts)
        val bottomRows = chunked(2, keys.bottomProductList.readList())
        val categories = keys.firstCategoryList.readList().toImmutableList()
        ObserveEffects()
        CoreLazyColumn(
            modifier = Modifier.fillMaxSize().background(AppColors.background),
            noItemData = NoItemHolderData(),
            state = lazyState,
            content = HomeLazyColumnBuilder(
                this,
                keys,
                null,
                null,
                topRows,
                topProducts.size,
                middleRows,
                bottomRows,
                categories,
                lazyState,
                middleProducts.size
            )
        )
    }

    /**
     * Collects the view model's side effects while this page is composed: the reset it sends after
     * a filter change, while the page is visible, logs the screen view again.
     */
    @Composable
    fun ObserveEffects() {
        val effects = navigator.effectFlow
        LaunchedEffect(effects) {
            effects.onEach { effect ->
                if (effect is Placeholder.EmptyItem) {
                    clear()
                }
            }.collect()
        }
    }

    /**
     * Logs a screen view named "<parent category> <selected category>".
     */
    override fun clear() {
        val filter = resolve(navigator.uiKeys.productFilter)
        val selected = filter.categoryFilter.getSelectedCategory()?.name
        val parent = resolve(navigator.uiKeys.parentCategory).name
        trackingService.analytics.logScreenView("$parent $selected")
    }

    /**
     * Looks up DatabaseRepository from the given component on every invoke. Nothing is cached
     * here.
     */
    class KoinLazyResolver(private val koinComponent: KoinComponent) : Function0<DatabaseRepository> {
        override fun invoke(): DatabaseRepository {
            return koinComponent.get()
        }
    }

    companion object {
        /**
         * The tap context of the product at index: this page's filter, its parent category as
         * title and the selected category (or "전체" for a parent category) as subtitle.
         */
        @JvmStatic
        fun fillTrackingParams(
            page: OverseaCategoryPage,
            index: Int,
            product: ProductListData.ProductDataBean
        ): NonBlankText {
            val e = product.toProductModelFromSummary()
            e.index = index
            e.item = NavItem.FashionDirectSub
            val filter = page.resolve(page.navigator.uiKeys.productFilter)
            e.state = filter
            e.title = page.resolve(page.navigator.uiKeys.parentCategory).name
            val category = filter.categoryFilter.getSelectedCategory()
            e.subtitle = if (category == null) {
                null
            } else if (category.isChild) {
                category.name
            } else if (category.isParent) {
                "전체"
            } else {
                null
            }
            return e
        }
    }
}
