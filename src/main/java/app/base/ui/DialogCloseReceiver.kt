package app.base.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by BaseBindingActivity for "<argsKey>_ACTIVITY_FINISH"; the context it receives is
 * the activity that registered it, which is finished.
 */
class DialogCloseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        (context as? Activity)?.finish()
    }
}
