/*
 * Handles a broadcast carrying a BluxNotification parcel. It reads that parcel, sends an opened
 * event using the stored client id and API key, and stores the notification in
 * PendingNotification.pending. It then starts the app's launch activity. Any exception in these
 * steps goes to ErrorReporter instead of escaping onReceive.
 */
package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.errors.ErrorReporter;
import app.inapp.BluxNotification;
import app.inapp.BluxPreferences;
import app.inapp.BluxSdk;
import app.inapp.PendingNotification;

public class NotificationClickedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A null context or intent ends the call without reporting anything.
        if (context == null || intent == null) {
            return;
        }
        try {
            BluxSdk.registerLifecycleCallbacks(context);
            BluxNotification notificationData;
            String simpleName = BluxNotification.class.getSimpleName();
            // The extra's key is the simple name of BluxNotification, so renaming that class changes the key.
            // API 33 and later take a separate lookup path.
            if (Build.VERSION.SDK_INT >= 33) {
                notificationData = intent.getParcelableExtra(simpleName, BluxNotification.class);
            } else {
                notificationData = (BluxNotification) intent.getParcelableExtra(simpleName);
            }
            // A missing extra, or one of another type, skips the event, the pending store and the
            // launch.
            if (notificationData != null) {
                notificationData.sendOpenedEvent(BluxPreferences.getClientId(context.getApplicationContext(), false), BluxPreferences.getApiKey(context.getApplicationContext(), false));
                // The notification is stored before the launch intent is started.
                PendingNotification.pending.set(notificationData);
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // With no launch activity, the event is still sent and the notification still
                // stored.
                if (launchIntentForPackage != null) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntentForPackage.addFlags(270532608);
                    context.startActivity(launchIntentForPackage);
                }
            }
        } catch (Exception e) {
            // The exception is swallowed after reporting, so the broadcast never fails outward.
            ErrorReporter.report(e);
        }
    }
}
