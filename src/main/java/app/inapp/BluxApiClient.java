package app.inapp;

import android.content.Context;
import android.os.Build;

import app.errors.ErrorReporter;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's own requests that are not events: the device description sent with initialize and the
 * push token update. Requests go through HttpClient, so they run off the main thread.
 */
public final class BluxApiClient {

    private BluxApiClient() {
    }

    /**
     * Hears the outcome of a request. Both methods do nothing unless overridden, so a listener
     * overrides only what it needs.
     */
    public interface ResponseCallback {
        default void onSuccess(int code, JSONObject response) {
        }

        default void onFailure(int code, JSONObject response) {
        }
    }

    /**
     * The device as the initialize request describes it: platform, OS version, maker and model,
     * time zone and language.
     */
    public static JSONObject buildDeviceInfo() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("platform", "android");
        body.put("os_version", Build.VERSION.RELEASE);
        body.put("device_manufacturer", Build.MANUFACTURER);
        body.put("device_model", Build.MODEL);
        body.put("timezone", TimeZone.getDefault().getID());
        body.put("language", Locale.getDefault().getLanguage());
        return body;
    }

    /**
     * Sends the device's push token. A null token is sent as JSON null, so the server drops the
     * one it holds. A null callback leaves the outcome to HttpClient's logging.
     */
    public static void updatePushToken(Context context, String clientId, String deviceId, String bluxUserId, String token, ResponseCallback callback) {
        try {
            String apiKey = BluxPreferences.getApiKey(context, false);
            JSONObject body = new JSONObject();
            body.put("device_id", deviceId);
            body.put("push_token", token != null ? token : JSONObject.NULL);
            HttpClient.ResponseHandler handler = callback == null ? null : new HttpClient.ResponseHandler() {
                @Override
                public void onSuccess(int responseCode, JSONObject jsonResponse) {
                    super.onSuccess(responseCode, jsonResponse);
                    callback.onSuccess(responseCode, jsonResponse);
                }

                @Override
                public void onFailure(int responseCode, JSONObject jsonResponse) {
                    super.onFailure(responseCode, jsonResponse);
                    callback.onFailure(responseCode, jsonResponse);
                }
            };
            HttpClient.post(apiKey, "/applications/" + clientId + "/blux-users/" + bluxUserId + "/update-push-token", body, handler);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
