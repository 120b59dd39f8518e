package app.order.compose

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.compose.lambda.BackButton
import app.compose.lambda.ThreeSlotBar
import app.compose.lambda.TitleWithAction
import app.model.NoItemHolderData
import app.navigation.AnalyticsHelper
import app.navigation.NavigationEvent2
import app.notice2.AnimatedMessage
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.items.LoadingItem
import brandi.response.ProductListData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel
import tracking.BreadcrumbSource

/**
 * The sold-out bookmarks list (SoldOutFragment), written as Compose source from the lowered
 * SoldOutListScreen of this package: each sold-out product as a sticky header with its similar
 * products in rows of columnCount below (ProductListContent); the top bar's edit action opens the
 * edit screen with the list.
 */
public class SoldOutListComposeScreen(
    tracker: PaybackComponent,
    val viewModel: SoldOutViewModel,
    activityViewModel: MainViewModel,
) : BaseComposeScreen() {
    /** Products per row of similar products. */
    val columnCount = 3

    override fun getNavigator(): BaseMviViewModel = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.SoldOut

    @Composable
    override fun TopBar() {
        val list = viewModel.content.productList.readList()
        ThreeSlotBar(
            first = { BackButton(onClick = { AnalyticsHelper.BackEvent.send() }) },
            second = SoldOutListComposables.titleContent,
            third = { EditAction(list) },
        )
    }

    /** The edit action, shown only while the list holds products; it opens the edit screen with them. */
    @Composable
    fun EditAction(list: List<ProductListData.ProductDataBean>) {
        if (list.isNotEmpty()) {
            TitleWithAction(
                stringResource(R.string.edit),
                AppTypography.body.copy(color = AppColors.subText),
            ) { NavigationEvent2.GoToSoldOutEditEvent(ArrayList(list)).navigate() }
        }
    }

    @Composable
    override fun NoItemContent(modifier: Modifier, noItemData: NoItemHolderData, onClick: () -> Unit) {
        AnimatedMessage(
            assetName = "quick_menu_soldout",
            message = stringResource(R.string.no_item_sold_out),
        )
    }

    @Composable
    override fun LoadingContent() {
        Box(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(AppColors.backgroundColor, RectangleShape)
        ) { LoadingItem() }
    }

    @Composable
    override fun composeContent() {
        val listState = rememberFilterRepositoryHolder()
        // Reading the products here recomposes the list when they change.
        val list = viewModel.content.productList.readList()
        showRefreshableContent(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor, RectangleShape),
            listScrollState = listState,
            content = ProductListContent(list, this, listState),
        )
    }
}
