/*
 * Builds the order-payment screen on BaseComposeScreen, supplying its content, top bar,
 * scroll-to-top button and fixed pay bar. PbOrderViewModel drives all of it. Its state feeds
 * PbOrderContent, and its side effects are collected while the content is composed and passed to
 * the hosting PbOrderFragment along with an activity-scoped MainViewModel. The pay bar calls
 * onPaymentClick on the same view model.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.payback.order.PbOrderFragment
import org.koin.androidx.compose.koinViewModel
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.compose2.pageSheet
import app.ui.widgets.DeferredAction as ScrollInfo
import app.ui.items.ScrollTopButtonItemData
import app.ui.items.ScrollTopButton as ScrollTopFloatingButton
import app.theme.AppColors
import analytics.payback.PaybackComponent as Tracker
import app.ui.compose3.PretendardText
import util.findActivity
import app.ui.extension.clickable as singleClickable
import app.base.ui.state

class PbOrderPaymentItem(
    val viewModel: PbOrderViewModel,
    tracker: Tracker,
    val fragment: PbOrderFragment?
) : BaseComposeScreen() {

    /**
     * Gives the base class the same view model instance that supplies state and side effects.
     */
    override fun getNavigator(): BaseMviViewModel {
        return viewModel
    }

    @Composable
    override fun composeContent() {
        val state = viewModel.state
        // The activity-scoped view model is shared with the hosting activity
        val activity = LocalContext.current.findActivity()
        // The cast requires the activity found from LocalContext to be a ViewModelStoreOwner. Koin
        // then returns the MainViewModel stored in that activity, not one scoped to this screen.
        val mainViewModel: MainViewModel = koinViewModel(viewModelStoreOwner = activity as ViewModelStoreOwner)
        // Keyed on the sideEffect flow object, so collection starts once and restarts only if the
        // view model exposes a different flow. With a null fragment, each effect is still
        // collected but dropped.
        LaunchedEffect(viewModel.sideEffect) {
            viewModel.sideEffect.collect { effect -> fragment?.onSideEffect(effect, mainViewModel) }
        }
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        ) {
            PbOrderContent(state, this@PbOrderPaymentItem)
        }
    }

    @Composable
    override fun TopBar() {
        Box(modifier = Modifier.height(52.dp).fillMaxWidth()) {
            pageSheet(title = "구매하기", showBackIcon = true)
            // The bottom line only shows once the list has left its top position
            if (!isTopBarDividerHidden.value) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = AppColors.divider
                )
            }
        }
    }

    @Composable
    override fun ScrollTopButton(
        modifier: Modifier,
        scrollInfo: ScrollInfo?,
        scrollTopButtonItemData: ScrollTopButtonItemData,
        onClick: () -> Unit
    ) {
        // bottom = 104dp is 20dp more than the 84dp BottomContent height, which places the button
        // above the pay bar.
        ScrollTopFloatingButton(
            modifier.padding(end = 16.dp, bottom = 104.dp),
            scrollTopButtonItemData,
            onClick
        )
    }

    @Composable
    override fun BottomContent() {
        Box(
            modifier = Modifier.fillMaxWidth().height(84.dp).background(AppColors.background, RectangleShape)
        ) {
            Divider(thickness = 1.dp, color = AppColors.divider)
            // Modifier order matters here. The click handler comes first, so the whole area inside
            // the 84dp bar, including the 16dp margin, is tappable. The 16dp margin then leaves a
            // 52dp-tall dark rounded button (84 − 2×16), and its 18dp vertical padding leaves 16dp
            // of height for the text.
            Box(
                modifier = Modifier.singleClickable(onClick = { viewModel.onPaymentClick() })
                    .padding(16.dp)
                    .fillMaxSize()
                    .background(Color(0xFF202429), RoundedCornerShape(12.dp))
                    .padding(16.dp, 18.dp, 16.dp, 18.dp),
                contentAlignment = Alignment.Center
            ) {
                PretendardText(
                    text = "결제하기",
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }
        }
    }
}
