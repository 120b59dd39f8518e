/*
 * Hosts the identity-verification Compose screen in a fragment with isVisibleGnb false and the
 * activity window set to resize for the soft keyboard. The view model is resolved lazily through
 * Koin and handed, with the tracker, the activity view model and a Callback object, to
 * CertificationScreen. The screen reaches its host only through that Callback: opening a store
 * page, navigating up, and posting its result through the fragment result API under the key
 * request_certification.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.certification_act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base2.BaseFragment
import app.certification.CertificationScreen
import app.certification.CertificationViewModel
import analytics.payback.NavItem

import com.brandicorp.brandi3.R

import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CertificationFragment: BaseFragment<FragmentDummyBinding, CertificationViewModel>(R.layout.fragment_dummy) {
    private val bindFunction = CertificationBindFunction.instance
    /**
     * No locking on first resolution, so access is expected from one thread, as with the
     * main-thread fragment callbacks.
     */
    private val viewModelLazy: Lazy<CertificationViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Resolves the view model from this fragment's store, creation extras and scope
        resolveViewModel(CertificationViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, this.getKoinScope(), null)
    }
    override val bind: (View) -> FragmentDummyBinding
        get() = bindFunction
    override val pageTrackerType: NavItem
        get() = NavItem.IdentityVerification
    override val viewModel: CertificationViewModel
        get() = viewModelLazy.value
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is applied to the whole activity window, so input fields stay visible by
        // resizing the window when the keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    override val isVisibleGnb: Boolean get() = false
    override fun composeScreen(): BaseComposeScreen {
        return CertificationScreen(
            viewModelLazy.value,
            trackerService,
            object : Callback {
                // Read on every access, so it is null whenever the fragment is not attached to an
                // activity.
                override val activity: Activity?
                    get() = this@CertificationFragment.activity
                override fun openMarket(packageName: String) {
                    // Does nothing when no activity is attached; otherwise it opens the store
                    // details page for the given package through the market scheme.
                    activity?.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )
                }
                override fun close() {
                    this@CertificationFragment.findNavController().navigateUp()
                }
                override fun sendResult(result: Bundle) {
                    // The fragment manager hands this bundle to a listener registered with the
                    // same key, so the key string must match on the receiving side.
                    setFragmentResult(
                        "request_certification", result
                    )
                }
            },
            activityViewModel
        )
    }
    /**
     * What CertificationScreen asks of its host: open a store page, go back, hand on the result.
     */
    interface Callback {
        val activity: Activity?
        fun openMarket(packageName: String)
        fun close()
        fun sendResult(result: Bundle)

        /** The top bar's back arrow. */
        fun onAction() = close()
    }
    /**
     * A single shared instance is reused as the bind function by every fragment.
     */
    class CertificationBindFunction : ((View) -> FragmentDummyBinding) {
        override fun invoke(viewLayout: View): FragmentDummyBinding {
            return FragmentDummyBinding.bind(viewLayout)
        }
        companion object {
            val instance = CertificationBindFunction()
        }
    }
}
