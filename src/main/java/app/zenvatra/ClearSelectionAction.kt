/*
 * Wraps each list action as a function object that holds the ZenvaTraScreen, so list UI can call
 * it like a plain lambda. Most of these actions turn the call into a ZenvaTraEvent and pass it to
 * the screen view model's onEvent. The delete action instead dispatches a two-button dialog event
 * and gives the ids to a ResultBundleHandler.
 */
package app.zenvatra

import app.consent2.DialogBuilder
import app.navigation.DialogEvent

// Callbacks that forward list actions to the view model as events.

class ClearSelectionAction(private val receiver: ZenvaTraScreen) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onEvent(ZenvaTraEvent.ClearSelection)
    }
}

class SelectAllStoreAction(private val receiver: ZenvaTraScreen) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onEvent(ZenvaTraEvent.Selection.SelectAll)
    }
}

class DeleteSelectedStoreAction(private val receiver: ZenvaTraScreen) : (List<String>) -> Unit {
    /**
     * storeIds are passed unchanged to ResultBundleHandler with the screen, so the deletion itself
     * depends on how that handler acts on the dialog result.
     */
    override fun invoke(storeIds: List<String>) {
        // Asks for confirmation before removing the selected stores from the bookmarks.
        DialogEvent.GoToTwoButtonDialogEvent(
            DialogBuilder.ConfirmDialogParams(null, "선택한 스토어를 정말\n찜 해제하시겠어요?", null, "네", "아니요"),
            ResultBundleHandler(receiver, storeIds)
        ).dispatch()
    }
}

/**
 * The count is sent keyed by store id, for example ("12", 5) becomes SaveNewProductCount("12", 5).
 */
class NewProductCountSaveAction(private val receiver: ZenvaTraScreen) : (String, Int) -> Unit {
    override fun invoke(storeId: String, count: Int) {
        receiver.viewModel.onEvent(ZenvaTraEvent.SaveNewProductCount(storeId, count))
    }
}

class SelectStoreAction(private val receiver: ZenvaTraScreen) : (String) -> Unit {
    override fun invoke(storeId: String) {
        receiver.viewModel.onEvent(ZenvaTraEvent.Selection.Select(storeId))
    }
}
