/*
 * Signs the member in as one step of the SDK's task queue: it reads the client id, SDK user id and
 * API key from BluxPreferences, then posts the member id to that user's sign-in path on a new
 * thread. The queue moves on only when the response handler or the catch block calls
 * invokeCallback, so later tasks wait for the outcome.
 */
package app.inapp;

import android.content.Context;

import app.errors.ErrorReporter;

import org.json.JSONObject;

/**
 * Signs the app's member in on the SDK's user. On success the member id is stored, so the events
 * that follow carry it; listener hears the outcome either way.
 */
public final class SignInTask extends ActionRunnable {
    public final String userId;
    public final Context context;
    public final BluxSdk.RegistrationListener listener;

    public SignInTask(String userId, Context context, BluxSdk.RegistrationListener listener) {
        super("signIn");
        this.userId = userId;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            String clientId = BluxPreferences.getClientId(context, false);
            String bluxUserId = BluxPreferences.getBluxUserId(context, false);
            String apiKey = BluxPreferences.getApiKey(context, false);
            JSONObject body = new JSONObject();
            body.put("user_id", this.userId);
            // TaskQueue calls run on the submitting thread, so the request goes to its own thread
            // and run returns at once.
            new Thread(new HttpRequestTask("/applications/" + clientId + "/blux-users/" + bluxUserId + "/sign-in", body, apiKey, "POST", new HttpClient.ResponseHandler() {
                @Override
                public final void onFailure(int code, JSONObject response) {
                    super.onFailure(code, response);
                    SignInTask.this.listener.onFailure(new IllegalStateException("signIn failed: " + code));
                    SignInTask.this.invokeCallback();
                }

                @Override
                public final void onSuccess(int code, JSONObject response) {
                    super.onSuccess(code, response);
                    // Only a successful sign-in stores the member id; a failure keeps the stored
                    // one.
                    BluxPreferences.setUserId(SignInTask.this.context, SignInTask.this.userId);
                    SignInTask.this.listener.onSuccess();
                    SignInTask.this.invokeCallback();
                }
            })).start();
        } catch (Exception e) {
            // A failure while building the request still reaches the listener and frees the queue.
            ErrorReporter.report(e);
            this.listener.onFailure(e);
            invokeCallback();
        }
    }
}
