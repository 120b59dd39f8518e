/*
 * Forwards a row toggle to the screen's view model as a SelectedProductSet event, passing the id
 * string and the boolean on unchanged.
 */
package app.order.compose

class SelectedProductSetFunction(
    val screen: SoldOutEditComposeScreen,
) : Function2<String, Boolean, Unit> {
    @Override
    override fun invoke(
        p1: String,
        productSet: Boolean,
    ) {
        screen.viewModel.sendEvent(
            ProductSelectionEvent.SelectionEvent
                .SelectedProductSet(p1, productSet),
        )
    }
}
