/*
 * Hosts the Compose photo picker and passes the selection in and out through the activity's
 * intent. onCreate reads any preselected photos from the "selectPhotoList" extra, hands the
 * activity's content resolver to the view model and seeds the view model's selected list. The
 * screen from composeScreen shares that view model and calls back into onClickDoneListener. That
 * callback returns the current selection as an OK result under the same key and finishes the
 * activity.
 */
package kr.co.quavorix.brandi_app.app.page.album_act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import photopicker.MediaStoreImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import photopicker.PhotoPickerComposeScreen
import photopicker.PhotoPickerComposeViewModel
import analytics.payback.NavItem

class PhotoPickerComposeFragment : BaseFragment<FragmentDummyBinding, PhotoPickerComposeViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
    override val viewModel by viewModel<PhotoPickerComposeViewModel>()
    override val pageTrackerType: NavItem
        get() = NavItem.PhotoPick

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val initPhotoList = requireActivity().intent?.extras?.getParcelableArrayList<MediaStoreImage>(
            "selectPhotoList"
        )
        viewModel.contentResolver = requireActivity().contentResolver

        // 외부에서 전달한 리스트를 설정
        val preSelectedPhotoList = initPhotoList?.toList() ?: listOf()
        // This replaces the selected list outright with the caller's photos, kept in the order the
        // caller passed them.
        viewModel.updateValue(viewModel.uiState.selectedPhotoList) { preSelectedPhotoList }
    }

    override fun composeScreen(): BaseComposeScreen =
        PhotoPickerComposeScreen(
            trackerService = trackerService,
            viewModel = viewModel,
            lifecycleOwner = this,
            onClickDoneListener = ::onClickDoneListener
        )

    private fun onClickDoneListener() {
        // 선택된 사진 리스트를 액티비티 결과로 전달
        val result = Intent().apply {
            // The key matches the one read in onCreate, so the caller reads the result with the
            // same name. The selection is copied into an ArrayList because this extra call takes
            // an ArrayList.
            putParcelableArrayListExtra(
                "selectPhotoList",
                ArrayList(
                    viewModel.uiState.selectedPhotoList.resolveValue(this@PhotoPickerComposeFragment)
                )
            )
        }
        // If the fragment is no longer attached, activity is null and neither the result nor the
        // finish happens.
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }
}
