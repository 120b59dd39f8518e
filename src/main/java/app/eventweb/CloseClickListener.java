package app.eventweb;

import android.view.View;

/**
 * Runs the controller's close action first, then dismisses the dialog, on every click.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BottomDialog.DialogActions controller;
    public final BottomDialog host;

    public CloseClickListener(final BottomDialog.DialogActions controller, final BottomDialog host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        controller.close();
        host.dialog.dismiss();
    }
}
