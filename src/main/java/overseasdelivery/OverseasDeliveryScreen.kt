package overseasdelivery

import analytics.payback.PaybackComponent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.ui.toolbar.BrandiToolbar
import coil.compose.AsyncImage
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * The overseas delivery guide (OverseasDeliveryGuideFragment), written from its callers: the
 * product page opens it with the guide's image under "overseasDeliveryImageUrl", which this screen
 * shows below a back bar.
 */
class OverseasDeliveryScreen(
    val tracker: PaybackComponent,
    val viewModel: OverseasDeliveryViewModel,
    val activityViewModel: MainViewModel,
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun TopBar() {
        BrandiToolbar(title = null, showBack = true, showCart = false)
    }

    @Composable
    override fun composeContent() {
        AsyncImage(
            model = viewModel.savedStateHandle.get<String>("overseasDeliveryImageUrl"),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        )
    }
}
