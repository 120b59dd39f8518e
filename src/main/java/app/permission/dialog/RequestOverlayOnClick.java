/*
 * A dialog button handler that opens the system screen for letting this package draw over other
 * apps, started for a result with request code 31.
 */
package app.permission.dialog;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kr.co.quavorix.brandi_app.app.page.login_act.permission.TedPermissionActivity;

public final class RequestOverlayOnClick implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public RequestOverlayOnClick(TedPermissionActivity tedPermissionActivity) {
        this.activity = tedPermissionActivity;
    }

    @Override
    @TargetApi(23)
    public final void onClick(DialogInterface dialogInterface, int i) {
        TedPermissionActivity tedPermissionActivity = this.activity;
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", tedPermissionActivity.packageName, null));
        tedPermissionActivity.startActivityForResult(intent, 31);
    }
}
