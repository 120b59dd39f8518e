/*
 * Runs one of two actions when invoked, chosen by kind. The target must match the kind, or the
 * cast throws ClassCastException.
 */
package app.orderfilter;

import android.os.Bundle;
import android.widget.PopupWindow;

import app.bookmark.folder.FolderBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PopupDismissOrFolderAction implements Function0 {
    public final int kind;
    public final Object target;

    public PopupDismissOrFolderAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0: target is the popup to dismiss.
            case 0:
                ((PopupWindow) target).dismiss();
                return Unit.INSTANCE;
            // Any other kind builds Koin parameters from the fragment's "folderData" parcelable,
            // followed by true. The parcelable is null when the fragment has no arguments.
            default:
                Bundle arguments = ((FolderBottomSheetFragment) target).getArguments();
                return ParametersHolderKt.parametersOf(arguments != null ? arguments.getParcelable("folderData") : null, Boolean.TRUE);
        }
    }
}
