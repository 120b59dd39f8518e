/*
 * Tracks the foreground activity through Application.ActivityLifecycleCallbacks, and opens a
 * notification's URL once an activity resumes. The callbacks object only takes effect once it is
 * registered with the Application. Permission and notification-clicked activities are skipped, so
 * neither ever becomes currentActivity. On each resume, a notification waiting in
 * PendingNotification.pending is taken atomically and passed to openNotificationUrl. That method
 * stops on a dismiss flag, starts a deep-link intent if one can be built, and otherwise chooses a
 * web view or the external browser from the URL scheme and the configured open mode.
 */
package app.inapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.braridor.NotificationClickedActivity
import com.braridor.PermissionActivity
import com.braridor.webview.BluxWebViewActivity
import app.deeplink.DeepLinkIntents
import app.errors.ErrorReporter

class ActivityTracker {
    val notificationHelper = AppLifecycleObserver()
    /**
     * Matching uses the exact runtime class, so subclasses of these activities are still tracked.
     */
    val excludedActivities: List<Class<*>> = listOf(
        PermissionActivity::class.java,
        NotificationClickedActivity::class.java
    )
    /**
     * Holds the last started or resumed activity that is not excluded, and is null when none is in
     * the foreground.
     */
    var currentActivity: Activity? = null

    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            if (excludedActivities.contains(activity::class.java)) return
            currentActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            if (excludedActivities.contains(activity::class.java)) return
            currentActivity = activity

            try {
                // getAndSet(null) takes the pending notification exactly once, so a later resume
                // does not open the same URL again.
                val pending = PendingNotification.pending.getAndSet(null)
                if (pending != null) {
                    openNotificationUrl(activity, pending)
                }
            } catch (e: Exception) {
                // Failures are reported here so they do not escape from the lifecycle callback.
                ErrorReporter.report(e)
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            if (excludedActivities.contains(activity::class.java)) return
            // When moving from A to B, B starts before A stops; this check keeps A's stop from
            // clearing the reference to B.
            if (currentActivity == activity) {
                currentActivity = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        @JvmStatic
        fun openNotificationUrl(activity: Activity, bluxNotification: BluxNotification) {
            val url = bluxNotification.url
            if (url.isNullOrEmpty()) return

            // 자동 URL 오픈 차단 플래그 확인
            var dismissLaunchUrl = false
            try {
                @Suppress("DEPRECATION")
                val appInfo = activity.packageManager.getApplicationInfo(
                    activity.packageName,
                    PackageManager.GET_META_DATA
                )
                // The dismiss flag can come from the app's manifest meta-data or from the
                // notification data; either one suppresses the launch.
                if (appInfo?.metaData?.getBoolean("blux_dismiss_launch_url") == true) {
                    dismissLaunchUrl = true
                }
            } catch (e: Exception) {
                // 무시
            }
            var dataDismissFlag: String? = null
            try {
                // optString returns an empty string when the key is absent, so only a value of
                // "true" in any case suppresses the launch.
                dataDismissFlag = bluxNotification.dataJson.value?.optString("blux_dismiss_launch_url")
            } catch (e: Exception) {
                // 무시
            }

            if (dismissLaunchUrl || "true".equals(dataDismissFlag, ignoreCase = true)) {
                logVerbose("자동 URL 오픈을 건너뜀")
                return
            }

            var deepLinkUrl = Uri.parse(url)

            val deepLinkIntent = DeepLinkIntents.buildIntent(activity,deepLinkUrl)

            // A non-null intent means the URL is handled as a deep link; the web and browser paths
            // are used only when no intent is built.
            if (deepLinkIntent != null) {
                // Checks whether an ACTION_VIEW for the URL resolves to this app's own package;
                // only then does the intent reuse an existing instance through CLEAR_TOP and
                // SINGLE_TOP.
                val canResolveInApp = try {
                    deepLinkUrl = Uri.parse(url)
                    val resolveActivity = Intent(Intent.ACTION_VIEW, deepLinkUrl).resolveActivity(activity.packageManager)
                    resolveActivity != null && resolveActivity.packageName == activity.packageName
                } catch (e: Exception) {
                    false
                }

                if (canResolveInApp) {
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }

                try {
                    // An activity that cannot be found is only logged, so a bad deep link never
                    // crashes the resumed screen.
                    activity.startActivity(deepLinkIntent)
                } catch (e: Exception) {
                    logVerbose("Url is not available. url=$url")
                }
            } else {
                val scheme = try {
                    Uri.parse(url).scheme
                } catch (e: Exception) {
                    null
                }

                // Example: an https URL with no deep-link intent opens in the in-app web view
                // under INTERNAL_WEBVIEW and in the browser under external_browser; any other mode
                // opens nothing.
                if ("http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true)) {
                    when (BluxSdk.options.openMode) {
                        NotificationOpenMode.INTERNAL_WEBVIEW -> {
                            val webViewIntent = Intent(activity, BluxWebViewActivity::class.java)
                                .putExtra("load_url", url)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            activity.startActivity(webViewIntent)
                        }
                        NotificationOpenMode.external_browser -> {
                            try {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                activity.startActivity(browserIntent)
                            } catch (e: Exception) {
                                logError("openExternalBrowser failed. url=$url, error=${e.message}")
                            }
                        }
                        else -> {}
                    }
                } else { 
                    // Schemes other than http or https that have no deep-link intent still go to
                    // the in-app web view.
                    val webViewIntent = Intent(activity, BluxWebViewActivity::class.java)
                        .putExtra("load_url", url)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(webViewIntent)
                }
            }
        }
    }
}
