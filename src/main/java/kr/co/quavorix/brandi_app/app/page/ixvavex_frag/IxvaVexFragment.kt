/*
 * Shows a web chat page in a WebView whose address, for signed-in users, carries identity values
 * taken from the session. onViewCreated saves the window's soft input mode, switches it to resize
 * mode, configures the WebView with client objects that receive this fragment, loads the URL and
 * registers a back handler. The three result launchers, filePathCallback and cameraImageUri are
 * public fields, and each result callback is built with this fragment. onDestroyView restores the
 * saved input mode and destroys the WebView.
 */
package kr.co.quavorix.brandi_app.app.page.ixvavex_frag

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import app.ixvavex.callback.ChooserResultCallback
import app.ixvavex.callback.CameraResultCallback
import app.ixvavex.callback.IxvaVexChromeClient
import app.ixvavex.callback.IxvaVexStubBase
import app.ixvavex.callback.IxvaVexWebViewClient
import app.ixvavex.callback.PermissionResultCallback
import logging.AppLogger
import app.ui.extension.postDelayedAction
import analytics.payback.NavItem
import com.brandicorp.brandi3.R
import java.net.URLEncoder
import kr.co.quavorix.brandi_app.databinding.FragmentIxvavexBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class IxvaVexFragment : BaseFragment<FragmentIxvavexBinding, IxvaVexStubBase>(
    R.layout.fragment_ixvavex
) {

    /**
     * Pending WebView file-chooser callback, exposed as a plain field so other classes can set and
     * clear it.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri?>>? = null
    @JvmField
    var cameraImageUri: Uri? = null
    /**
     * Stays 0 if there is no activity when the view is created; onDestroyView writes it back
     * either way.
     */
    private var originalSoftInputMode: Int = 0

    override val bind: (View) -> FragmentIxvavexBinding = FragmentIxvavexBinding::bind

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    @JvmField
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChooserResultCallback(this))

    @JvmField
    val imageCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this))

    /**
     * RequestPermission asks for one permission, and the granted Boolean goes to
     * PermissionResultCallback.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    override val viewModel: IxvaVexStubBase by viewModel()

    override val pageTrackerType: NavItem
        get() = NavItem.IxvaVex

    override val isVisibleGnb: Boolean
        get() = false

    override fun onDestroyView() {
        // 화면이 사라질 때 원래 설정으로 복원
        activity?.window?.setSoftInputMode(originalSoftInputMode)
        binding.wvIxvavex.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button hides itself 1000 ms after the view is created.
        binding.ibBack.postDelayedAction(1000L) {
            binding.ibBack.visibility = View.GONE
        }
        activity?.window?.let {
            originalSoftInputMode = it.attributes.softInputMode // 현재 플래그 저장
            // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_UNCHANGED leaves the
            // keyboard's visibility as it was.
            it.setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED or
                        android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        binding.wvIxvavex.run {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                builtInZoomControls = false
                domStorageEnabled = true

                // With LOAD_NO_CACHE, every page load goes to the network and ignores cached
                // copies.
                cacheMode = WebSettings.LOAD_NO_CACHE
                // Wide viewport plus overview mode lays the page out at its declared width and
                // zooms out to fit the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                databaseEnabled = true
                allowFileAccess = true
                allowContentAccess = true

            }
            webViewClient =
                IxvaVexWebViewClient(this@IxvaVexFragment)
            webChromeClient =
                IxvaVexChromeClient(
                    this@IxvaVexFragment
                )

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // The base address ends in params=, so the user fields added below form that parameter's
        // value, joined by commas, e.g. params=site_uid=u1,cus_extra_username=A,...
        var url = "https://design.happytalkio.com/chatting?siteId=YOUR_SITE_ID&siteName=" +
                URLEncoder.encode("ExampleShop", "UTF-8") +
                "&categoryId=112187&divisionId=112189&partnerId=&shopId=&params="
        // 사용자 정보를 URL 파라미터로 추가
        if (!viewModel.getSession().isGuest()) {
            val userId = viewModel.getSession().userId ?: ""
            // The name prefers the stored user_name preference, then the session's userName, then
            // an empty string; a missing phone or email also becomes empty.
            val userName = viewModel.getSession().preferences.getString("user_name", null)
                ?: viewModel.getSession().userName ?: ""
            val phone = viewModel.getSession().preferences.getString("user_telephone", null) ?: ""
            val email = viewModel.getSession().preferences.getString("user_email", null) ?: ""
            // Each value is encoded separately, so a comma inside it becomes %2C and cannot split
            // the comma-separated list.
            url = url + "site_uid=" + URLEncoder.encode(userId, "UTF-8") +
                    ",cus_extra_username=" + URLEncoder.encode(userName, "UTF-8") +
                    ",cus_extra_phone=" + URLEncoder.encode(phone, "UTF-8") +
                    ",cus_extra_email=" + URLEncoder.encode(email, "UTF-8")
        }
        AppLogger.debug("IxvaVex url > $url")
        binding.wvIxvavex.loadUrl(url)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back first walks the WebView's own history, one page per press.
            if (binding.wvIxvavex.canGoBack()) {
                binding.wvIxvavex.goBack()
            } else {
                // Disabled before navigateUp so this callback stops intercepting back presses once
                // the history is used up.
                isEnabled = false
                findNavController().navigateUp()
            }
        }
    }
}
