/*
 * Handles a folder tap on the bookmark main screen by packing the folder's id and name, plus the
 * cached entry stored for that id, into a bundle, then asking the view model to open the folder
 * fragment.
 */
package app.bookmark.main

import brandi.response.BookmarkMainData
import com.brandicorp.brandi3.R
import app.base.ui.CommonEffect
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen
import navigation.NavigationTarget
import args.BundleBuilder
import response.FolderData

/**
 * 폴더 클릭 액션 참조
 */
private class FolderClickReference(
    private val receiver: MainBookmarkScreen
) : (BookmarkMainData.Data.Folder) -> Unit {
    override fun invoke(item: BookmarkMainData.Data.Folder) {
        with(receiver.viewModel) {
            val provideFolderData = FolderData(
                folderId = item.id,
                folderName = item.name
            )
            // The lookup uses the tapped folder's id. Whatever it returns goes into the bundle
            // unchanged under the order filter key.
            val onCallback = cachedItems[item.id]

            val bundle = BundleBuilder().apply {
                putParcelable("folderData", provideFolderData)
                putParcelable("OrderFilter", onCallback)
            }
            // Navigation is emitted as a common effect through the view model instead of being
            // performed here.
            sendCommonEvent(CommonEffect.ActivityEffect.ShowFragment(NavigationTarget(R.id.action_global_FolderFragment, bundle)))
        }
    }
}
