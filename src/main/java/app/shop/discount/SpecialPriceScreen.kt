/*
 * Compose screen for the special-price page inside a pager hosted by a HomeViewModel. It resolves
 * its SpecialPriceViewModel lazily through Koin and reads the time-sale and product list states
 * from it. It passes them, with a remembered FilterRepositoryHolder, to CoreLazyColumn, whose
 * content SpecialPriceLazyContent builds. The parent HomeViewModel serves as the pager controller.
 * The base-screen overrides supply the NavItem.HomeSale breadcrumb, a padded scroll-to-top button
 * and a footer shown as loading content.
 */
package app.shop.discount

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.runtime.Composable
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerController2
import app.base.ui.PagerHost
import app.base.ui.CoreLazyColumn
import app.category3.FooterSection
import app.ui.widgets.DeferredAction
import org.koin.core.component.get
import app.base.list.rememberFilterRepositoryHolder
import app.model.NoItemHolderData
import app.theme.AppColors
import tracking.BreadcrumbSource
import app.ui.items.ScrollTopButtonItemData
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import androidx.compose.foundation.background

class SpecialPriceScreen(

    tracker: PaybackComponent,

    activityViewModel: MainViewModel,

    parentPagerViewModel: HomeViewModel,

) : BaseComposeScreen(), PagerHost {

    /**
     * Stored because pagerController reads it after construction; the tracker and activity view
     * model parameters are not kept.
     */
    private val parentViewModel = parentPagerViewModel

    private val spanCount = 2

    /**
     * page reports spanCount, so it is always 2.
     */
    override val page: Int
        get() = spanCount
    override val pagerController: PagerController2
        get() = parentViewModel

    /**
     * SYNCHRONIZED makes getNavigator and composeContent share one view model instance, resolved
     * from Koin on first access.
     */
    private val viewModelLazy: Lazy<SpecialPriceViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SpecialPriceViewModel>() }
    override fun getNavigator(): BaseMviViewModel {
        return viewModelLazy.value
    }

    @Composable
    override fun composeContent() {
        val currentState = viewModelLazy.value.screenState
        val timeSaleProductListState = currentState.timeSaleProductList
        val productListState = currentState.productList
        val filterRepositoryHolder = rememberFilterRepositoryHolder()
        CoreLazyColumn(
            noItemData = NoItemHolderData(),
            modifier = Modifier.fillMaxSize().background(AppColors.background, RectangleShape),
            state = filterRepositoryHolder,
            content = SpecialPriceLazyContent(
                this,
                timeSaleProductListState,
                productListState,
                filterRepositoryHolder
            )
        )
    }

    override fun getEvents(): BreadcrumbSource = NavItem.HomeSale

    @Composable
    override fun ScrollTopButton(
        modifier: androidx.compose.ui.Modifier,
        coroutineScopeProvider: DeferredAction?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) {
        // Adds 16 dp of end and bottom padding to the caller's modifier before drawing the shared
        // button.
        app.ui.items.ScrollTopButton(
            modifier = modifier.padding(end = 16.0f.dp, bottom = 16.0f.dp),
            scrollTopButtonItemData = scrollTopButtonItemData,
            onClick = onClick
        )
    }

    @Composable
    override fun LoadingContent() {
        FooterSection()
    }
}
