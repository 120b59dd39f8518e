/*
 * A dialog button handler that runs the activity's permission check again on the captured list of
 * pending permissions, so the check starts over for those permissions.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;

import kr.co.quavorix.brandi_app.app.page.login_act.permission.TedPermissionActivity;

public final class RetryPermissionOnClick implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final ArrayList pendingPermissions;

    public RetryPermissionOnClick(TedPermissionActivity tedPermissionActivity, ArrayList arrayList) {
        this.activity = tedPermissionActivity;
        this.pendingPermissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = TedPermissionActivity.requestCount;
        this.activity.checkPermissions(this.pendingPermissions);
    }
}
