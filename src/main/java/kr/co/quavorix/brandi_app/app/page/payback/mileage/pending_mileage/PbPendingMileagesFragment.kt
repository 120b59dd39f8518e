/*
 * Hosts PbPendingMileagesScreen in a fragment with a placeholder layout and the navigation bar
 * hidden. Koin builds the view model with parameters taken from this fragment. composeScreen
 * passes that view model and the tracker service to the screen.
 */
package kr.co.quavorix.brandi_app.app.page.payback.mileage.pending_mileage

import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.payback.pending.PendingMileageArgsProvider
import app.payback.pending.PendingMileagesScreen
import app.payback.pending.PbPendingMileagesScreen
import app.base.ui.BaseComposeScreen

class PbPendingMileagesFragment : BaseFragment<FragmentDummyBinding, PendingMileagesScreen>(R.layout.fragment_dummy) {
  override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
  override val isVisibleGnb: Boolean get() = false

  /**
   * Koin calls the provider for parameters only when the lazy view model is first read, so the
   * fragment must be attached by then.
   */
  override val viewModel: PendingMileagesScreen by viewModel(
    parameters = PendingMileageArgsProvider(this) as () -> ParametersHolder
  )

  override fun composeScreen(): BaseComposeScreen {
    return PbPendingMileagesScreen(
      viewModel,
      trackerService,
    )
  }
}
