/*
 * Hosts the account-deletion screen in a fragment. The fragment gets an UnregisterViewModel from
 * Koin, and composeScreen passes it, trackerService and a FragmentCallbacks wrapper to
 * UnregisterScreen. The wrapper gives that screen two actions on the fragment: popping the
 * navigation back stack, and logging out through baseApplication.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base2.BaseFragment
import app.sns.callbacks.UnregisterScreen
import app.sns.callbacks.UnregisterViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnregisterFragment : BaseFragment<ActivityDummyBinding, UnregisterViewModel>(R.layout.fragment_dummy) {
    /**
     * Koin resolves this lazily on first access and scopes it to this fragment; the viewModel
     * getter below returns this same instance.
     */
    private val unregisterViewModel: UnregisterViewModel by viewModel()

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind
    override fun composeScreen(): BaseComposeScreen {
        return UnregisterScreen(unregisterViewModel, trackerService, FragmentCallbacks(this))
    }

    override val viewModel: UnregisterViewModel
        get() = unregisterViewModel

    override val isVisibleGnb: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resizes the window when the soft keyboard opens, so input fields stay visible; it is set
        // on the host activity's window, so it affects the whole activity.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    class FragmentCallbacks(val fragment: UnregisterFragment) {
        fun navigateBack() {
            fragment.findNavController().popBackStack()
        }

        fun clearSession() {
            fragment.baseApplication.logout()
        }
    }
}
