package com.braridor

import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.inapp.BluxPreferences
import app.inapp.BluxSdk

/**
 * Asks once for the notification permission (Android 13 and later) on behalf of the CRM SDK, then
 * requests the push token, which is only sent on when the permission was granted, and closes.
 */
class PermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has already asked; it waits for the result.
        if (savedInstanceState != null) return
        if (Build.VERSION.SDK_INT < 33) {
            finish()
            return
        }
        BluxPreferences.getPreferences(this).edit()
            .putBoolean("com.braridor.ALREADY_PERMISSION_ASKED_KEY", true)
            .commit()
        requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        BluxSdk.requestPushToken(applicationContext)
        finish()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
