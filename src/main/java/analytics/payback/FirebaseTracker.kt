package analytics.payback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends screen views to Firebase Analytics.
 */
class FirebaseTracker(private val context: Context) {

    /** The screen's name goes along with the activity that shows it as the screen class. */
    fun logScreen(activity: Activity, screenName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        }
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /** A named event with its parameters. */
    fun logEvent(params: Bundle, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }
}
