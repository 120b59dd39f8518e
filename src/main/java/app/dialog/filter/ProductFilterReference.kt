/*
 * Turns a tapped age entry into an AgeFilter intent on the screen's view model.
 */
package app.dialog.filter

import brandi.response.FilterEntity

internal class ProductFilterReference(private val receiver: BottomFilterScreen) : Function1<FilterEntity, Unit> {
    override fun invoke(age: FilterEntity) {
        receiver.viewModel.dispatch(FilterIntent.FilterAction.AgeFilter(age))
    }
}
