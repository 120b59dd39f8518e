package app.order.compose

class SelectedProductSetFunction(
    val screen: SoldOutEditScreen,
) : Function2<String, Boolean, Unit> {
    @Override
    override fun invoke(
        p1: String,
        productSet: Boolean,
    ) {
        // Forwards the product id and its new checked state as one SelectProduct event.
        screen.viewModel.sendEvent(
            SoldOutEditContract.ProductListAction
                .SelectProduct(p1, productSet),
        )
    }
}
