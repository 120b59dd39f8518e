/*
 * Hosts the password change screen for the regular change page inside a placeholder layout, and
 * the screen drives the fragment through a listener. Results go back to the caller under the
 * request_change_password key. Finishing pops the back stack at once, and submit and dismiss show
 * and hide the activity's progress dialog.
 */
package kr.co.quavorix.brandi_app.app.page.password_act

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import app.passwordpage.PasswordPageState
import analytics.payback.NavItem
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment<ViewBinding, PasswordPageState>(R.layout.fragment_dummy) {


    override val bind: (View) -> ViewBinding = FragmentDummyBinding::bind

    override val viewModel: PasswordPageState by viewModel()

    override fun composeScreen(): BaseComposeScreen {
        return ChangePasswordScreen(
            trackerService,
            viewModel,
            object : ChangePasswordScreen.ResultListener {
                override fun onResult(args: Bundle) {
                    // Callers must listen on this exact key, which ChangePasswordNeedFragment also
                    // uses.
                    setFragmentResult("request_change_password", args)
                }

                override fun onFinish() {
                    findNavController().popBackStack()
                }

                override fun onSubmit() {
                    // activity is null after detach, and the call is then skipped.
                    activity?.showProgress("잠시만 기다려주세요.")
                }

                override fun onDismiss() {
                    activity?.dismissProgress()
                }
            },
            false,
            activityViewModel
        )
    }

    override val pageTrackerType: NavItem
        get() = NavItem.PasswordChange
}
