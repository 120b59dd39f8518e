package main

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kr.co.quavorix.brandi_app.app.page.MainActivity

/**
 * Receives the update check that MainActivity.registerTokenCallback starts; kind 0 is the only one
 * used. When the store offers an update and none is under way, it marks one in progress and starts
 * a flexible update. Its download states reach UpdateResultListener, and the flow's result comes
 * back to MainActivity under loginRequestCode, where a refusal clears the in-progress flag again.
 */
class AppUpdateInfoListener(
    private val kind: Int,
    private val activity: MainActivity
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        val isUpdateInProgress = activity.pageViewModel.isUpdateInProgress
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && !isUpdateInProgress.value) {
            isUpdateInProgress.value = true
            // The factory hands out the activity's one shared manager.
            AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                activity.loginRequestCode
            )
        }
    }
}
