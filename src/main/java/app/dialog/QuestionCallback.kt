/*
 * Stores a chosen question item and enables the button by its enabled flag; separately reads the
 * selected page's content snapshot.
 */
package app.dialog

import app.viewmodel.ItemListViewModel

fun FilterViewModel.questionualCallback() = { questionItem: FilterViewModel.QuestionItem ->
    this.questionData = questionItem
    binding?.button?.isEnabled = questionItem.enabled
}

fun ItemListViewModel.selectedPageState(): List<*>.() -> Any? = {
    findPage(currentState.selectedKey).content.snapshot()
}
