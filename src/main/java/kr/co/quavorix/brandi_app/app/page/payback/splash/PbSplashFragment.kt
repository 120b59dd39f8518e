/*
 * Hosts the PbSplashScreen composable with the bottom navigation hidden, and builds its view model
 * with the pbSellerId argument. Once the view exists and checkSession returns true, it waits,
 * posts a sign-up popup event and then pops itself off the navigation back stack.
 */
package kr.co.quavorix.brandi_app.app.page.payback.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.UiEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.session2.PbSplashScreen
import pbsplash.PbSplashViewModel
import app.base.ui.BaseComposeScreen

class PbSplashFragment: BaseFragment<FragmentDummyBinding, PbSplashViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
    /**
     * requireArguments throws if the fragment has no arguments; a missing pbSellerId key passes
     * null to the view model.
     */
    override val viewModel: PbSplashViewModel by viewModel(parameters = {
        parametersOf(requireArguments().getString("pbSellerId"))
    })
    override fun composeScreen(): BaseComposeScreen = PbSplashScreen(viewModel, trackerService)

    override val isVisibleGnb: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs in the view's lifecycle scope. If the view is destroyed during the
        // first delay, nothing happens; if it is destroyed during the second, the popup is posted
        // but the fragment is not popped.
        viewLifecycleOwner.lifecycleScope.launch {
            // When checkSession returns false, the fragment stays on screen with no popup.
            if (!viewModel.checkSession()) return@launch
            delay(1500)
            UiEvent.ShowSignUpPopupEvent(null).postEvent()
            delay(50)
            // If the fragment is detached, activity is null and nothing is popped.
            activity?.getNavController()?.popBackStack()
        }
    }
}
