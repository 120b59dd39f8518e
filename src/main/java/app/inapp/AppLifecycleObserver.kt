package app.inapp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the app's process. Each time the app comes to the foreground the push token is sent
 * again, so a notification permission granted or revoked in the meantime reaches the server.
 */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Before the SDK is initialized there is no context to ask with.
        val context = BluxSdk.appContext ?: return
        BluxSdk.requestPushToken(context)
    }
}
