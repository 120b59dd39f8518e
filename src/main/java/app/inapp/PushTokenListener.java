package app.inapp;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hears the messaging token request that BluxSdk.updatePushToken starts. A token that arrives is
 * sent to the server for the stored device and user; a failed request is only logged.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final ContextHolder holder;

    public PushTokenListener(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            UtilsKtKt.logError("updatePushToken failed: " + (exception != null ? exception.getMessage() : "no token"));
            return;
        }
        Context context = this.holder.context;
        String clientId = BluxPreferences.getClientId(context, false);
        String deviceId = BluxPreferences.getDeviceId(context, false);
        String bluxUserId = BluxPreferences.getBluxUserId(context, false);
        BluxApiClient.updatePushToken(context, clientId, deviceId, bluxUserId, task.getResult(), null);
    }
}
