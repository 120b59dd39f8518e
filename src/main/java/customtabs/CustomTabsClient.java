/*
 * Starts a Custom Tabs service binding. The connection first receives the application context, and
 * then an intent for the Custom Tabs service action is bound, limited to the given package when
 * one is named.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import tabs.TabsService;

public class CustomTabsClient {
    public final TabsService service;
    public final ComponentName componentName;

    public CustomTabsClient(@NonNull TabsService service, @NonNull ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(@NonNull Context context, String packageName, @NonNull CustomTabsServiceConnection serviceConnection) {
        serviceConnection.context = context.getApplicationContext();
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if needed, and BIND_WAIVE_PRIORITY keeps the binding
        // from raising the service's priority; the result tells whether the bind request was
        // accepted.
        return context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

}
