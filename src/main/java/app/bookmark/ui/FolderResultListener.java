package app.bookmark.ui;

import folder.editor.FolderEditorTarget;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailFragment;

import app.bookmark.folder.AddFolder;
import app.bookmark.folder.FolderBottomSheetViewModel;
import app.bookmark.folder.FolderEvent;

import app.navigation.UiEvent;

import brandi.response.BookmarkFolderData;

/**
 * Handles the folder editor's result bundle. It acts only when isResult is true, and it needs
 * folderEvent to be a FolderEditor, otherwise the toast check's cast throws.
 */
public final class FolderResultListener implements Function1<Bundle, Unit> {
    public final FolderDetailFragment fragment;
    public final FolderEvent folderEvent;

    public FolderResultListener(FolderDetailFragment fragment, FolderEvent folderEvent) {
        this.fragment = fragment;
        this.folderEvent = folderEvent;
    }

    @Override
    public final Unit invoke(Bundle bundle) {
        if (bundle.getBoolean("isResult", false)) {
            BookmarkFolderData result = (BookmarkFolderData) bundle.getParcelable("folderData");
            // A missing folder returns here with no event and no toast. Otherwise the folder is
            // added before the toast check, so it is added whether or not a toast follows.
            if (result == null) {
                return Unit.INSTANCE;
            }
            this.fragment.getProductViewModel().sendEvent(new AddFolder(result));
            // A newly added folder is announced with a toast.
            if (((FolderEvent.FolderEditorEvent.FolderEditor) this.folderEvent).getFolderEditorType() instanceof FolderEditorTarget.Add) {
                // The toast text is the folder name followed by a fixed message.
                new UiEvent.ShowToastEvent(result.folderName + " \ud3f4\ub354\uac00 \ucd94\uac00\ub418\uc5c8\uc5b4\uc694.", "", null)
                        .postEvent();
            }
        }
        return Unit.INSTANCE;
    }
}
