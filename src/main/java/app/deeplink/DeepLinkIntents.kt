package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents for links the SDK opens (a notification's or an in-app message's URL).
 */
object DeepLinkIntents {
    /**
     * A VIEW intent for uri aimed at this app, or null when none of the app's activities handles
     * the link, so the caller opens it in a web view or browser instead.
     */
    @JvmStatic
    fun buildIntent(context: Context, uri: Uri): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }
}
