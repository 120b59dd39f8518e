/*
 * A dialog button handler that reports the permission request as denied by calling
 * permissionResult(false) on the captured activity, whichever button or dialog fired it.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import kr.co.quavorix.brandi_app.app.page.login_act.permission.TedPermissionActivity;

public final class DenyPermissionOnClick implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public DenyPermissionOnClick(TedPermissionActivity tedPermissionActivity) {
        this.activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = TedPermissionActivity.requestCount;
        this.activity.permissionResult(false);
    }
}
