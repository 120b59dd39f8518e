/*
 * Closes a TwoButtonDialog from its cancel button by dismissing the DialogPlus that the holder
 * carries.
 */
package app.eventweb;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * This field is read only when a click arrives, so the holder's dialog must already be
     * assigned by then.
     */
    public final TwoButtonDialog dialog;

    public DismissClickListener(TwoButtonDialog twoButtonDialog, TwoButtonDialog.ConfirmListener confirmListener) {
        this.dialog = twoButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        // Cancel path: dismisses without calling the confirm callback.
        this.dialog.dialog.dismiss();
    }
}
