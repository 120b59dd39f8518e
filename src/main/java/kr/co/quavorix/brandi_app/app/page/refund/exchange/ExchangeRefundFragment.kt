/*
 * Hosts the exchange/refund Compose screen inside a fragment. Koin builds the view model from the
 * navigation arguments, and composeScreen hands it to ExchangeRefundScreen. Photo picker results
 * come back through onActivityResult as a SelectPhotoList event.
 */
package kr.co.quavorix.brandi_app.app.page.refund.exchange

import android.app.Activity
import android.content.Intent
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.consent.ExchangeRefundArgsProvider
import photopicker.MediaStoreImage
import app.base.ui.BaseComposeScreen

class ExchangeRefundFragment : BaseFragment<ActivityDummyBinding, ExchangeRefundViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * The fragment's navigation arguments (auth key, order item, seller, reasons) go to the view model.
     */
    override val viewModel: ExchangeRefundViewModel
            by viewModel(parameters = ExchangeRefundArgsProvider(this))

    override fun composeScreen(): BaseComposeScreen {

        // Along with this fragment's view model, the screen receives the tracker service and the
        // activity-level view model.
        return ExchangeRefundScreen(trackerService, viewModel, activityViewModel)
    }

    override val isVisibleGnb: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Result of the photo selection screen
        if (requestCode != 1310) return

        // Cancelled picks send nothing. The safe calls also send nothing when the Intent is null
        // or the selectPhotoList extra is missing.
        if (resultCode == Activity.RESULT_OK) {

            data?.getParcelableArrayListExtra<MediaStoreImage>("selectPhotoList")
                ?.let { selectPhotoList ->

                    viewModel.sendEvent(
                        ExchangeRefundAction.InputAction.SelectPhotoList(
                            photoList = selectPhotoList
                        )
                    )
                }
        }
    }

    override fun onBackPressed(): Boolean {
        // Hides the keyboard before the base fragment handles back, then returns the base result
        // unchanged.
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

}
