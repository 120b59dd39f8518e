/*
 * Reads a result bundle. Only when its isResult flag is true does it ask the host's view model to
 * delete the folder whose id was captured at construction.
 */
package app.bookmark.main

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkResultHandler(
    private val host: MainBookmarkScreen,
    private val folderId: String,
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // A bundle without the key counts as false, so no folder is deleted.
        val result = bundle.getBoolean("isResult", false)
        if (result) {
            host.viewModel.sendEvent(MainBookmarkAction.FolderAction.DeleteFolder(folderId))
        }
    }
}
