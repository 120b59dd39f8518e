package app.base.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.model.NoItemHolderData

/**
 * Построитель для конфигурации LazyColumn.
 * Использует переданный сборщик для добавления пользовательских элементов,
 * затем добавляет элемент с основным содержимым.
 */
class LazyColumnBuilder(
    val builder: (LazyListScope.() -> Unit)?,
    val viewModel: BaseComposeScreen,
    val holder: NoItemHolderData,
    val actionCallback: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Custom items are added first, so the main content item is always last; a null builder
        // adds nothing.
        builder?.invoke(scope)
        scope.item {
            LazyColumnContent(viewModel, holder, actionCallback)()
        }
    }
}
