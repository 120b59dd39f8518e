/*
 * Handles the server reply to the device registration started by BluxSdk.initialize. On success it
 * stores the device id, user id and sender id, clears the stored user id, queues a visit event and
 * reports success. It then asks for notification permission, fetches a push token, or sends a
 * token update with no token values. An HTTP failure, or an exception before success is reported,
 * sends onFailure; exceptions after that point are only reported, so the listener never gets both
 * outcomes.
 */
package app.inapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;

import analytics.event.AnalyticsEvent;
import analytics.event.EventBatch;

import app.errors.ErrorReporter;

import com.braridor.PermissionActivity;

import java.util.LinkedList;

import kr.co.quavorix.brandi_app.RootApplication;

import org.json.JSONObject;

public final class DeviceRegisterCallback extends HttpClient.ResponseHandler {
    public final RootApplication application;
    public final BluxSdk.RegistrationListener registrationCallback;
    public final String clientId;

    public DeviceRegisterCallback(RootApplication rootApplication, BluxSdk.RegistrationListener initCallbackAdapter, String clientId) {
        this.application = rootApplication;
        this.registrationCallback = initCallbackAdapter;
        this.clientId = clientId;
    }

    @Override
    public final void onSuccess(int code, JSONObject response) {
        BluxSdk.RegistrationListener registrationCallback = this.registrationCallback;
        Context context = this.application;
        // Lets the catch block skip onFailure when the exception came after onSuccess was already
        // called.
        boolean successReported = false;
        super.onSuccess(code, response);
        try {
            String deviceId = response.getString("device_id");
            SharedPreferences.Editor editor = BluxPreferences.getPreferences(context).edit();
            editor.putString("com.braridor.DEVICE_ID_KEY", deviceId);
            // commit writes synchronously, so the device id is stored before later steps read
            // preferences.
            editor.commit();
            BluxPreferences.setBluxUserId(context, response.getString("blux_user_id"));
            // A fresh registration clears any user id stored earlier.
            BluxPreferences.setUserId(context, null);
            String senderId = response.getJSONObject("fcm").getString("sender_id");
            SharedPreferences.Editor senderEditor = BluxPreferences.getPreferences(context).edit();
            if (senderId == null) {
                senderEditor.remove("com.braridor.SENDER_ID_KEY");
            } else {
                senderEditor.putString("com.braridor.SENDER_ID_KEY", senderId);
            }
            senderEditor.commit();
            EventBatch eventBatch = new EventBatch();
            LinkedList list = new LinkedList<>();
            // Each successful registration queues exactly one visit event through the shared task
            // queue.
            list.add(new AnalyticsEvent("visit"));
            eventBatch.events = list;
            BluxSdk.sendEvents(eventBatch);
            registrationCallback.onSuccess();
            successReported = true;
            int sdkInt = Build.VERSION.SDK_INT;
            // Three outcomes: below API 33 or with permission granted, the last line fetches a
            // token; with permission missing but still askable, PermissionActivity starts;
            // otherwise the server gets an update with the device id and two null arguments.
            if (sdkInt >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                // Asks only when the already-asked flag is unset, canPostNotifications is true and
                // the app is in the foreground.
                if (!BluxPreferences.getPreferences(context).getBoolean("com.braridor.ALREADY_PERMISSION_ASKED_KEY", false)
                        && BluxSdk.canPostNotifications && AppUtils.isAppInForeground(context)) {
                    // The runtime prompt also requires a target SDK of 33 or higher; with a lower
                    // target the code requests the token instead.
                    int targetSdkVersion = ((Application) context.getApplicationContext()).getApplicationInfo().targetSdkVersion;
                    if (sdkInt >= 33 && targetSdkVersion >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        Intent intent = new Intent(context, PermissionActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from the
                        // application context rather than from an activity.
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                        return;
                    }
                    BluxSdk.requestPushToken(context);
                    return;
                }
                String bluxUserId = BluxPreferences.getBluxUserId(context, false);
                BluxApiClient.updatePushToken(context, clientId, deviceId, bluxUserId, null, null);
                return;
            }
            BluxSdk.requestPushToken(context);
        } catch (Exception e) {
            ErrorReporter.report(e);
            if (!successReported) {
                registrationCallback.onFailure(e);
            }
        }
    }

    @Override
    public final void onFailure(int code, JSONObject response) {
        super.onFailure(code, response);
        // The exception message carries the HTTP code and the full response body.
        this.registrationCallback.onFailure(new RuntimeException("Device registration failed with responseCode: " + code + ", response: " + response.toString()));
    }
}
