/*
 * Draws the sold-out bookmarks screen from SoldOutViewModel's product list. It shows a top bar
 * whose actions slot gets the current list, a full-size list whose content JumpingGap builds, a
 * loading strip, and a retry message for the empty or error case. One scroll state is passed both
 * to the list renderer and to JumpingGap, so the content and the list share a scroll position.
 * SoldOutItemsBuilder lays the rows out in columnCount columns.
 */
package app.order.compose

import analytics.payback.PaybackComponent
import analytics.payback.ScreenNames
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.base.list.rememberListScrollState
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base.ui.ComposeSectionRenderer
import app.model.NoItemHolderData
import app.compose.bar.createThreeSlotBar
import app.compose.lambda.JumpingChanges
import app.empty.TextRetry
import app.flow.IgnoringCollector
import app.loading.ListLoadingIndicator
import app.res.ResourceHelper
import app.theme.AppColors
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel

public class SoldOutListScreen(
    tracker: PaybackComponent,
    val viewModel: SoldOutViewModel,
    activityViewModel: MainViewModel,
) : BaseComposeScreen() {
    /**
     * Fixed at 3; SoldOutItemsBuilder passes this value to renderRow as the number of columns in
     * each row.
     */
    val columnCount = 3

    override fun getNavigator(): BaseViewModel =
        viewModel

    override fun constructUrl(): IgnoringCollector =
        ScreenNames.SoldOut

    @Override
    override fun ErrorContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(-1940964088)
        // The retry view is tagged quick_menu_soldout and shows the no_item_sold_out text.
        TextRetry(
            "quick_menu_soldout",
            ResourceHelper
                .getString(composer, R.string.no_item_sold_out),
            composer,
            0x6,
        )
        composer.endReplaceableGroup()
    }

    @Override
    override fun composeContentWithFlags(composer: Composer) {
        composer.startReplaceableGroup(-1738493799)
        // The list is read here as well as in composeContent, so the top bar actions are built
        // from the current products.
        val list = viewModel.state.products.getValue(this)

        createThreeSlotBar(
            SoldOutListComposables.titleContent,
            JumpingChanges(composer, 1984275417, SoldOutTopBarNavigation()),
            JumpingChanges(composer, -1587401446, SoldOutTopBarActions(list)),
            null,
            0L,
            null,
            composer,
            438,
            56,
        )
        composer.endReplaceableGroup()
    }

    @Override
    override fun LoadingContent(composer: Composer) {
        composer.startReplaceableGroup(-1606003578)
        // The loading view is a 100 dp full-width strip on the background color, not a full-screen
        // indicator.
        ListLoadingIndicator(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(AppColors.backgroundColor, RectangleShape),
            composer,
        )
        composer.endReplaceableGroup()
    }

    @Override
    override fun composeContent(composer: Composer) {
        composer.startReplaceableGroup(399416822)
        // The state is created before the list is read, so the same state object goes to both
        // renderList and JumpingGap.
        val scrollState = rememberListScrollState(composer)
        val list = viewModel.state.products.getValue(this)

        // The list fills the whole size on the same background color as the loading strip.
        ComposeSectionRenderer
            .renderList(
                this,
                null,
                Modifier
                    .fillMaxSize()
                    .background(AppColors.backgroundColor, RectangleShape),
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                scrollState,
                JumpingGap(list, this, scrollState),
                composer,
                8,
                0,
                16381,
            )
        composer.endReplaceableGroup()
    }
}
