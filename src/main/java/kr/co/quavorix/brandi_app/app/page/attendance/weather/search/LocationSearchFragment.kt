/*
 * Hosts the location search screen and turns its Dismiss effects into a fragment result. While the
 * view exists, it collects the view model's effect flow. Each Dismiss puts the zip code, address
 * and bCode into a bundle and posts that bundle under "result_location" to the parent fragment
 * manager. The fragment then pops the back stack, so whoever listens for that key gets the pick
 * after this page closes.
 */
package kr.co.quavorix.brandi_app.app.page.attendance.weather.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationSearchFragment : BaseFragment<ActivityDummyBinding, LocationSearchViewModel>(R.layout.fragment_dummy) {

    public override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind
    public override val viewModel: LocationSearchViewModel by viewModel()
    public override val isVisibleGnb: Boolean get() = false

    override fun composeScreen() = LocationSearchScreen(trackerService, viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting in the view lifecycle scope ends the loop when the view is destroyed, so
        // results are only posted while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locationEffectFlow.collect {
                when (it) {
                    is LocationEffect.Dismiss -> {
                        // Reuses the fragment's own arguments bundle when present, so any keys it
                        // already holds go out with the three new ones.
                        val bundle = arguments ?: Bundle()
                        bundle.apply {
                            putString("zipCode", it.zipCode)
                            putString("address", it.address)
                            putString("bCode", it.bCode)
                        }
                        parentFragmentManager.setFragmentResult("result_location", bundle)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
