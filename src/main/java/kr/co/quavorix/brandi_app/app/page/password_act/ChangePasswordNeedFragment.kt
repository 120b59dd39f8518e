/*
 * Hosts the same password change screen for the case where a change is required, using its own
 * view model and true for the screen flag. Finishing hides the keyboard and pops the back stack
 * after a 300 ms delay. Every back press first posts a result with isResult false, then reports
 * whether the press is consumed.
 */
package kr.co.quavorix.brandi_app.app.page.password_act

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import analytics.payback.NavItem
import com.brandicorp.brandi3.R
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordNeedFragment : BaseFragment<ViewBinding, ChangePasswordNeedViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> ViewBinding = FragmentDummyBinding::bind

    override val viewModel: ChangePasswordNeedViewModel by viewModel()

    override fun composeScreen(): BaseComposeScreen {
        return ChangePasswordScreen(
            trackerService,
            viewModel,
            object : ChangePasswordScreen.ResultListener {
                override fun onResult(args: Bundle) {
                    setFragmentResult("request_change_password", args)
                }

                override fun onFinish() {
                    // The keyboard is hidden before the delayed pop, so it is gone while the
                    // screen is still showing.
                    activity?.hideKeyboard()
                    // Runs on the view's lifecycle scope, so the pending pop is cancelled if the
                    // view is destroyed within the 300 ms; the returned Deferred is not kept.
                    viewLifecycleOwner.lifecycleScope.async {
                        delay(300)
                        findNavController().popBackStack()
                    }
                }

                override fun onSubmit() {
                    activity?.showProgress("잠시만 기다려주세요.")
                }

                override fun onDismiss() {
                    activity?.dismissProgress()
                }
            },
            true,
            activityViewModel
        )
    }

    override val pageTrackerType: NavItem
        get() = NavItem.PasswordChange

    override fun onBackPressed(): Boolean {
        // Posted on every back press, even when the screen then keeps the press, so a listener on
        // this key receives false.
        setFragmentResult("request_change_password", bundleOf("isResult" to false))
        // Returns whether the screen's top bar is visible, or true when composeScreen is null.
        return composeScreen?.isTopBarVisible ?: true
    }

}
