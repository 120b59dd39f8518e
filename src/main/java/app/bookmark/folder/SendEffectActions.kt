package app.bookmark.folder

import app.base.ui.Tagged

/**
 * Sends event to the folder screen through the view model's screen channel.
 */
@Suppress("FunctionName")
internal fun SendScreenEffectAction(viewModel: FolderBottomSheetViewModel, event: Tagged) {
    viewModel.postEvent(event)
}

/**
 * Sends effect to the hosting fragment through the view model's fragment channel.
 */
@Suppress("FunctionName")
internal fun SendFragmentEffectAction(viewModel: FolderBottomSheetViewModel, effect: Tagged) {
    viewModel.postEffect(effect)
}
