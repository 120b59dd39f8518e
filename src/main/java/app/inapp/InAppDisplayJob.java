/*
 * Coroutine body that shows one in-app message as a full-screen overlay WebView on the current
 * activity. InAppView.shownGuard keeps one message showing at a time: the guard is claimed first
 * and released on every skip path and on any throwable, but stays set after a successful display.
 * Before showing, it checks that the process is at least STARTED, that a live current activity
 * exists and that the message's suppress-until time has passed. After loading the HTML it posts a
 * received status for the notification; if that fails, the failure is only logged.
 */
package app.inapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.bridge.InAppBridge;
import app.inapp.model.InAppMessage;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.braridor.EventService$handleInAppMessage$2", f = "EventService.kt", l = {}, m = "invokeSuspend")
public final class InAppDisplayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InAppMessage inAppMessage;

    public InAppDisplayJob(InAppMessage inAppMessage, Continuation continuation) {
        super(2, continuation);
        this.inAppMessage = inAppMessage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each invocation gets a fresh instance that carries the same message and is bound to the
        // given continuation.
        return (Continuation<Unit>) (Continuation) new InAppDisplayJob(this.inAppMessage, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InAppDisplayJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AtomicBoolean atomicBoolean = InAppView.shownGuard;
        if (atomicBoolean.get()) {
            return Unit.INSTANCE;
        }
        // compareAndSet claims the guard atomically, so two jobs racing here cannot both go on to
        // display.
        if (!atomicBoolean.compareAndSet(false, true)) {
            UtilsKtKt.logVerbose("INAPP VIEW: already displaying -> skip");
            return Unit.INSTANCE;
        }
        // A state below STARTED means no activity of the process is visible.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            UtilsKtKt.logVerbose("INAPP VIEW: app not in foreground -> skip");
            atomicBoolean.set(false);
            return Unit.INSTANCE;
        }
        Activity activity = BluxSdk.lifecycleCallbacks.getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            UtilsKtKt.logVerbose("INAPP VIEW: no current activity or activity is finishing -> skip");
            atomicBoolean.set(false);
            return Unit.INSTANCE;
        }
        InAppMessage inAppMessage = this.inAppMessage;
        String inAppId = inAppMessage.getInappId();
        SharedPreferences preferences = BluxPreferences.getPreferences(activity);
        // The message stays hidden until the stored time has passed
        String suppressKey = "com.braridor.INAPP_SUPPRESS_UNTIL_KEY".concat(inAppId);
        // A missing key means the message is never suppressed. A stored value v hides it while now
        // <= v: with v = 1000, now = 1000 still skips and now = 1001 shows.
        Long suppressUntil = !preferences.contains(suppressKey) ? null : Long.valueOf(preferences.getLong(suppressKey, 0L));
        if (System.currentTimeMillis() <= (suppressUntil != null ? suppressUntil.longValue() : 0L)) {
            UtilsKtKt.logVerbose("INAPP VIEW: suppressed -> skip");
            atomicBoolean.set(false);
            return Unit.INSTANCE;
        }
        try {
        InAppView inAppView = new InAppView(activity, inAppMessage);
        new WeakReference(inAppView);
        // Checked again because the activity may have begun finishing after the earlier check.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            FrameLayout frameLayout = new FrameLayout(activity);
            // The container fills the window and is clickable and focusable, so touches do not
            // reach the activity underneath; InAppLayoutRunnable later relaxes this for banners.
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            frameLayout.setBackgroundColor(0);
            frameLayout.setFitsSystemWindows(true);
            frameLayout.setClickable(true);
            frameLayout.setFocusable(true);
            inAppView.container = frameLayout;
            WebView webView = new WebView(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            // 17 is Gravity.CENTER; the WebView fills the container until InAppLayoutRunnable
            // resizes it.
            layoutParams.gravity = 17;
            webView.setLayoutParams(layoutParams);
            webView.setBackgroundColor(0);
            WebSettings settings = webView.getSettings();
            // 2 is WebSettings.LOAD_NO_CACHE, so each display loads its resources without the
            // cache.
            settings.setCacheMode(2);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAllowFileAccess(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Exposes an InAppBridge to page scripts under the given name, so the message HTML can
            // call back into this view and activity.
            webView.addJavascriptInterface(new InAppBridge(activity, inAppView), "BluxInAppBridge");
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new InAppWebViewClient(inAppView));
            inAppView.webView = webView;
            ViewGroup viewGroup = inAppView.container;
            if (viewGroup != null) {
                viewGroup.addView(webView);
            }
            View decorView = activity.getWindow().getDecorView();
            ViewGroup decorViewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
            if (decorViewGroup != null) {
                // Adding the container to the decor view places the overlay above all of the
                // activity's content.
                decorViewGroup.addView(inAppView.container);
            }
            WebView inAppWebView = inAppView.webView;
            if (inAppWebView != null) {
                // Relative URLs in the message HTML resolve against the message's base URL.
                inAppWebView.loadDataWithBaseURL(inAppMessage.baseUrl, inAppMessage.getHtmlString(), "text/html; charset=utf-8", "utf-8", null);
            }
            String notificationId = inAppMessage.notificationId;
            try {
                String clientId = BluxPreferences.getClientId(activity, false);
                String apiKey = BluxPreferences.getApiKey(activity, false);
                JSONObject body = new JSONObject();
                body.put("status", "received");
                body.put("captured_at", TimeProvider.now());
                String path = "/applications/" + clientId + "/notifications/" + notificationId;
                // Passing no response handler means the result of this status post is not checked.
                HttpClient.post(apiKey, path, body, null);
            } catch (Exception e) {
                UtilsKtKt.logVerbose("INAPP VIEW: Failed to send inapp_received event: " + e.getMessage());
            }
            UtilsKtKt.logVerbose("INAPP VIEW: displayed");
            return Unit.INSTANCE;
        }
        UtilsKtKt.logVerbose("INAPP VIEW: activity is finishing/destroyed during display -> abort");
        atomicBoolean.set(false);
        return Unit.INSTANCE;
        } catch (Throwable t) {
            atomicBoolean.set(false);
            throw t;
        }
    }
}
