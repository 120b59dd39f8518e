/*
 * A dialog button handler that asks the system for every permission in the captured list in one
 * call with request code 10, so the activity's permission result callback receives them together.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import kr.co.quavorix.brandi_app.app.page.login_act.permission.TedPermissionActivity;

public final class RequestPermissionsOnClick implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final ArrayList permissions;

    public RequestPermissionsOnClick(TedPermissionActivity tedPermissionActivity, ArrayList arrayList) {
        this.activity = tedPermissionActivity;
        this.permissions = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TedPermissionActivity tedPermissionActivity = this.activity;
        // Copies the list into a String array of the same size; a non-String element makes toArray
        // throw ArrayStoreException.
        ActivityCompat.requestPermissions(tedPermissionActivity, (String[]) this.permissions.toArray(new String[this.permissions.size()]), 10);
    }
}
