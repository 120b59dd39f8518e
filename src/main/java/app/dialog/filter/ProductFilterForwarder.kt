/*
 * For a given section type, it sends Back and then ScrollToSection with that section's index
 * through the screen's adapter, in that order.
 */
package app.dialog.filter

class ProductFilterForwarder(private val `$captured`: BottomFilterScreen) :
    Function1<FilterSectionType, Unit> {
    override fun invoke(it: FilterSectionType) {
        val viewModel = `$captured`.adapter
        viewModel.sendEvent(FilterIntent.Back)
        viewModel.sendEvent(FilterIntent.ScrollToSection(`$captured`.indexOfType(it)))
    }
}
