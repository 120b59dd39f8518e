package app.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The CRM SDK's stored settings. The client id and API key come from the manifest meta-data
 * "com.braridor.client_id" and "com.braridor.api_key"; the ids the server hands out are kept in the
 * SDK's preferences under the "com.braridor.*_KEY" names. Each value is held in memory once read;
 * reload reads it from its source again.
 */
public final class BluxPreferences {
    private static final String PREFERENCES_NAME = "com.braridor.preferences";
    private static final String DEVICE_ID_KEY = "com.braridor.DEVICE_ID_KEY";
    private static final String BLUX_USER_ID_KEY = "com.braridor.BLUX_USER_ID_KEY";
    private static final String USER_ID_KEY = "com.braridor.USER_ID_KEY";

    private static String clientId;
    private static String apiKey;
    private static String deviceId;
    private static String bluxUserId;

    private BluxPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized String getClientId(Context context, boolean reload) {
        if (reload || clientId == null) {
            clientId = readMetaData(context, "com.braridor.client_id");
        }
        return clientId;
    }

    public static synchronized String getApiKey(Context context, boolean reload) {
        if (reload || apiKey == null) {
            apiKey = readMetaData(context, "com.braridor.api_key");
        }
        return apiKey;
    }

    public static synchronized String getDeviceId(Context context, boolean reload) {
        // DeviceRegisterCallback writes the id straight into the preferences, so the copy held
        // here is only trusted until the next reload.
        if (reload || deviceId == null) {
            deviceId = getPreferences(context).getString(DEVICE_ID_KEY, null);
        }
        return deviceId;
    }

    public static synchronized String getBluxUserId(Context context, boolean reload) {
        if (reload || bluxUserId == null) {
            bluxUserId = getPreferences(context).getString(BLUX_USER_ID_KEY, null);
        }
        return bluxUserId;
    }

    public static synchronized void setBluxUserId(Context context, String value) {
        bluxUserId = value;
        putOrRemove(context, BLUX_USER_ID_KEY, value);
    }

    public static synchronized void setUserId(Context context, String value) {
        putOrRemove(context, USER_ID_KEY, value);
    }

    private static void putOrRemove(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    private static String readMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
