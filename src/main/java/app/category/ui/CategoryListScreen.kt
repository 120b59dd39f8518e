/*
 * Shows one category's product list as a page inside a pager. It takes its CategoryListViewModel
 * from Koin, keyed by a CategoryDataLoader, and binds that view model's state to a refreshable
 * list. While the page is composed, it collects the view model's effect flow, and those effects
 * end in clear(). The view model is only created on the first getNavigator() call, and every
 * member that reads state goes through that call.
 */
package app.category.ui

import tracking.BreadcrumbSource
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.base.list.rememberFilterRepositoryHolder
import app.data.DatabaseRepository
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.base.ui.showRefreshableContent
import brandi.response.CategoryData
import app.filter.ProductFilter
import app.model.NoItemHolderData
import app.proto.ProtoSetC
import app.theme.AppColors
import app.ui.compose.EventRouter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.core.component.get

class CategoryListScreen(
    private val tracker: PaybackComponent,
    private val parentPagerViewModel: EventRouter,
    activityViewModel: MainViewModel,
    categoryData: CategoryData,
    filter: ProductFilter?,
    private val position: Int
) : BaseComposeScreen(), PagerHost {
    /**
     * filter!! requires a non-null filter when the screen is built, or construction throws. The
     * loader is built once, up front; the view model is resolved once on first access and the same
     * instance is returned after that.
     */
    private val viewModelLazy: Lazy<CategoryListViewModel> =
        CategoryDataLoader(this, filter!!, categoryData).let { key ->
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                get<CategoryListViewModel>(parameters = key)
            }
        }

    @Composable
    fun ObserveEffects() {
        // The collector restarts if the effects flow instance changes and is cancelled when this
        // leaves composition.
        LaunchedEffect(getNavigator().effects) {
            EffectCollector(this@CategoryListScreen).collect()
        }
    }

    /**
     * Sets label and screenName on NavItem.CategoryList itself; getEvents and clear call this for
     * that side effect only and ignore the returned value.
     */
    fun createScreenEvent(): NavItem {
        val title = getNavigator().state.rootCategory.name
        val event = NavItem.CategoryList
        event.label = title
        event.screenName = "카테고리_$title 페이지뷰"
        return event
    }

    override fun getNavigator(): CategoryListViewModel {
        return viewModelLazy.value
    }

    @Composable
    override fun composeContent() {
        val state = getNavigator().state
        val categories = state.firstCategoryList.valueFor(this)
        val filter = state.productFilter.valueFor(this)
        val refreshState = rememberFilterRepositoryHolder()

        ObserveEffects()

        showRefreshableContent(
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            listScrollState = refreshState,
            content = CategoryLazyContent(categories, filter, this, state, refreshState)
        )
    }

    /**
     * Ignores the passed noItemData and always shows the fixed title and image; only modifier and
     * onClick are passed through.
     */
    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) =
        super.NoItemContent(
            modifier,
            NoItemHolderData(
                title = "상품 목록이 없습니다",
                image = R.drawable.ic_default_exclamation
            ),
            onClick
        )

    override fun getEvents(): BreadcrumbSource {
        createScreenEvent()
        return NavItem.CategoryList
    }

    /**
     * Sends one tracking string made of the selected category's parent name, a space and the
     * category's own name. With parent "A" and category "B" it sends "A B"; with no filter or no
     * selection, both parts are null and Kotlin's String? concatenation gives "null null".
     */
    override fun clear() {
        val filter = getNavigator().state.productFilter.valueFor(this)
        createScreenEvent()
        ProtoSetC()
        val categoryToTrack = filter?.categoryFilter?.getSelectedCategory()
        val parentName = if (categoryToTrack != null) {
            get<DatabaseRepository>().cacheStore.getParentCategory(categoryToTrack)?.name
        } else {
            null
        }
        val string = parentName + " " + categoryToTrack?.name
        tracker.eventTracker.track(string)
    }

    /**
     * The position this screen was given at construction.
     */
    override val page: Int get() = position

    override val pagerController: PagerController2 = parentPagerViewModel
}
