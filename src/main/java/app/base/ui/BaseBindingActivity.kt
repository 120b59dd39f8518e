/*
 * Base activity that inflates its view binding in onCreate and tracks at most one dialog and one
 * progress dialog at a time. showDialog and showProgress each dismiss what they tracked before
 * showing the new one. onCreate registers a finish broadcast receiver whose action prefix comes
 * from a Koin-resolved ConfigHolder, and onDestroy closes dialogs and unregisters it. Every
 * subclass gets a font scale pinned to 1.0.
 */
package app.base.ui

import logging.AppLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.pager.ProgressDialogFragment
import app.base2.NavigationAction
import org.koin.android.ext.android.inject

abstract class BaseBindingActivity<B : ViewBinding, VM : BaseViewModel>(
    private val inflate: (LayoutInflater) -> B,
) : AppCompatActivity() {

    /**
     * Set in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun currentFragment(): ComposeScreenFragment<*, *>?
    open fun onEvent(event: NavigationAction?) {}
    private var progressDialog: ProgressDialogFragment? = null
    // 처리: 현재 Activity 내의 다이얼로그 추적
    private var currentDialog: DialogFragment? = null

    /**
     * 다이얼로그 표시
     * @param dialog 표시할 다이얼로그 프래그먼트
     * @param tag 다이얼로그 태그
     */
    fun showDialog(dialog: DialogFragment, tag: String?) {
        // 이전 다이얼로그 닫기
        dismissDialogs(false)

        // 새 다이얼로그 표시
        currentDialog = dialog
        // A null or empty tag falls back to the dialog's fully qualified class name.
        val dialogTag = tag?.takeIf { it.isNotEmpty() } ?: dialog.javaClass.name
        // After state is saved, show throws IllegalStateException; currentDialog is then cleared.
        try {
            dialog.show(supportFragmentManager, dialogTag)
        } catch (e: IllegalStateException) {
            // 예외 처리: 다이얼로그 표시 실패 시 추적 해제 및 로그 기록
            currentDialog = null
            AppLogger.d("showDialog failed > $dialogTag: ${e.message}")
        }

    }

    /***
     * 기존 열린 다이얼로그를 해제한다.
     */
    fun dismissDialogs(anim: Boolean) {
        // When a dialog is tracked, only that one is dismissed and other dialogs stay open; only
        // when nothing is tracked does the fallback dismiss every DialogFragment in the fragment
        // manager.
        currentDialog?.let {
            // anim true uses dismissAllowingStateLoss, which does not throw once state is saved;
            // plain dismiss() would.
            if (anim)
                it.dismissAllowingStateLoss()
            else
                it.dismiss()
            currentDialog = null
        } ?: run {
            // 백업: FragmentManager에서 모든 다이얼로그 검색
            supportFragmentManager.fragments
                .filterIsInstance<DialogFragment>()
                .forEach { dialog ->
                    if (anim)
                        dialog.dismissAllowingStateLoss()
                    else
                        dialog.dismiss()
                }
        }
    }

    private val baseViewModel: ServiceDependencyProvider by inject()

    private val closeReceiver = DialogCloseReceiver()

    private val appViewModel: ActivityLauncherRegistry by inject()

    /**
     * The previous progress dialog is dismissed first, and the new one cannot be cancelled by back
     * press or an outside touch.
     */
    fun showProgress(message: String) {
        // 처리: 이미 프로그레스 다이얼로그가 있는지 확인
        dismissProgress()
        // 처리: 다이얼로그 생성 및 인수 설정
        progressDialog = ProgressDialogFragment().apply {
            arguments = Bundle().apply {
                putString("PROGRESS_MESSAGE", message)
            }
            isCancelable = false
        }

        // 처리: 다이얼로그 표시
        progressDialog?.show(
            supportFragmentManager,
            ProgressDialogFragment.Companion::class.java.name
        )
    }

    /**
     * Does nothing when no progress dialog is shown, so callers may call it unconditionally.
     */
    fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = inflate(layoutInflater)
        setContentView(binding.root)


        // 처리: 액티비티 종료 수신기 등록
        val config by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigProvider(this))
        // The first read of argsKey runs ConfigProvider, which fetches ConfigHolder from Koin; the
        // action is argsKey followed by _ACTIVITY_FINISH.
        val filter = IntentFilter("${config.argsKey}_ACTIVITY_FINISH")
        // Goes through the final registerReceiver override below.
        registerReceiver(receiver = closeReceiver, filter = filter)

    }

    override fun onDestroy() {
        // 처리: Activity 종료 시 모든 다이얼로그 닫기
        dismissDialogs(true)
        unregisterReceiver(closeReceiver)
        appViewModel.launchers.forEach { }
        super.onDestroy()

    }

    /**
     * Copies the incoming configuration with fontScale forced to 1.0, so the system text size
     * setting does not scale this activity's text; the override is applied before
     * super.attachBaseContext.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val newOverride = Configuration(newBase?.resources?.configuration)
        newOverride.fontScale = 1.0f
        applyOverrideConfiguration(newOverride)
        super.attachBaseContext(newBase)
    }

    final override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ): Intent? {
        // From API 26 registration goes to ReceiverRegistrar.registerReceiverCompat; older
        // versions use the platform call.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                ReceiverRegistrar.registerReceiverCompat(this, receiver, filter)
            }
            else -> {
                super.registerReceiver(receiver, filter)
            }
        }
    }

    final override fun startActivityForResult(intent: Intent, requestCode: Int) {
        appViewModel.launchers.forEach { }
        // Logs the request code, then passes the call unchanged to the platform.
        AppLogger.d("startActivityForResult > $requestCode")
        super.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
