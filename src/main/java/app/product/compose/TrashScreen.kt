package app.product.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import analytics.tracking.BreadcrumbSource
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.compose.lambda.ThreeSlotBar
import app.holder.rememberFilterRepositoryHolder
import app.model.NoItemHolderData
import app.notice2.AnimatedMessage
import app.theme.AppColors
import app.ui.compose3.SwitchLambda
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import photopicker.ButtonDialogLambda

class TrashScreen(
    tracker: PaybackComponent,
    val viewModel: TrashViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {

    /**
     * Fixed at 3; TrashListItemContent passes it to showContentBox as pageCount.
     */
    val pageCount: Int = 3

    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * Empty state: back button on the left, error message in the center, dialog button on the
     * right.
     */
    @Composable
    override fun EmptyContent() {
        ThreeSlotBar(
            leftSide = TrashScreenContents.topBarContent,
            centerSide = { ErrorMessageComposable() },
            rightSide = ButtonDialogLambda(this, 1)
        )
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        // The "quick_menu_trash" key ties this animated message to its own state.
        AnimatedMessage(
            stateKey = "quick_menu_trash",
            title = stringResource(R.string.no_item_trash)
        )
    }

    @Composable
    override fun composeContent() {
        // Remembered across recompositions so the refreshable container and the list content share
        // one holder.
        val grayTheme = rememberFilterRepositoryHolder()
        // Reads the product list as currently held for this screen; SwitchLambda renders from this
        // snapshot.
        val list = viewModel.uiState.productList.snapshotFor(this)
        showRefreshableContent(
            modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor, RectangleShape),
            theme = grayTheme,
            content = SwitchLambda(list, this, grayTheme, 1)
        )
    }

    override fun getEvents(): BreadcrumbSource = NavItem.Trash
}
