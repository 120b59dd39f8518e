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
import app.base.ui.PagerViewModel
import app.base.ui.chunked
import app.base.list.rememberFilterRepositoryHolder
import app.filter.ProductFilter
import app.ui.items.LazyColumnScreen
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import tracking.BreadcrumbSource
import app.proto.ProductClickEvent
import app.proto.ScreenViewEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayCategoryViewModel
import kr.co.quavorix.brandi_app.app.page.main_today_frag.TodayPagerEvent
import app.category3.FilterTab
import app.theme.ScreenBackgroundColor
import brandi.response.TodayDeliveryData
import app.product3.TodayProductTagData
import app.product3.DeliveryDetailHost
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.mapper.TrackingMappers
import brandi.response.CategoryData
import brandi.response.ProductList

/**
 * One pager page of the today-delivery category list. tabIndex is both the pager page and the
 * switch LazyColumnBuilder uses to pick the tab-0 layout.
 */
class PagerTodayCategoryScreen(
    private val tracker: PaybackComponent,
    private val parentPagerViewModel: TodayCategoryViewModel,
    private val activityViewModel: MainViewModel,
    rootCategory: CategoryData,
    categoryData: CategoryData,
    m: ProductFilter?,
    val tabIndex: Int,
) : BaseComposeScreen(), PagerHost {

    /**
     * Resolved from Koin on first access and then reused. SYNCHRONIZED makes concurrent first
     * reads resolve it only once.
     */
    private val userSessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CashReceiptData>()
    }
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The loader captures the filter and both categories from the constructor, so the view
        // model always starts from these values.
        get<TodayViewModel>(parameters = TodayCategoryLoader(this, m, categoryData, rootCategory))
    }
    /**
     * navigator and composeContent read the same lazy, so the screen and its effects always share
     * one view model.
     */
    override fun getNavigator(): TodayViewModel = viewModelLazy.value
    override val page: Int
        get() {
            return tabIndex
        }

    override val pagerViewModel: PagerViewModel
        get() = parentPagerViewModel

    override fun getEvents(): BreadcrumbSource {
        return NavItem.DawnDeliverySub
    }

    @Composable
    override fun composeContent() {
        val pageState = viewModelLazy.value.listState
        val state2 = rememberFilterRepositoryHolder()
        val list = pageState.bannerInfo.get(screen = this)?.sliderBanners
        // size and size2 count products, not rows. LazyColumnBuilder uses them as key offsets so
        // keys in later sections continue after earlier ones.
        val size = ((pageState.primaryProducts.get(screen = this)).size)
        val list2 = pageState.bannerInfo.get(screen = this)?.beltBanners
        val size2 = ((pageState.secondaryProducts.get(screen = this)).size)
        val list3 = chunked(2, navigator.listState.primaryProducts.get(screen = this))
        val list4 = chunked(2, navigator.listState.secondaryProducts.get(screen = this))
        val list5 = chunked(2, navigator.listState.tertiaryProducts.get(screen = this))
        val list6 = (pageState.tags.get(screen = this)).toImmutableList()
        runEffects()
        val captured = this
        val modifier = Modifier.fillMaxSize().background(ScreenBackgroundColor)
        CoreLazyColumn(
            modifier = modifier,
            noItemData = NoItemHolderData(),
            state = state2,
            content = LazyColumnBuilder(
                captured,
                list,
                list2,
                list3,
                size,
                list4,
                pageState,
                list5,
                list6,
                state2,
                size2
            )
        )
    }

    @Composable
    fun runEffects() {
        val viewModel = activityViewModel
        // Collection pauses while the lifecycle is below STARTED, so the effect below only reruns
        // for values seen while visible.
        val pageState = viewModel.todayInfo.collectAsStateWithLifecycle()
        viewModel.loadTodayInfo()
        val value = pageState.value
        // Updates the delivery headline and tag whenever the today-delivery info changes
        LaunchedEffect(value) {
            // Restarts whenever the today info changes. It rebuilds the headline, description and
            // tag from scratch each time.
            val info = pageState.value
            var tagId = ""
            var isEmpty = false
            val headline: String
            val description: String
            val deliveryType: DeliveryDetailHost
            // Guests always get the sign-up headline, a fixed description and the GUEST type.
            // Their tag still comes from todayDelivery.
            if (!userSessionLazy.value.isGuest()) {
                headline = "지금 주문하면"
                // Fast delivery wins when available. Otherwise it falls back to today delivery,
                // including when info is null.
                if (info != null && info.isFastDeliveryAvailable()) {
                    val fast = info.fastDelivery
                    // On holidays the holiday text and tag replace the normal ones. A missing text
                    // becomes an empty string.
                    description = if (fast != null) {
                        (if (fast.isHoliday()) fast.holidayDescription else fast.description) ?: ""
                    } else {
                        ""
                    }
                    deliveryType = DeliveryDetailHost.FAST
                    val fastTag = info.fastDelivery
                    if (fastTag != null) {
                        val tag = if (fastTag.isHoliday()) fastTag.holidayTag else fastTag.tag
                        if (tag != null) {
                            tagId = tag
                        }
                    }
                    // isEmpty marks that the chosen delivery block is absent. The tag is then sent
                    // with an empty tagId.
                    if (info.fastDelivery == null) {
                        isEmpty = true
                    }
                } else {
                    description = if (info != null) {
                        val today = info.todayDelivery
                        if (today != null) {
                            (if (today.isHoliday()) today.holidayDescription else today.description) ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    deliveryType = DeliveryDetailHost.TODAY
                    if (info != null) {
                        val todayTag = info.todayDelivery
                        if (todayTag != null) {
                            val tag = if (todayTag.isHoliday()) todayTag.holidayTag else todayTag.tag
                            if (tag != null) {
                                tagId = tag
                            }
                        }
                    }
                    // A null info also counts as empty here.
                    if (info?.todayDelivery == null) {
                        isEmpty = true
                    }
                }
            } else {
                deliveryType = DeliveryDetailHost.GUEST
                if (info != null) {
                    val todayTag = info.todayDelivery
                    if (todayTag != null) {
                        val tag = if (todayTag.isHoliday()) todayTag.holidayTag else todayTag.tag
                        if (tag != null) {
                            tagId = tag
                        }
                    }
                }
                if (info?.todayDelivery == null) {
                    isEmpty = true
                }
                headline = "지금 가입하면"
                description = "하루배송"
            }
            // Text is sent before tag on every change, even when the values are unchanged.
            navigator.sendEvent(TodayCategoryEvent.Update.DeliveryText(headline, description))
            navigator.sendEvent(TodayCategoryEvent.Update.DeliveryTag(TodayProductTagData(deliveryType, tagId, isEmpty)))
        }
        // Keyed on the flow object, so collection restarts only if a different flow is exposed. It
        // is cancelled when this leaves composition.
        LaunchedEffect(navigator.sideEffect) {
            navigator.sideEffect.onEach { event ->
                when (event) {
                    is TodayCategorySideEffect.OpenFilter.Order -> {
                        // The filter sheet opens only once the product filter is loaded. While it
                        // is null the request is dropped.
                        val filter = stateValue(navigator.listState.productFilter)
                        if (filter != null) {
                            parentPagerViewModel.sendEvent(TodayPagerEvent.Action.OpenFilter(FilterTab.Order, filter))
                        }
                    }
                    is TodayCategorySideEffect.OpenFilter.Default -> {
                        val filter = stateValue(navigator.listState.productFilter)
                        if (filter != null) {
                            parentPagerViewModel.sendEvent(TodayPagerEvent.Action.OpenFilter(FilterTab.Default, filter))
                        }
                    }
                    is TodayCategorySideEffect.Tracking.ScreenView -> {
                        // clear() is what logs the screen view for this event.
                        clear()
                    }
                }
            }.collect()
        }
    }

    /**
     * Logs a screen view named "<root selection> <selected category>". With no selected category,
     * root "Outer" logs "Outer null", because the template prints null.
     */
    override fun clear() {
        val filter = navigator.listState.productFilter.get(screen = this)
        ScreenViewEvent()
        val c = filter?.categoryFilter?.selectedCategory()?.name
        val trackerData = navigator.pageArgs().rootCategory.data.selected().name
        tracker.analytics.logScreenView("$trackerData ${c ?: null}")
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        val noItemData = NoItemHolderData(
            title = "상품 목록이 없습니다",
            imageRes = R.drawable.ic_default_exclamation
        )
        // remember keeps one no-op lambda across recompositions, so ClickableItem always receives
        // the same callback instance.
        val cb = remember { {} }
        LazyColumnScreen.ClickableItem(noItemData, cb)
    }

    /**
     * Looks up DatabaseRepository from the given component on every invoke. Nothing is cached
     * here.
     */
    class KoinResolver(private val koinComponent: KoinComponent) : Function0<DatabaseRepository> {
        override fun invoke(): DatabaseRepository {
            return koinComponent.get()
        }
    }

    companion object {
        fun buildTrackingEvent(
            screen: PagerTodayCategoryScreen,
            index: Int,
            product: ProductList.Product?
        ): ProductClickEvent {
            val e = TrackingMappers.toProductClickEvent(product)
            e.index = index
            e.state = screen.navigator.listState.productFilter.get(screen = screen)
            e.title = screen.navigator.listState.headerInfo.get(screen = screen).title
            // Throws if the product filter has not loaded yet, so call this only after the list
            // has a filter.
            val y = screen.navigator.listState.productFilter.get(screen = screen)!!.categoryFilter.currentCategory()
            // The sub-category check runs first, so a category that is both sub and all gets its
            // own name.
            return if (y.isSubCategory) {
                e.subtitle = y.name
                e
            } else if (y.isAllCategory) {
                e.subtitle = "전체"
                e
            } else {
                e.subtitle = null
                e
            }
        }
    }
}
