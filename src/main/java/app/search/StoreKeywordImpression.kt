package app.search

import androidx.compose.ui.text.input.TextFieldValue
import app.compose.actions.AutoComplete
import app.mapper.toTitleModel
import app.navigation.StoreEvent

/**
 * Logs that a store row of the autocomplete list was shown, with its position and the typed
 * keyword. A row without store data logs nothing.
 */
fun logStoreKeywordImpression(item: AutoComplete, query: TextFieldValue, position: Int) {
    val store = item.store ?: return
    StoreEvent.SendStoreImpressionEvent(
        amplitudeStoreReferral = store.toTitleModel().apply { index = position },
        actionType = "노출",
        searchWord = query.text,
    ).sendEvent()
}
