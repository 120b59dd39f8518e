/*
 * Shows the coupon-shop order-complete page around PbOrderCompleteViewModel. composeContent reads
 * the view model's state, fetches the MainViewModel held by the hosting activity and starts
 * handling side effects with it. It then passes this screen, the state and that view model to
 * CompleteScreenLazyColumnBuilder inside a ScreenScaffold. EmptyContent shows only the toolbar
 * sheet, and the same view model serves as navigator.
 */
package payback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.base.ui.BaseComposeScreen
import mvi.ScreenScaffold
import app.base.ui.BaseMviViewModel
import org.koin.androidx.compose.koinViewModel
import app.compose2.pageSheet
import screenstate.rememberScreenState
import analytics.payback.PaybackComponent
import util.findActivity

class PbOrderCompleteScreen(private val viewModel: PbOrderCompleteViewModel, tracker: PaybackComponent) : BaseComposeScreen() {
    /** The view model whose effects completeScreenEffect handles. */
    val effectContainer: PbOrderCompleteViewModel
        get() = viewModel

    @Composable
    override fun composeContent() {
        val state = viewModel.uiState
        // findActivity must yield an activity that is a ViewModelStoreOwner, or the cast below
        // throws before anything is drawn.
        val activity = LocalContext.current.findActivity()
        // The page view model is shared with the hosting activity
        val mainViewModel: MainViewModel = koinViewModel(viewModelStoreOwner = activity as ViewModelStoreOwner)
        // The effect is keyed on sideEffects, a val, so effect handling starts once when the
        // content enters composition and is cancelled when it leaves, not on each recomposition.
        LaunchedEffect(viewModel.sideEffects) { completeScreenEffect(mainViewModel) }
        val screenState = rememberScreenState()
        val modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape)
        val data = state.couponShopOrdersCompleteData
        ScreenScaffold(
            modifier = modifier,
            screenState = screenState,
            content = CompleteScreenLazyColumnBuilder(this, state, mainViewModel)
        )
    }

    @Composable
    override fun EmptyContent() {
        pageSheet(PbOrderCompleteComposables.toolbarContent, null, false, true)
    }

    override fun getNavigator(): BaseMviViewModel = viewModel
}
