/*
 * Hosts the new-products page as a Compose screen inside a parent pager. It renders a refreshable
 * product list and forwards user actions to a lazily resolved PagerNewProductViewModel.
 * composeContent starts side-effect collection, then builds the list through NewProductListBuilder
 * with a remembered filter holder that also serves as scroll state. The same view model acts as
 * navigator, supplies state for the empty-state content and feeds buildTrackerData, which product
 * items and getEvents use for breadcrumbs. Helper classes in this package receive the screen
 * itself so they can reach viewModelBase.
 */
package newproduct

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.base.ui.BaseComposeScreen
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.base.ui.showRefreshableContent
import app.category3.FooterSection
import app.model.NoItemHolderData
import app.ui.items.InfoItem
import app.ui.items.ScrollTopButtonItemData
import app.base.list.rememberFilterRepositoryHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import org.koin.androidx.compose.koinViewModel
import app.ui.widgets.DeferredAction
import app.theme.AppColors
import tracking.BreadcrumbSource
import util.findActivity

class NewProductScreen(
    tracker: PaybackComponent,
    activityViewModel: MainViewModel,
    parentPagerViewModel: HomeViewModel,
) : BaseComposeScreen(), PagerHost {
    override fun getNavigator() = viewModelBase

    /**
     * The parent HomeViewModel acts as pager controller, so paging is driven by the home pager.
     */
    override val pagerController: PagerController2 = parentPagerViewModel

    /**
     * Fixed index of this screen within the parent pager.
     */
    override val page: Int = 4

    /**
     * Resolved on first access under a lock, so concurrent first reads share one instance.
     * NewProductViewModelGetter chooses which Koin scope supplies it.
     */
    private val viewModel: PagerNewProductViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NewProductViewModelGetter(this)
    )

    /**
     * Public alias for the lazy view model, read by the helper classes; the first read triggers
     * resolution.
     */
    val viewModelBase: PagerNewProductViewModel
        get() = viewModel

    @Composable
    override fun composeContent() {

        Effect()

        ProductListContent()
    }

    @Composable
    fun Effect() {

        // Keyed on the sideEffects flow, so collection restarts only when a different flow instance is
        // exposed. It is cancelled when this leaves composition.
        LaunchedEffect(viewModelBase.sideEffects){
            // The only handled case, ReviewStateEmpty, does nothing. collect() keeps the flow
            // running until the effect is cancelled.
            viewModelBase.sideEffects.onEach {
                when(it){
                    is ReviewState.ReviewStateBase.ReviewStateEmpty -> Unit
                }
            }.collect()
        }

    }

    @Composable
    fun ProductListContent() {
        val state = viewModelBase.state
        // Remembered across recompositions and passed both as list scroll state and to the
        // builder, so both share one holder.
        val productFilter = rememberFilterRepositoryHolder()

        showRefreshableContent(
            modifier = Modifier
                .background(
                    color = AppColors.background,
                    shape = RectangleShape
                )
                .fillMaxSize(),
            listScrollState = productFilter,
        ) {
            NewProductListBuilder(
                this@NewProductScreen,
                state,
                productFilter
            )
        }
    }

    /**
     * Places the shared scroll-to-top button 16dp in from the end and bottom edges.
     */
    @Composable
    override fun ScrollTopButton(
        modifier: Modifier,
        visibleState: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) {
        app.ui.items.ScrollTopButton(
            modifier.padding(end = 16.dp, bottom = 16.dp),
            scrollTopButtonItemData,
            onClick,
        )
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        // The cast throws ClassCastException if the current state is not a PagerNewProductState.
        val state = viewModelBase.currentState() as PagerNewProductState
        val activityViewModel: MainViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        // Shows a fixed message and button in place of noItemData. A click goes to
        // BestCategoryClickAction, built from this screen and the current state.
        InfoItem(
            data = NoItemHolderData(
                title = "앗! 준비된 오늘의 신상이 없네요 😢\n오늘의 베스트 상품을 확인해볼까요?",
                buttonText = "베스트 상품 확인",
            ),
            onClick = BestCategoryClickAction(this, state),
        )
    }

    fun buildTrackerData(): NavItem {
        // The !! throws if the product filter has no current value. A null effective category puts
        // "전체" into the breadcrumb instead of a name.
        val currentCategory = viewModelBase.currentValue(viewModelBase.state.productFilter)!!.categoryFilter
            .effectiveCategory
        // apply sets breadcrumb on HomeNewArrivals itself and returns that same instance. For
        // example, a category named "X" yields "홈 > 신상 > X".
        return NavItem.HomeNewArrivals.apply {
            breadcrumb = "홈 > 신상 > " + (currentCategory?.name ?: "전체")
        }
    }

    /**
     * Built anew on each call, so the breadcrumb reflects the category selected at that moment.
     */
    override fun getEvents(): BreadcrumbSource = buildTrackerData()

    /**
     * The loading state reuses the footer section.
     */
    @Composable
    override fun LoadingContent() {
        FooterSection()
    }

}
