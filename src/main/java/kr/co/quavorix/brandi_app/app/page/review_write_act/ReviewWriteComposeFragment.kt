/*
 * Hosts the review-writing screen as a fragment. The view model is built from the fragment
 * arguments, and the UI comes from ReviewWriteScreen. Photos returned through onActivityResult are
 * forwarded to the view model as an event.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import review.ReviewProductTmpData
import photopicker.MediaStoreImage
import app.base.ui.BaseComposeScreen
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.base2.BaseFragment

class ReviewWriteComposeFragment :
    BaseFragment<FragmentDummyBinding, ReviewWriteViewModel>(R.layout.fragment_dummy) {

    /**
     * The nav graph's arguments (product id, product data, review type and the review being
     * edited) are passed to the view model at creation; a missing key passes null.
     */
    override val viewModel: ReviewWriteViewModel by viewModel {
        parametersOf(
            requireArguments().getString("productId"),
            requireArguments().getParcelable<ReviewProductTmpData>("reviewProductTmpData"),
            requireArguments().getSerializable("reviewType"),
            requireArguments().getParcelable<Parcelable>("oldDataBean")
        )
    }

    /**
     * bind maps the inflated fragment_dummy view to its binding.
     */
    override val bind = FragmentDummyBinding::bind

    override fun composeScreen(): BaseComposeScreen = ReviewWriteScreen(
        trackerService,
        viewModel,
        this
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result with request code 1310 and RESULT_OK is used. A null intent or a missing
        // selectPhotoList extra is ignored, so no event is sent.
        if (requestCode == 1310) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getParcelableArrayListExtra<MediaStoreImage>("selectPhotoList")?.let {
                    // The MediaStoreImage list is passed unchanged in SetSelectedPhotoEvent.
                    viewModel.sendEvent(ReviewWriteEvent.SetSelectedPhotoEvent(it))
                }
            }
        }
    }
}
