/*
 * A dialog button handler that opens the system app details settings for this app and starts it
 * for a result with code 2000. That code sets it apart from the 10, 30 and 31 used by the other
 * handlers here.
 */
package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kr.co.quavorix.brandi_app.app.page.login_act.permission.TedPermissionActivity;

public final class OpenAppSettingsOnClick implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;

    public OpenAppSettingsOnClick(TedPermissionActivity tedPermissionActivity) {
        this.activity = tedPermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The data URI is "package:" followed by the activity's package name, which points the
        // settings screen at this app.
        Intent intentData = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + this.activity.getPackageName()));
        TedPermissionActivity tedPermissionActivity = this.activity;
        tedPermissionActivity.startActivityForResult(intentData, 2000);
    }
}
