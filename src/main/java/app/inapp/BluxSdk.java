/*
 * Holds process-wide SDK state and the entry points for device registration, activity lifecycle
 * tracking, push token retrieval and event batch queueing. initialize posts device info to the
 * server and hands the reply to DeviceRegisterCallback, which stores the returned ids and then
 * calls sendEvents and requestPushToken back in this class. sendEvents turns a batch into a JSON
 * list and submits it on the shared TaskQueue. updatePushToken needs the sender id that
 * registration stores, so it can only succeed after a successful initialize. All fields are static
 * and shared across threads, and several are volatile.
 */
package app.inapp;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.event.EventBatch;

import app.errors.ErrorReporter;

import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kr.co.quavorix.brandi_app.RootApplication;

import org.json.JSONObject;

public final class BluxSdk {
    public static Context appContext;
    /**
     * Generated once when the class loads, so every initialize call in the same process sends the
     * same session id.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public static volatile SdkOptions stateHolder = null;
    public static volatile kotlinx.coroutines.Job taskHandle = null;
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    /**
     * Read by DeviceRegisterCallback: the notification permission screen is launched only while
     * this is true.
     */
    public static boolean canPostNotifications = false;
    public static volatile SdkOptions options = new SdkOptions();
    public static volatile boolean initialized;
    public static final TaskQueue requestQueue;
    public static final ActivityTracker lifecycleCallbacks;
    /**
     * Set only inside the synchronized block in registerLifecycleCallbacks; volatile so the
     * unlocked first check there sees the latest value.
     */
    public static volatile boolean lifecycleRegistered;

    static {
        new Handler(Looper.getMainLooper());
        initialized = false;
        TaskQueue queue;
        // Lazily creates the shared TaskQueue under its class lock, so every reader of
        // TaskQueue.instance gets the same queue.
        synchronized (TaskQueue.class) {
            if (TaskQueue.instance == null) {
                TaskQueue.instance = new TaskQueue();
            }
            queue = TaskQueue.instance;
        }
        requestQueue = queue;
        lifecycleCallbacks = new ActivityTracker();
        lifecycleRegistered = false;
    }

    /**
     * Registers the device when the stored client id is non-blank, sending the saved device id and
     * this process's session id. The result reaches the listener through DeviceRegisterCallback. A
     * blank client id, or any exception while building the request, calls onFailure directly, and
     * exceptions are also reported.
     */
    public static void initialize(RootApplication application, BluxSdk.RegistrationListener callback) {
        try {
            String clientId = BluxPreferences.getClientId(application, true);
            String apiKey = BluxPreferences.getApiKey(application, true);
            if (clientId != null && !clientId.trim().isEmpty()) {
                String savedDeviceId = BluxPreferences.getDeviceId(application, true);
                if (savedDeviceId == null) {
                    UtilsKtKt.logVerbose("savedDeviceId is not exists, newly registered");
                }
                JSONObject body = BluxApiClient.buildDeviceInfo();
                // When the saved id is null, JSONObject.put removes the key, so a first-time
                // device sends no device_id at all.
                body.put("device_id", savedDeviceId);
                body.put("session_id", sessionId);
                HttpClient.post(apiKey, "/applications/" + clientId + "/blux-users/initialize", body, new DeviceRegisterCallback(application, callback, clientId));
                return;
            }
            callback.onFailure(new IllegalArgumentException("Client ID is null or empty"));
        } catch (Exception e) {
            ErrorReporter.report(e);
            callback.onFailure(e);
        }
    }

    public static void registerLifecycleCallbacks(Context context) {
        // Double-checked: the cheap flag test avoids locking once registration is done, and the
        // recheck under the lock stops two threads from registering the tracker twice. A context
        // whose application context is not an Application leaves the flag false, so a later call
        // can still register.
        if (!lifecycleRegistered && context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof Application) {
                synchronized (BluxSdk.class) {
                    if (!lifecycleRegistered) {
                        Application application = (Application) applicationContext;
                        ActivityTracker tracker = lifecycleCallbacks;
                        application.registerActivityLifecycleCallbacks(tracker.getCallbacks());
                        // The same tracker also observes whole-process foreground and background
                        // changes.
                        ProcessLifecycleOwner.get().getLifecycle().addObserver(tracker.getNotificationHelper());
                        UtilsKtKt.logVerbose("ActivityLifecycle: ProcessLifecycleObserver registered");
                        lifecycleRegistered = true;
                    }
                }
            }
        }
    }

    public static void updatePushToken(Context context, ContextHolder holder) {
        try {
            // On API 33 and above without notification permission, returns quietly; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                UtilsKtKt.logVerbose("updatePushToken failed: POST_NOTIFICATIONS is not granted!");
                return;
            }
            // The sender id is written by DeviceRegisterCallback after registration. Without it, a
            // MissingParameterException is thrown, reported in the catch below and not rethrown.
            String savedSenderId = BluxPreferences.getPreferences(context).getString("com.braridor.SENDER_ID_KEY", null);
            if (savedSenderId == null) {
                throw new MissingParameterException("senderId");
            }
            // Token retrieval is asynchronous; PushTokenListener receives the completed task along
            // with the holder.
            FirebaseHelper.getFirebaseMessaging(context, savedSenderId).getToken().addOnCompleteListener(new PushTokenListener(holder));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Exceptions from converting or submitting the batch are reported and swallowed, so callers
     * never see the failure.
     */
    public static void sendEvents(EventBatch eventBatch) {
        try {
            LinkedList list = eventBatch.toJsonList();
            requestQueue.submit(new SendRequestDataTask(list));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public static void requestPushToken(Context context) {
        try {
            updatePushToken(context, new ContextHolder(context));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public interface RegistrationListener {
        void onFailure(Exception exception);

        void onSuccess();
    }

    public static final class FirebaseInitListener {
    }
}
