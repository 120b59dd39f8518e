@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package kr.co.quavorix.brandi_app.app.page.certification_act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.setFragmentResult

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

class CertificationFragment: BaseFragment<FragmentDummyBinding, BaseViewModel>(R.layout.fragment_dummy) {
    private val bindFunction = CertificationBindFunction.instance
    private val viewModelLazy: Lazy<CertificationViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Resolves the view model from this fragment's store, creation extras and scope
        resolveViewModel(CertificationViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, this.getKoinScope(), null)
    }
    override val bind: (View) -> FragmentDummyBinding
        get() = bindFunction
    override val pageTrackerType: NavItem
        get() = NavItem.IdentityVerification
    override val viewModel: BaseViewModel
        get() = viewModelLazy.value
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This changes the host activity's window, so resize-on-keyboard stays in effect for later
        // screens in that activity until something sets it again.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    override fun isVisibleGnb(): Boolean = false
    override fun composeScreen(): BaseComposeScreen {
        return CertificationScreen(
            viewModelLazy.value,
            trackerService,
            object {
                fun openStore(packageName: String) {
                    // The safe call makes this do nothing when the fragment is detached.
                    activity?.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )
                }
                fun navigateUp() {
                    // The qualified this is required because plain this here is the anonymous
                    // callback object, not the fragment.
                    f5.c_2.a(this@CertificationFragment).l()
                }
                fun sendResult(result: Bundle) {
                    // The request key must match the key the listener is registered with, or the
                    // result is never delivered.
                    setFragmentResult(
                        "request_certification", result
                    )
                }
            },
            activityViewModel
        )
    }
    class CertificationBindFunction : ((View) -> FragmentDummyBinding) {
        override fun invoke(viewLayout: View): FragmentDummyBinding {
            return FragmentDummyBinding.bind(viewLayout)
        }
        companion object {
            val instance = CertificationBindFunction()
        }
    }
}
