/*
 * Hosts the coupon shop page as a compose screen. Page data comes from its own view model, and the
 * payback balance comes from the activity-wide MainViewModel. Both go, with the list's scroll
 * holder, to ShopListContent, which builds the lazy column's items. The empty and loading
 * overrides replace the list when it has nothing to show.
 */
package app.ui.action2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.ui.ScreenEffect
import analytics.payback.PaybackComponent
import app.theme.AppColors
import app.compose2.pageSheet
import util.findActivity
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.payback.coupon.PbCouponShopMainFragment
import org.koin.androidx.compose.koinViewModel

class CouponShopMainScreen(
    private val viewModel: CouponShopMainViewModel,
    val tracker: PaybackComponent,
    fragment: PbCouponShopMainFragment?
) : BaseComposeScreen() {

    override fun getNavigator(): CouponShopMainViewModel = viewModel

    @Composable
    override fun composeContent() {
        val state = viewModel.store
        // The holder owns the LazyListState that the column scrolls and that the sticky header
        // later reads.
        val listState = rememberFilterRepositoryHolder()
        // Scoped to the hosting activity rather than this screen, so every screen in that activity
        // shares the same MainViewModel. If the found activity is not a ViewModelStoreOwner, the
        // cast throws.
        val mainViewModel = koinViewModel<MainViewModel>(
            viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
        )
        // Collected as compose State so the header recomposes whenever the balance changes.
        val summaryState = mainViewModel.numberState.collectAsState()
        ScreenEffect(ShowPageAction(mainViewModel, this))

        CoreLazyColumn(
            modifier = Modifier
                .background(AppColors.onStart, RectangleShape)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxSize(),
            state = listState,
            content = ShopListContent(
                this,
                state,
                summaryState,
                listState,
            )
        )
    }

    @Composable
    override fun EmptyContent() {
        // With no items, only the page sheet with its title and no back icon is shown.
        pageSheet(
            title = "쿠폰샵", showBackIcon = false,
        )
    }

    @Composable
    override fun LoadingContent() {
        // Loading shows a 100dp blank gap.
        Spacer(Modifier.height(100.dp))
    }

}
