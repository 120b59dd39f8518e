/*
 * Dismiss listener for an ImageZoomDialog that only dereferences the owner's config, so a null
 * config throws NullPointerException.
 */
package app.imagezoom;

import android.content.DialogInterface;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final ImageZoomDialog owner;

    public DialogDismissHandler(ImageZoomDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.config.getClass();
    }
}
