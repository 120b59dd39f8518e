package app.eventweb;

import android.view.View;

/**
 * Confirms through the controller, then dismisses the dialog; confirm always runs before
 * dismissal.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final BottomDialog.DialogActions controller;
    public final BottomDialog host;

    public ActionClickListener(final BottomDialog.DialogActions controller, final BottomDialog host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        controller.confirm();
        host.dialog.dismiss();
    }
}
