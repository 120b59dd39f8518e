/*
 * A no-argument callback that sends RemoveRecentCategory; as a data class, two instances that wrap
 * the same screen compare equal.
 */
package app.category.ui2

import app.category.ui2.CategoryAction.CategoryIntent.RemoveRecentCategory

data class RemoveRecentCategoryReference(
    private val screen: MainCategoryScreen
) : () -> Unit {

    override fun invoke() {
        screen.viewModel.send(RemoveRecentCategory)
    }
}
