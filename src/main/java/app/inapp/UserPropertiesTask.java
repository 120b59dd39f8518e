/*
 * Queued task that sends user properties with a PUT to the stored user's update-properties path,
 * on a new thread. The properties are wrapped under bodyKey. invokeCallback runs when the HTTP
 * request ends with either outcome, or at once if building the request throws. Completion
 * therefore marks the end of the request, not the return of run.
 */
package app.inapp;

import android.content.Context;

import app.errors.ErrorReporter;

import org.json.JSONObject;

public final class UserPropertiesTask extends ActionRunnable {
    public final Context context;
    public final JSONObject customProperties;
    /** The body key the properties go under: custom ones, or the SDK's standard ones (phone, e-mail, consents, gender). */
    public final String bodyKey;

    public UserPropertiesTask(Context context, JSONObject customProperties) {
        // Default form for custom properties, producing a body like {"custom_user_properties":
        // {...}}; the four-argument form lets callers choose the task name and body key.
        this(context, customProperties, "setCustomUserProperties", "custom_user_properties");
    }

    public UserPropertiesTask(Context context, JSONObject properties, String taskName, String bodyKey) {
        super(taskName);
        this.context = context;
        this.customProperties = properties;
        this.bodyKey = bodyKey;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            String clientId = BluxPreferences.getClientId(context, false);
            String bluxUserId = BluxPreferences.getBluxUserId(context, false);
            String apiKey = BluxPreferences.getApiKey(context, false);
            JSONObject body = new JSONObject();
            body.put(this.bodyKey, this.customProperties);
            // The request runs on its own thread, so run returns before any response arrives.
            new Thread(new HttpRequestTask("/applications/" + clientId + "/blux-users/" + bluxUserId + "/update-properties", body, apiKey, "PUT", new HttpClient.ResponseHandler() {
                @Override
                public final void onFailure(int code, JSONObject response) {
                    super.onFailure(code, response);
                    UserPropertiesTask.this.invokeCallback();
                }

                @Override
                public final void onSuccess(int code, JSONObject response) {
                    super.onSuccess(code, response);
                    UserPropertiesTask.this.invokeCallback();
                }
            })).start();
        } catch (Exception e) {
            ErrorReporter.report(e);
            invokeCallback();
        }
    }
}
