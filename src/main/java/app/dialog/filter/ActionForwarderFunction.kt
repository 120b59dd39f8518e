/*
 * Forwards a chosen filter option to the screen's view model by wrapping it in an OptionFilter
 * action event; it returns Unit.
 */
package app.dialog.filter

import brandi.response.CategoryFilterData2

class ActionForwarderFunction(private val `$container`: BottomFilterScreen) :
    Function1<CategoryFilterData2.CategoryFilterBean.FilterOptionValue, Unit> {
    override operator fun invoke(option: CategoryFilterData2.CategoryFilterBean.FilterOptionValue) {
        `$container`.viewModel.sendEvent(FilterIntent.FilterAction.OptionFilter(option))
    }
}
