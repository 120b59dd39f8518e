package app.order.compose

import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.LazyScreenContent
import app.model.NoItemHolderData
import app.compose.lambda.ThreeSlotBar
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.ui.compose3.PretendardText as AppText
import app.theme.AppColors
import app.theme.AppTypography
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutEditFragment
import tracking.BreadcrumbSource

/**
 * The sold-out bookmarks' edit screen (SoldOutEditFragment), written as Compose source from the
 * lowered edit screen of this package: the sold-out products with a check each, a select-all header that
 * removes the ticked ones from the favourites, and a close/back that hands the list left after the
 * edit back to the sold-out list.
 */
public class SoldOutEditComposeScreen(
    val tracker: PaybackComponent,
    val viewModel: SoldOutEditViewModel,
    activityViewModel: MainViewModel,
    resultListener: SoldOutEditFragment.Listener,
) : BaseComposeScreen() {
    val resultListener = resultListener

    /**
     * Collects the view model's effects while this screen is composed; the product effects go to
     * EditEffectHandler.
     */
    @Composable
    fun collectEffects() {
        // Keyed on the effects flow, so collection restarts only when a different flow instance is
        // supplied. It is cancelled when this leaves composition.
        LaunchedEffect(
            viewModel.effects,
        ) {
            viewModel.effects
                .filterIsInstance<ProductEvent>()
                .onEach(EditEffectHandler(this@SoldOutEditComposeScreen))
                .collect()
        }
    }

    override fun getNavigator(): BaseMviViewModel =
        viewModel

    override fun getEvents(): BreadcrumbSource =
        NavItem.SoldOutEdit

    /**
     * Leaves the edit screen: the products left after the edit go back to the sold-out list
     * through the fragment.
     */
    fun onBack() {
        resultListener.onResult(ArrayList(viewModel.state.productList.snapshotFor(this)))
    }

    /** True selects every product and false clears the selection, in one event. */
    fun sendAllSelectEvent(isChecked: Boolean) {
        viewModel.sendEvent(ProductSelectionEvent.SelectionEvent.AllCheckbox(isChecked))
    }

    /**
     * Asks the user to confirm removing the selected products from their favourites;
     * ResultBundleListener receives the answer.
     */
    fun confirmDelete() {
        DialogEvent.GoToTwoButtonDialogEvent(
            DialogBuilder.ConfirmDialogParams(
                confirmText = "네",
                cancelText = "아니요",
                description = "선택한 상품을 정말\n찜 해제하시겠어요?",
            ),
            ResultBundleListener(0, this),
        ).dispatch()
    }

    @Composable
    override fun TopBar() {
        ThreeSlotBar(
            { SoldOutComposables.EditTitle() },
            { SoldOutComposables.CloseButton(this@SoldOutEditComposeScreen) },
        )
    }

    @Composable
    override fun NoItemContent(
        modifier: Modifier,
        noItemData: NoItemHolderData,
        onClick: () -> Unit,
    ) {
        // The top padding comes from the NoItemHolderData given to the list, which is 112.dp for
        // this screen.
        val textModifier = Modifier
            .fillMaxWidth()
            .padding(top = noItemData.marginTop.dp)

        AppText(
            text = noItemData.title,
            modifier = textModifier,
            style = AppTypography.body.copy(
                color = AppColors.textColor,
                textAlign = TextAlign.Center,
            ),
        )
    }

    @Composable
    override fun composeContent() {
        // Effects are collected before the list is rendered, so toasts and bookmark events are
        // handled while this screen is showing.
        collectEffects()
        // The handler is always enabled, so every back press on this screen goes to
        // onBack instead of the default back behaviour.
        BackHandler(
            true,
        ) { onBack() }

        val editViewModel = viewModel
        // Products and selected ids are both read from state, so a change to either one recomposes
        // the list.
        val list = editViewModel.state.productList.readList()
        val set = editViewModel.state.selectedProductSet.getValue(this)
        LazyScreenContent(
            this,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.backgroundColor, RectangleShape),
            noItemData = NoItemHolderData(
                title = stringResource(R.string.no_item_sold_out_edit),
                marginTop = 112,
            ),
            content = EditListContent(list, set, this),
        )
    }
}
