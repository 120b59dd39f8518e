/*
 * Hosts the weather location edit screen in a fragment with isVisibleGnb false, and hands the
 * Compose screen the tracker, its view model and the activity view model. In onCreate it registers
 * a listener for fragment results under the "result_location" key. On back press it publishes
 * whether a location changed under the "result_changed" key, then navigates up.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.edit

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import app.brisavio.LocationResultListener
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeatherLocationEditFragment : BaseFragment<ActivityDummyBinding, WeatherLocationEditViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind
    override val viewModel: WeatherLocationEditViewModel by viewModel()
    override val isVisibleGnb: Boolean get() = false

    override fun composeScreen(): BaseComposeScreen {
        return WeatherLocationEditScreen(trackerService, viewModel, activityViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(
            "result_location",
            LocationResultListener(this)
        )
    }

    override val backPressedCallback: OnBackPressedCallback
        get() = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The result is set before navigateUp, so a listener on that key receives
                // isChangedLocation as it stood when back was pressed.
                setFragmentResult(
                    "result_changed",
                    bundleOf("isChangedLocation" to viewModel.isChangedLocation)
                )
                findNavController().navigateUp()
            }
        }
}
