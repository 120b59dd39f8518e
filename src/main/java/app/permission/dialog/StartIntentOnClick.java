/*
 * A dialog button handler that starts the intent captured at construction for a result with
 * request code 30. That code sets its return apart from the settings (2000), overlay (31) and
 * permission (10) requests.
 */
package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.quavorix.brandi_app.app.page.login_act.permission.TedPermissionActivity;

public final class StartIntentOnClick implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final Intent intent;

    public StartIntentOnClick(TedPermissionActivity tedPermissionActivity, Intent intent) {
        this.activity = tedPermissionActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TedPermissionActivity tedPermissionActivity = this.activity;
        tedPermissionActivity.startActivityForResult(this.intent, 30);
    }
}
