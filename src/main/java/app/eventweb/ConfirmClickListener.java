package app.eventweb;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TwoButtonDialog.ConfirmListener callback;
    public final TwoButtonDialog dialog;

    public ConfirmClickListener(TwoButtonDialog twoButtonDialog, TwoButtonDialog.ConfirmListener confirmListener) {
        this.dialog = twoButtonDialog;
        this.callback = confirmListener;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs first. The dialog is then dismissed; it is set when
        // createTwoButtonDialog finishes.
        this.callback.onConfirm();
        this.dialog.dialog.dismiss();
    }
}
