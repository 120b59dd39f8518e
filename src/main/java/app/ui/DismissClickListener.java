/*
 * Click listener that dismisses the dialog reached through the holder's owner whenever the bound
 * view is clicked.
 */
package app.ui;

import android.view.View;

import app.dialog.DialogHolder;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogHolder dialogHolder;

    public DismissClickListener(DialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        this.dialogHolder.owner.dialog.dismiss();
    }
}
