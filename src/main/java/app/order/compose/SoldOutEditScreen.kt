/*
 * Draws the sold-out edit screen: a top bar with a title and navigation slot, a back handler, and
 * a product list with its selection state read from the edit view model. Composing the content
 * first starts collection of the view model's effects, which EditEffectHandler turns into toast
 * and bookmark events. The product list and the selected id set are read together and handed to
 * SoldOutEditListContent. The empty-list message and its top padding travel in a NoItemHolderData,
 * the type that ErrorContent lays out.
 */
package app.order.compose

import analytics.payback.PaybackComponent
import analytics.payback.ScreenNames
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.action.BackPressAction
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base.ui.ComposeSectionRenderer
import app.model.NoItemHolderData
import app.compose.bar.createThreeSlotBar
import app.compose.lambda.JumpingChanges
import app.flow.IgnoringCollector
import app.res.ResourceHelper
import app.ui.compose3.PretendardText as AppText
import app.theme.AppColors
import app.theme.AppTypography
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutEditFragment

public class SoldOutEditScreen(
    val tracker: PaybackComponent,
    val viewModel: SoldOutEditViewModel,
    activityViewModel: MainViewModel,
    resultListener: SoldOutEditFragment.Listener,
) : BaseComposeScreen() {
    val resultListener = resultListener

    /**
     * Opens a restart group and collects the effects flow inside a LaunchedEffect. It then
     * registers CollectEffectsRestart so the group can rerun on its own with the same changed
     * flags.
     */
    fun collectEffects(
        composer: Composer,
        changed: Int,
    ) {
        val l = composer.startRestartGroup(891734921)

        // Because the effect is keyed on the effects flow, collection survives recomposition and
        // restarts only if the view model hands out a different flow instance.
        LaunchedEffect(
            viewModel.effects,
            {
                viewModel.effects
                    .onEach(EditEffectHandler(this@SoldOutEditScreen))
                    .collect()
            },
            l,
        )

        val endRestartGroup = l.endRestartGroup()
        // endRestartGroup returns null when nothing in the group can be invalidated, and in that
        // case no restart scope is set.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(CollectEffectsRestart(this, changed))
        }
    }

    override fun getNavigator(): BaseViewModel =
        viewModel

    override fun constructUrl(): IgnoringCollector =
        ScreenNames.SoldOutEdit

    @Override
    override fun composeContentWithFlags(composer: Composer) {
        composer.startReplaceableGroup(-1577857831)

        // Only the title and navigation slots are filled; the third slot and the remaining options
        // get null or zero.
        createThreeSlotBar(
            SoldOutEditComposables.titleContent,
            JumpingChanges(composer, 1649508377, SoldOutEditTopBarNavigation()),
            null,
            null,
            0L,
            null,
            composer,
            54,
            60,
        )
        composer.endReplaceableGroup()
    }

    @Override
    override fun ErrorContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceableGroup(2118285896)
        // The top padding comes from noItemData, so each caller sets how far down the message
        // sits.
        val textModifier = Modifier
            .fillMaxWidth()
            .padding(top = noItemData.topPadding)

        AppText(
            noItemData.title,
            textModifier,
            0L,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            AppTypography.body.copy(
                color = AppColors.textColor,
                textAlign = TextAlign.Center,
            ),
            false,
            false,
            composer,
            0,
            0,
            458748,
        )
        composer.endReplaceableGroup()
    }

    @Override
    override fun composeContent(composer: Composer) {
        composer.startReplaceableGroup(-1677652682)
        // This runs before anything else in the content, so effect collection is set up together
        // with the screen.
        collectEffects(composer, 0x8)
        // The handler is always enabled, so a back press goes to BackPressAction(1, this) for as
        // long as this screen is composed.
        BackHandler(
            true,
            BackPressAction(1, this),
            composer,
            0x6,
            0,
        )

        val editViewModel = viewModel
        // Both values are read in the same composition and passed to SoldOutEditListContent
        // together, so the rows see products and selection from one read.
        val list = editViewModel.state.products.getValue(this)
        val set = editViewModel.state.selectedProducts.getValue(this)
        ComposeSectionRenderer.renderList(
            this,
            null,
            Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor, RectangleShape),
            NoItemHolderData(
                title = ResourceHelper.getString(composer, R.string.no_item_sold_out_edit),
                topPadding = 112.dp,
            ),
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
            null,
            SoldOutEditListContent(set, list, this),
            composer,
            0x8,
            0,
            32761,
        )
        composer.endReplaceableGroup()
    }
}
