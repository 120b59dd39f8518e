/*
 * Shows one tab of the today-delivery product pager for a category. On first navigator access,
 * Koin builds a TodayViewModel from this screen, the filter and both categories. composeContent
 * reads its three product lists, splits them into rows and hands them, with counts and tags, to
 * LazyColumnBuilder inside CoreLazyColumn. runEffects watches the main view model's today-delivery
 * info and sends the headline and delivery tag to the navigator; it also collects the navigator's
 * side effects to forward filter openings to the parent pager and log screen views through clear.
 */
package app.product.tab

import app.model.NoItemHolderData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.CashReceiptData
import app.data.DatabaseRepository
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.ui.PagerHost
import app.base.ui.PagerController2
import app.base.ui.chunked
import app.base.list.rememberFilterRepositoryHolder
import app.filter.ProductFilter
import app.ui.items.InfoItem
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import tracking.BreadcrumbSource
import app.proto.NonBlankText
import app.mapper.toProductModelFromSummary
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryAction
import app.category3.FilterType
import app.theme.AppColors
import brandi.response.TodayDeliveryData
import app.product3.TodayProductTagData
import app.product3.DeliveryDetailHost
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import brandi.response.CategoryData
import brandi.response.ProductListData

/**
 * tabIndex doubles as the pager page. LazyColumnBuilder shows the tag tab row only for tabs other
 * than 0 and the delay banner only on tab 0.
 */
class PagerTodayCategoryScreen(
    private val tracker: PaybackComponent,
    private val parentPagerViewModel: TodayCategoryViewModel,
    private val activityViewModel: MainViewModel,
    rootCategory: CategoryData,
    categoryData: CategoryData,
    m: ProductFilter,
    val tabIndex: Int,
) : BaseComposeScreen(), PagerHost {

    /**
     * Resolved from Koin on first read and then kept; runEffects reads it only for isGuest.
     */
    private val userSessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CashReceiptData>()
    }
    /**
     * Created once, on first navigator access, with a TodayCategoryLoader that carries this
     * screen, the filter and both categories as Koin parameters.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TodayViewModel>(parameters = TodayCategoryLoader(this, m, categoryData, rootCategory))
    }
    /**
     * Every navigator read in this class returns this same lazily created view model, so pageState
     * and navigator.listState come from one view model.
     */
    override fun getNavigator(): TodayViewModel = viewModelLazy.value
    override val page: Int
        get() {
            return tabIndex
        }

    /**
     * The parent pager view model drives paging and also receives the filter actions sent from
     * runEffects.
     */
    override val pagerController: PagerController2
        get() = parentPagerViewModel

    override fun getEvents(): BreadcrumbSource {
        return NavItem.DawnDeliverySub
    }

    @Composable
    override fun composeContent() {
        val pageState = viewModelLazy.value.listState
        // The same remembered holder goes to CoreLazyColumn and to every section builder.
        val columnState = rememberFilterRepositoryHolder()
        // The list state holds no banners, so neither banner section is shown.
        val sliderBanners: List<Any>? = null
        // primaryCount and secondaryCount count products, not rows. LazyColumnBuilder uses them as key offsets so
        // keys in later sections continue after earlier ones.
        val primaryCount = pageState.topProductList.readList().size
        // Because this is null, tab 0 also loses the divider, delivery title and sticky filter,
        // and no tab shows the belt banner.
        val beltBanners: List<Any>? = null
        val secondaryCount = pageState.middleProductList.readList().size
        // Each product list goes through chunked(2, ...) into the row lists the builder renders,
        // while primaryCount and secondaryCount keep the raw product counts.
        val primaryRows = ArrayList<Any>(chunked(2, navigator.listState.topProductList.readList()))
        val secondaryRows = ArrayList<Any>(chunked(2, navigator.listState.middleProductList.readList()))
        val tertiaryRows = ArrayList<Any>(chunked(2, navigator.listState.bottomProductList.readList()))
        // Tags come from firstCategoryList, copied into an immutable list for the tag tab row.
        val tags = pageState.firstCategoryList.readList().toImmutableList<Any>()
        runEffects()
        val captured = this
        val modifier = Modifier.fillMaxSize().background(AppColors.background)
        CoreLazyColumn(
            modifier = modifier,
            noItemData = NoItemHolderData(),
            state = columnState,
            content = LazyColumnBuilder(
                captured,
                sliderBanners,
                beltBanners,
                primaryRows,
                primaryCount,
                secondaryRows,
                pageState,
                tertiaryRows,
                tags,
                columnState,
                secondaryCount
            )
        )
    }

    @Composable
    fun runEffects() {
        val viewModel = activityViewModel
        // The info is collected only while the lifecycle is at least STARTED. Each new value
        // recomposes this function and rekeys the effect below.
        val pageState = viewModel.todayInfo.collectAsStateWithLifecycle()
        viewModel.loadTodayInfo()
        val value = pageState.value
        // Updates the delivery headline and tag whenever the today-delivery info changes
        LaunchedEffect(value) {
            val info = pageState.value
            // By default, a missing badge leaves tagId empty, and isEmpty stays false unless the
            // chosen delivery shift is missing.
            var tagId = ""
            var isEmpty = false
            val headline: String
            val description: String
            val deliveryType: DeliveryDetailHost
            // There are three cases. Signed-in users with fast delivery available get FAST, other
            // signed-in users get TODAY, and guests get GUEST with a fixed sign-up headline and
            // description.
            if (!userSessionLazy.value.isGuest()) {
                headline = "지금 주문하면"
                if (info != null && info.isFastDeliveryAvailable()) {
                    val fast = info.currentFastDelivery()
                    // The shift's expected-arrival text (the next one once its display time has
                    // passed) is the description. A missing text becomes an empty string.
                    description = if (fast != null) {
                        fast.arrivalExpectedText ?: ""
                    } else {
                        ""
                    }
                    deliveryType = DeliveryDetailHost.FAST
                    // tagId takes the badge_type of the current fast shift when both the shift and
                    // the badge exist.
                    val fastTag = info.currentFastDelivery()
                    if (fastTag != null) {
                        val tag = fastTag.badge_type
                        if (tag != null) {
                            tagId = tag
                        }
                    }
                    // If the availability check passes but no current fast shift comes back, FAST
                    // is still sent, with an empty description and isEmpty true.
                    if (info.currentFastDelivery() == null) {
                        isEmpty = true
                    }
                } else {
                    // Null info gives an empty description, an empty tag and isEmpty true.
                    description = if (info != null) {
                        val today = info.currentTodayDelivery()
                        if (today != null) {
                            today.arrivalExpectedText ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    deliveryType = DeliveryDetailHost.TODAY
                    if (info != null) {
                        val todayTag = info.currentTodayDelivery()
                        if (todayTag != null) {
                            val tag = todayTag.badge_type
                            if (tag != null) {
                                tagId = tag
                            }
                        }
                    }
                    if (info?.currentTodayDelivery() == null) {
                        isEmpty = true
                    }
                }
            } else {
                // Guests still take the badge and emptiness from today delivery, but not its
                // arrival text.
                deliveryType = DeliveryDetailHost.GUEST
                if (info != null) {
                    val todayTag = info.currentTodayDelivery()
                    if (todayTag != null) {
                        val tag = todayTag.badge_type
                        if (tag != null) {
                            tagId = tag
                        }
                    }
                }
                if (info?.currentTodayDelivery() == null) {
                    isEmpty = true
                }
                headline = "지금 가입하면"
                description = "하루배송"
            }
            // The title text is sent before the tag event, and both are sent on each run of the
            // effect.
            navigator.sendEvent(ProductPagerItem.TodayTagItem.TodayTitleText(headline, description))
            navigator.sendEvent(ProductPagerItem.TodayTagItem.TodayProductTag(TodayProductTagData(deliveryType, tagId, isEmpty)))
        }
        // Keyed on the flow object, so collection restarts only if the navigator hands out a
        // different flow, and it stops when this leaves composition.
        LaunchedEffect(navigator.sideEffect) {
            navigator.sideEffect.onEach { event ->
                when (event) {
                    is TodayCategorySideEffect.OpenFilter.Order -> {
                        // Both filter cases send the current filter to the parent, and a null
                        // filter sends nothing.
                        val filter = navigator.listState.productFilter.resolveValue(this@PagerTodayCategoryScreen)
                        if (filter != null) {
                            parentPagerViewModel.sendEvent(TodayCategoryAction.Filter.GoToFilter(FilterType.Order, filter))
                        }
                    }
                    is TodayCategorySideEffect.OpenFilter.Default -> {
                        val filter = navigator.listState.productFilter.resolveValue(this@PagerTodayCategoryScreen)
                        if (filter != null) {
                            parentPagerViewModel.sendEvent(TodayCategoryAction.Filter.GoToFilter(FilterType.Default, filter))
                        }
                    }
                    is TodayCategorySideEffect.Tracking.ScreenView -> {
                        // A screen-view side effect logs through clear, which here writes the
                        // analytics screen name.
                        clear()
                    }
                }
            }.collect()
        }
    }

    /**
     * Logs a screen view named "<root category> <selected category>". With no selected category,
     * root "Outer" logs "Outer null", because the template prints null.
     */
    override fun clear() {
        val filter = navigator.listState.productFilter.resolveValue(this)
        val selectedName = filter?.categoryFilter?.getSelectedCategory()?.name
        // The root part of the screen name comes from the view model's category data.
        val trackerData = navigator.categoryData.name
        tracker.analytics.logScreenView("$trackerData ${selectedName ?: null}")
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        // The incoming noItemData and onClick are ignored; this always shows a fixed message and
        // icon with a do-nothing click.
        val noItemData = NoItemHolderData(
            title = "상품 목록이 없습니다",
            image = R.drawable.ic_default_exclamation
        )
        // remember keeps one no-op lambda across recompositions, so InfoItem always receives the
        // same callback instance.
        val noOp = remember { {} }
        InfoItem(noItemData, noOp)
    }

    /**
     * Resolves a DatabaseRepository from the given component on every call, and nothing here
     * caches it.
     */
    class KoinResolver(private val koinComponent: KoinComponent) : Function0<DatabaseRepository> {
        override fun invoke(): DatabaseRepository {
            return koinComponent.get()
        }
    }

    companion object {
        /**
         * The tap context of the product at index: the tab's filter, its parent category as title
         * and the selected category (or "전체" for a parent category) as subtitle.
         */
        @JvmStatic
        fun buildTrackingEvent(
            screen: PagerTodayCategoryScreen,
            index: Int,
            product: ProductListData.ProductDataBean
        ): NonBlankText {
            // Starts from the product summary, then overwrites index, state, title and subtitle.
            val model = product.toProductModelFromSummary()
            model.index = index
            // The filter and the parent category are resolved against this screen, and the title
            // is the parent category's name.
            model.state = screen.navigator.listState.productFilter.resolveValue(screen)
            model.title = screen.navigator.listState.parentCategory.resolveValue(screen).name
            // Both !! require a resolved filter with a selected category; if either is missing,
            // this throws NullPointerException.
            val selectedCategory = screen.navigator.listState.productFilter.resolveValue(screen)!!.categoryFilter.getSelectedCategory()!!
            // The child check runs first, so a category that is both child and parent gets its
            // own name.
            return if (selectedCategory.isChild) {
                model.subtitle = selectedCategory.name
                model
            } else if (selectedCategory.isParent) {
                model.subtitle = "전체"
                model
            } else {
                // A category that is neither child nor parent gets no subtitle.
                model.subtitle = null
                model
            }
        }
    }
}
