package app.inapp;

import android.content.Context;

import app.errors.ErrorReporter;

import org.json.JSONObject;

/**
 * Sends the SDK's standard user properties (phone, e-mail, consents, gender), as
 * UserPropertiesTask sends the custom ones.
 */
public final class SetUserPropertiesTask extends ActionRunnable {
    public final Context context;
    public final JSONObject userProperties;

    public SetUserPropertiesTask(Context context, JSONObject userProperties) {
        super("setUserProperties");
        this.context = context;
        this.userProperties = userProperties;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            String clientId = BluxPreferences.getClientId(context, false);
            String bluxUserId = BluxPreferences.getBluxUserId(context, false);
            String apiKey = BluxPreferences.getApiKey(context, false);
            JSONObject body = new JSONObject();
            body.put("user_properties", this.userProperties);
            // The queue moves on once the server has answered, whatever the answer.
            new Thread(new HttpRequestTask("/applications/" + clientId + "/blux-users/" + bluxUserId + "/update-properties", body, apiKey, "PUT", new HttpClient.ResponseHandler() {
                @Override
                public final void onFailure(int code, JSONObject response) {
                    super.onFailure(code, response);
                    SetUserPropertiesTask.this.invokeCallback();
                }

                @Override
                public final void onSuccess(int code, JSONObject response) {
                    super.onSuccess(code, response);
                    SetUserPropertiesTask.this.invokeCallback();
                }
            })).start();
        } catch (Exception e) {
            ErrorReporter.report(e);
            invokeCallback();
        }
    }
}
