package app.product.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import tracking.BreadcrumbSource
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.compose.lambda.ThreeSlotBar
import app.base.list.rememberFilterRepositoryHolder
import app.model.NoItemHolderData
import app.notice2.AnimatedMessage
import app.theme.AppColors
import app.ui.compose3.SwitchLambda
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import androidx.compose.runtime.currentComposer
import app.compose.lambda.TitleWithAction
import app.theme.AppTypography

class TrashScreen(
    tracker: PaybackComponent,
    val viewModel: TrashViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {

    /**
     * Fixed at 3; TrashListItemContent passes it to showContentBox as its column count.
     */
    val pageCount: Int = 3

    override fun getNavigator(): BaseMviViewModel = viewModel

    /**
     * The top bar: back button on the left, the page's title in the center, the clear action on the
     * right.
     */
    @Composable
    override fun TopBar() {
        ThreeSlotBar(
            first = TrashScreenContents.topBarContent,
            second = { ErrorMessageComposable().invoke(currentComposer, 0) },
            third = { ClearTrashAction() }
        )
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        // The "quick_menu_trash" key ties this animated message to its own state.
        AnimatedMessage(
            assetName = "quick_menu_trash",
            message = stringResource(R.string.no_item_trash)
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
            listScrollState = grayTheme,
            content = SwitchLambda(list, this, grayTheme, 1)
        )
    }

    override fun getEvents(): BreadcrumbSource = NavItem.Trash

    /**
     * The top bar's clear action, shown only while the trash holds products; a tap asks before
     * clearing (ClearConfirmDialogFunction). Written in Compose source from the lowered trash
     * title action (photopicker.ButtonDialogLambda's second kind), which stays out of the build with
     * the photo picker it also draws for.
     */
    @Composable
    fun ClearTrashAction() {
        if (viewModel.uiState.productList.snapshotFor(this).isNotEmpty()) {
            TitleWithAction(
                stringResource(R.string.clear_trash),
                AppTypography.actionStyle.copy(color = AppColors.actionTextColor),
                ClearConfirmDialogFunction(this),
            )
        }
    }
}
