package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.base.ui.Tagged

/** Effects the folder detail screen acts on: go back to the list's top, or show a snackbar. */
sealed class FolderDetailSideEffect : Tagged {
    object ScrollToTop : FolderDetailSideEffect()
    data class ShowSnackbar(val message: String) : FolderDetailSideEffect()
}
