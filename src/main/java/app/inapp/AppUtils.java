/*
 * Static helpers that read an app string resource by its name and check whether this app's process
 * is running in the foreground.
 */
package app.inapp;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public final class AppUtils {
    public static String getStringResourceByName(@NonNull Context context, @NonNull String aString) {
        String packageName = context.getApplicationContext().getPackageName();
        // getIdentifier returns 0 when no string resource of that name exists in the app package,
        // so an unknown name yields null instead of throwing.
        int resId = context.getApplicationContext().getResources().getIdentifier(aString, "string", packageName);

        if(resId != 0)
            return context.getApplicationContext().getResources().getString(resId);
        else
            return null;
    }

    public static boolean isAppInForeground(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated the same as not being in the foreground.
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            // A process counts only if its name equals this app's package name and its importance
            // is exactly IMPORTANCE_FOREGROUND, so a visible but non-foreground importance returns
            // false.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
