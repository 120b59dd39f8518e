/*
 * Turns a tapped root category into a SelectRootCategory intent on the screen's view model.
 * Because it is a data class, instances for the same screen compare equal, which fresh lambdas
 * would not.
 */
package app.category.ui2

import brandi.response.CategoryData
import app.category.ui2.CategoryAction.CategoryIntent.SelectRootCategory

data class SelectRootCategoryReference(
    private val screen: MainCategoryScreen
) : (CategoryData) -> Unit {

    override fun invoke(rootCategory: CategoryData) {
        screen.viewModel.send(SelectRootCategory(rootCategory))
    }
}
