/*
 * Gets an id from be.a_2.a using the session context, stores it under the adid preference key with
 * a synchronous commit, and hands it to the optional callback. When info.b is set, both the stored
 * value and the result are null. If the lookup throws, the error is logged, nothing is stored, and
 * null is delivered.
 */
package app.data

import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun generateAdId(onAdIdReady: ((String?) -> Unit)?, sessionStore: AppSession) {
    var adId: String? = null
    try {
        val info = be.a_2.a(sessionStore.context)
        adId = info.a
        if (info.b) {
            Logger.d(">> adId null")
            sessionStore.prefs.edit().putString("adid", null).commit()
            adId = null
        } else {
            Logger.d(">> adId " + adId)
            sessionStore.prefs.edit().putString("adid", adId).commit()
        }
    } catch (e: Throwable) {
        Logger.e(e, e.stackTraceToString(), e)
        adId = null
    }

    // The callback is always delivered on the main thread, with null when no id is available.
    onAdIdReady?.let { callback ->
        withContext(Dispatchers.Main) {
            callback.invoke(adId)
        }
    }
}
