/*
 * Responds to Play Core install state updates for MainActivity by branching on installStatus().
 * One code shows a two-button dialog with a SessionCallback, code 2 resets the update flag and
 * registers the token callback, and two other codes show a snackbar. Any other status is ignored.
 */
package app.main.tracking;

import app.eventweb.TwoButtonDialog;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kr.co.quavorix.brandi_app.app.page.MainActivity;

import app.util.SnackbarKt;

public final class UpdateResultListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState updateResult) {
        int statusCode = updateResult.installStatus();

        // Status 11 shows the dialog and returns right away, so none of the later checks run for
        // it.
        if (statusCode == 11) {
            TwoButtonDialog.createTwoButtonDialog(this.activity, null, "\uc5c5\ub370\uc774\ud2b8\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", null, null, "\uc7ac\uc2e4\ud589", false, new MainActivity.SessionCallback(this.activity));
            return;
        }

        if (updateResult.installStatus() == 2) {
            // Code 2 clears the update-in-progress flag before registering the token callback.
            this.activity.getPageViewModel().isUpdateInProgress().setValue(Boolean.FALSE);
            this.activity.registerTokenCallback();

        } else if (updateResult.installStatus() == 6 || updateResult.installStatus() == 5) {
            SnackbarKt.showActivitySnackbar(this.activity, "\uc5c5\ub370\uc774\ud2b8\uac00 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.");
        }
    }
}
