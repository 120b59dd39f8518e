/*
 * Forwards one detail event into the view model's cached state through its suspending emit, so
 * callers must run it from a coroutine.
 */
package app.bookmark.ui

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailEvent
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailViewModel

/**
 * Body of `FolderDetailViewModel.sendDetailEffect`: emits [effect] into
 * [FolderDetailViewModel.cachedState].
 */
internal class SendDetailEffectRoutine(
    private val viewModel: FolderDetailViewModel,
    private val effect: FolderDetailEvent,
) {
    suspend operator fun invoke() {
        viewModel.cachedState.emit(effect)
    }
}
