package kr.co.quavorix.brandi_app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.ui.ActivityHost
import app.base2.BaseActivity
import app.data.CashReceiptData
import app.dialog.filter.UndeliverableErrorHandler
import app.inapp.BluxSdk
import app.launch.IntroLauncher
import app.launch.KoinConfigurator
import app.launch.MaintenanceLauncher
import app.launch.RootAppConsumer
import app.model.dto.MaintenanceData
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.AppLogger
import org.koin.core.context.startKoin
import org.koin.mp.KoinPlatform

class RootApplication : Application(), ActivityHost {

    /**
     * Runs the global event handlers' flows, so they outlive any single screen.
     */
    val appScope: CoroutineScope = MainScope()

    /**
     * The started BaseActivity, or null while none is in the foreground.
     */
    var currentActivity: BaseActivity<*>? = null
        private set

    /**
     * Lets an activity mark itself current (or clear it with null) outside the lifecycle callbacks;
     * MainActivity does so from onStart to onStop.
     */
    fun setActivity(activity: BaseActivity<*>?) {
        currentActivity = activity
    }

    // Every activity created and not yet destroyed, in creation order.
    private val activities = ArrayList<Activity>()

    // The main screen while it exists; a deep link goes to it directly instead of through the intro.
    private var mainActivity: MainActivity? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        // The trackers' Facebook app-events logger needs the SDK started (ids from the manifest).
        FacebookSdk.sdkInitialize(this)
        // The screens' SimpleDraweeViews need Fresco's image pipeline.
        Fresco.initialize(this)
        startKoin(KoinConfigurator(this))
        // Errors that RxJava can no longer deliver to a subscriber go to the handler instead of crashing.
        RxJavaPlugins.setErrorHandler(RootAppConsumer(UndeliverableErrorHandler(1)))
        BluxSdk.initialize(this, BluxInitListener())
    }

    /** True while finishActivities runs: MainActivity.finish calls it again before it is itself finishing. */
    private var finishingActivities = false

    /**
     * Finishes every activity that is still alive.
     */
    fun finishActivities() {
        if (finishingActivities) return
        finishingActivities = true
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        finishingActivities = false
    }

    /**
     * Closes the application by finishing every activity that is still alive.
     */
    fun exit() {
        finishActivities()
    }

    override fun getActivity(): MainActivity? = mainActivity

    override fun attach(activity: MainActivity) {
        mainActivity = activity
    }

    /**
     * The server ended the session: every screen closes and the start runs again from the intro.
     */
    override fun release() {
        mainActivity = null
        mainHandler.post { finishActivities() }
        mainHandler.post(IntroLauncher())
    }

    /**
     * The member logged out: the sign-in and the member's fields in the session store are
     * dropped (the device's ids stay), then the start runs again from the intro.
     */
    override fun logout() {
        val session = KoinPlatform.getKoin().get<CashReceiptData>()
        session.accessToken = null
        session.authorization = null
        session.userId = null
        session.userName = null
        session.userEmail = null
        session.userGender = null
        session.userBirthday = null
        session.userTelephone = null
        session.userSizeData = null
        session.memberNo = null
        release()
    }

    override fun getApplication(): RootApplication = this

    /**
     * The server is under maintenance: the maintenance screen is opened with its times.
     */
    override fun setNavigator(aNav: MaintenanceData) {
        mainHandler.post(MaintenanceLauncher(aNav))
    }

    /**
     * Tells MainActivity's receiver that a deep link was stored and should be opened.
     */
    fun broadcastDeepLink() {
        val intent = Intent("AF_BRANDI_DEEP_LINK")
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    private inner class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
            if (activity is MainActivity) {
                attach(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is BaseActivity<*>) {
                currentActivity = activity
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity is BaseActivity<*>) {
                currentActivity = activity
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // The next activity's onStart normally runs before this onStop, so only a stale entry is cleared.
            if (currentActivity === activity) {
                currentActivity = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
            if (mainActivity === activity) {
                mainActivity = null
            }
            if (currentActivity === activity) {
                currentActivity = null
            }
        }
    }

    private class BluxInitListener : BluxSdk.RegistrationListener {
        override fun onSuccess() {
            AppLogger.d("BluxSdk initialized")
        }

        override fun onFailure(exception: Exception) {
            AppLogger.error(exception, exception.message)
        }
    }

    companion object {
        @JvmField
        var instance: RootApplication? = null

        @JvmField
        var appContext: Context? = null
    }
}
