/*
 * A dialog key listener that swallows the release of the back key for its bottom sheet and lets
 * every other key event through.
 */
package app.base.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final BaseBindingBottomSheet owner;

    public BackKeyDismissListener(BaseBindingBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes the release of the back key.
        if (keyCode == 4 && event.getAction() == 1) {
            this.owner.getClass();
            return true;
        }
        // Returning false leaves the event to the dialog's default handling, and that includes the
        // press of the back key.
        return false;
    }
}
