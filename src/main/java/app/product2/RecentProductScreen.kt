/*
 * Composes the recent-products screen on the BaseComposeScreen base. The content reads the view
 * model's State and passes it, with a remembered list holder, to CoreLazyColumn through
 * ProductListContent, together with noItemData for the empty case. TopBar puts the back button and
 * the title into a ThreeSlotBar, and NoItemContent shows the empty message through NoticeScreen.
 * navItem decides whether analytics see the screen as RecentlyViewed (from MyPage) or WishPage
 * (anything else).
 */
package app.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.base.lambda.ScreenSideEffect
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.list.rememberFilterRepositoryHolder
import app.compose.lambda.ThreeSlotBar
import app.navigation.UiEvent
import app.model.NoItemHolderData
import app.notice2.NoticeScreen
import tracking.BreadcrumbSource
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.recent_viewed_product_frag.RecentViewedProductComposeFragment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class RecentProductScreen(
    tracker: PaybackComponent,
    val viewModel: RecentProductViewModel,
    activityViewModel: MainViewModel,
    fragment: RecentViewedProductComposeFragment?,
    val navItem: NavItem?,
) : BaseComposeScreen() {
    /**
     * Grid width used for row splitting, row layout and card ids; ProductItemsContent also fixes
     * three columns for the card layout.
     */
    val columnCount = 3

    override fun getNavigator(): RecentProductViewModel = viewModel

    @Composable
    override fun composeContent() {
        val viewState: State = viewModel.getState()
        // This one holder is passed down through the row and item content to each ProductItem.
        val listState = rememberFilterRepositoryHolder()
        val noItemData = NoItemHolderData(
            title = stringResource(R.string.no_item_recent_product),
            image = R.drawable.ic_default_exclamation,
            buttonText = stringResource(R.string.go_to_product_button)
        )
        CoreLazyColumn(
            modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
            noItemData = noItemData,
            state = listState,
            content = ProductListContent(this, viewState, listState)
        )
        // SideEffect runs after every successful composition of this content.
        SideEffect(ScreenSideEffect(1, this))
    }

    @Composable
    override fun TopBar() {
        val context = LocalContext.current
        // The context is captured here so that TitleContent can resolve its string.
        ThreeSlotBar(sectionDividerContent, { TitleContent(context)() })
    }

    @Composable
    override fun NoItemContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: () -> Unit
    ) {
        // Title and button text come from noItemData; the caller's onClick goes through unchanged.
        NoticeScreen(
            "recent_empty",
            noItemData.title,
            noItemData.buttonText,
            stringResource(R.string.go_to_product),
            titleFontWeight = FontWeight.Bold,
            onClick = onClick
        )

    }

    override fun getEvents(): BreadcrumbSource? {
        // A null navItem falls to WishPage.
        return if (navItem == NavItem.MyPage) {
            NavItem.RecentlyViewed
        } else NavItem.WishPage
    }
}
