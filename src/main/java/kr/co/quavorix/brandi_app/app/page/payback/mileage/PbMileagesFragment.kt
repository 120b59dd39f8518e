/*
 * Shows the payback information screen on the placeholder layout and also reacts to one-off
 * effects from its view model. In onViewCreated, a coroutine tied to the view lifecycle collects
 * those effects. A ProductFilterReset effect leads to one of two places: the system notification
 * settings when notifications are off, or the config list screen when they are on.
 */
package kr.co.quavorix.brandi_app.app.page.payback.mileage

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.mileage.PaybackInfoScreen
import app.home.mileage.PbMileagesViewModel
import app.home.mileage.ProductListEvent
import app.util2.IntentUtil

class PbMileagesFragment : BaseFragment<FragmentDummyBinding, PbMileagesViewModel>(R.layout.fragment_dummy) {
    override val viewModel: PbMileagesViewModel by viewModel()

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    /**
     * isVisibleGnb is not overridden here, so the base class value applies.
     */
    override fun composeScreen(): BaseComposeScreen = PaybackInfoScreen(viewModel, trackerService)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner cancels the collection when the view is destroyed, so a view rebuilt
        // from the back stack starts a fresh collector instead of adding a second one.
        viewLifecycleOwner.lifecycleScope.launch {
            // onEach with an empty collect() runs until the scope is cancelled; any effect other
            // than ProductFilterReset falls through the when and is ignored.
            viewModel.effects.onEach {
                when (it) {
                    is ProductListEvent.ProductFilterEvent.ProductFilterReset -> {
                        // Without notification permission, open the system settings first
                        if (!NotificationManagerCompat.from(requireActivity())
                                .areNotificationsEnabled()
                        ) {
                            // The settings intent comes from IntentUtil and is started from the
                            // hosting activity.
                            requireActivity().startActivity(
                                IntentUtil.notificationSettingsIntent(
                                    requireActivity()
                                )
                            )
                        } else {
                            // Reached only when notifications are already enabled; it navigates
                            // through a global action to the config list fragment.
                            pushFragment(NavigationAction(R.id.action_global_configListFragment))
                        }
                    }
                }
            }.collect()
        }
    }
}
