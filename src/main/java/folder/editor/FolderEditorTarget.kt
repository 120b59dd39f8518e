package folder.editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Add may start with a name or an empty one; Change always carries the folder id to rename.
 */
sealed class FolderEditorTarget : Parcelable {

    /**
     * 폴더 편집 대상
     *
     * Add: 새 폴더 생성 (createFolder)
     * Change: 기존 폴더 이름 변경 (updateFolderName)
     */
    @Parcelize
    data class Add(val isUseBackButton: Boolean, val folderName: String = "") :
        FolderEditorTarget()

    @Parcelize
    data class Change(val folderId: String, val folderName: String) : FolderEditorTarget()
}
