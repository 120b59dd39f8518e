/*
 * Handles the folder editor's result Bundle. When isResult is true and folderData is present, it
 * sends AddFolder to the sheet's view model. For an add-type editor effect, it also shows a
 * snackbar naming the new folder.
 */
package app.bookmark.folder

import android.os.Bundle
import folder.editor.FolderEditorTarget
import brandi.response.BookmarkFolderData
import app.util.showFragmentSnackbar

class FolderResultHandler(
  val fragment: FolderBottomSheetFragment,
  val event: FolderEffect
) : ((Bundle) -> Unit) {

  override fun invoke(result: Bundle) {
    val isResult = result.getBoolean("isResult", false)
    if (isResult) {
      val data: BookmarkFolderData? = result.getParcelable("folderData")
      if (data != null) {
        fragment.viewModel.sendEvent(AddFolder(data))
        // The event must be a FolderEditor effect or this cast throws.
        if ((event as FolderEffect.FolderEditorEffect.FolderEditor).folderEditorType is FolderEditorTarget.Add) {
          fragment.showFragmentSnackbar(data.folderName + " 폴더가 추가되었어요.")
        }
      }
    }
  }
}
