package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cm.c_2;

import k7.a0_2;
import k7.d_2;
import k7.o_2;
import k7.y0_2;
import k7.z0_2;

public class NotificationClickedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            o_2.b(context);
            a0_2 notificationData;
            String simpleName = a0_2.class.getSimpleName();
            // The extra's key is the simple name of a0_2, so renaming that class changes the key.
            // API 33 and later take a separate lookup path.
            if (Build.VERSION.SDK_INT >= 33) {
                notificationData = (a0_2) z0_2.a(simpleName, intent);
            } else {
                notificationData = (a0_2) intent.getParcelableExtra(simpleName);
            }
            if (notificationData != null) {
                y0_2.a(d_2.c(context.getApplicationContext(), false), d_2.a(context.getApplicationContext(), false), notificationData);
                // This runs before startActivity, so the data is already stored when the launched
                // activity starts.
                y0_2.b.set(notificationData);
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // This is null when the package has no launcher activity. The click is still
                // recorded, but nothing opens.
                if (launchIntentForPackage != null) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntentForPackage.addFlags(270532608);
                    // A receiver's context is not an activity, so the NEW_TASK flag above is
                    // required.
                    context.startActivity(launchIntentForPackage);
                }
            }
        } catch (Exception e) {
            c_2.c(e);
        }
    }
}
