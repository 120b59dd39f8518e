/*
 * Each value here is a curried lambda: it takes a dependency and returns a no-argument action that
 * runs later, so callers can build click handlers up front and invoke them on demand.
 */
package app.compose.filter

import brandi.response.BookMarkRoute.OrderModelGroup.OrderItemData
import app.navigation.NavigationEvent2
import app.home3.OpenBannerAction
import app.compose.filter.ActionCallback
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel

internal val ActionRunner = { onBannerClick: ActionCallback ->
    {
        onBannerClick.invoke()
    }
}

internal val ActionRunner1 = { onNavigateTo: OpenBannerAction ->
    {
        onNavigateTo.invoke()
    }
}

internal val ActionRunner2 = { list: List<OrderItemData> ->
    {
        // Only items flagged new are passed on, copied into an ArrayList before navigating.
        NavigationEvent2.GoToSoldOutEditEvent(ArrayList(list.filter { it.isNew })).navigate()
    }
}

internal val ActionRunner3 = { view: ProductOptionDialogFragment ->
    {
        // Nothing happens while the binding is null; otherwise the selection flag flips and the
        // fourth button mirrors it.
        view.binding?.let {
            view.viewModel.isSelected = view.viewModel.isSelected.not()
            it.buttonFourth.isSelected = view.viewModel.isSelected
            // If any option is not among the chosen ones yet, switches to the option menu.
            view.viewModel.options.find { view.viewModel.indexOfItem(it) == -1 }
                ?.let {
                    view.viewModel.updateView(ProductOptionViewModel.CurrentView.SELECTING_OPTION_MENU)
                }
        }
    }
}
