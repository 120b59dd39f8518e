/*
 * Text-field change callback that forwards each new value to the view model as a TmpQueryUpdate
 * search event.
 */
package storedetail

import androidx.compose.ui.text.input.TextFieldValue

class StoreDetailEventSender(private val screen: StoreDetailScreen,) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        screen.viewModel.sendEvent(ViewAction.Search.TmpQueryUpdate(value))
    }
}
