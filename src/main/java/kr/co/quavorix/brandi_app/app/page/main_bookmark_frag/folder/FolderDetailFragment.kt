/*
 * Hosts the folder detail Compose screen on a placeholder layout, with two Koin view models built
 * from the same "folderData" argument: folderViewModel for the folder's products and order filter,
 * and productViewModel for the folder bottom sheet. onCreateView starts two coroutines tied to the
 * view lifecycle. One turns folder events into a snackbar or navigation, and the other opens the
 * folder editor dialog on FolderEditor effects. Going back by key publishes the folder id and the
 * current order filter under "folderOrderFilterRequestKey".
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import app.bookmark.folder.FolderBottomSheetViewModel
import app.bookmark.folder.FolderBottomSheetEvent
import app.bookmark.folder.FolderEvent.FolderEditorEvent
import com.brandicorp.brandi3.R
import folder.editor.FolderEditorBottomDialogFragment
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.bookmark.ui.FolderResultListener
import app.base.ui.BaseComposeScreen
import analytics.payback.NavItem
import android.os.Parcelable
import app.filter.OrderFilter
import app.filter.ProductFilter
import brandi.response.BookmarkFolderData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.showFragmentSnackbar

class FolderDetailFragment : BaseFragment<FragmentDummyBinding, FolderDetailViewModel>(R.layout.fragment_dummy) {
    /**
     * Binding for the placeholder layout only; the visible content is the screen returned by
     * composeScreen.
     */
    override val bind = FragmentDummyBinding::bind

    /**
     * The screen receives the same view model instances this fragment collects from, so screen
     * actions and the effects handled here share one state.
     */
    override fun composeScreen(): BaseComposeScreen {
        return FolderDetailScreen(
            trackerService,
            folderViewModel,
            activityViewModel,
            productViewModel
        )
    }

    override val isVisibleGnb: Boolean = false

    /**
     * Koin gets the arguments' folder and order filter (FolderDetailFactory); without a stored
     * "OrderFilter" a BOOKMARK_PRODUCT filter with every flag false is passed.
     */
    private val folderViewModel by viewModel<FolderDetailViewModel> {
        // The folder comes first and the order filter second; getParcelable yields null when
        // "folderData" is missing, and only the order filter has a fallback.
        parametersOf(
            requireArguments().getParcelable<BookmarkFolderData>("folderData"),
            requireArguments().getParcelable<OrderFilter>("OrderFilter") ?: OrderFilter(
                ProductFilter.DeliveryOption.BOOKMARK_PRODUCT,
                false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false,
            ),
        )
    }

    /**
     * Points the base class at the same lazily created folderViewModel, so the fragment holds one
     * instance.
     */
    override val viewModel: FolderDetailViewModel get() = folderViewModel

    override fun onBackPressed(): Boolean {
        val folderId = folderViewModel.folderInfo.folderId
        // productFilter.get(this) can be null, in which case the bundle carries a null
        // orderFilter.
        val orderFilter = folderViewModel.stateFlows.productFilter.get(this)?.orderFilter
        // The result is set before super.onBackPressed, so it exists by the time the fragment
        // leaves.
        setFragmentResult(
            "folderOrderFilterRequestKey", bundleOf(
                "folderId" to folderId, "orderFilter" to orderFilter
            )
        )
        return super.onBackPressed()
    }

    /** The arguments' folder, with fragmentMode false: the sheet's results go to the screen. */
    val productViewModel by viewModel<FolderBottomSheetViewModel> {
        // Reads the same "folderData" argument as folderViewModel, so both view models refer to
        // one folder.
        parametersOf(requireArguments().getParcelable<Parcelable>("folderData"), false)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events other than DeleteFolder and Close, such as GoToFilter, are ignored here.
            folderViewModel.cachedState.collect {
                // DeleteFolder shows the deleted folder's name in a snackbar and then navigates;
                // Close goes back as the back key does (onBackPressed publishes the order filter).
                if (it is FolderDetailEvent.DeleteFolder) {
                    showFragmentSnackbar(
                        "${it.folderName} 폴더를 삭제했어요."
                    )
                    // Popping directly skips onBackPressed, so deleting a folder publishes no
                    // order filter result.
                    findNavController().popBackStack()
                } else if (it is FolderDetailEvent.Close) {
                    requireActivity().onBackPressed()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            productViewModel.screenEffectsFlow.collect {
                if (it is FolderEditorEvent.FolderEditor) {
                    // pageTrackerType becomes null when it is not a NavItem; the listener receives
                    // this fragment and the triggering event.
                    FolderEditorBottomDialogFragment.Launcher.show(
                        caller = this@FolderDetailFragment,
                        folderEditorType = it.folderEditorType,
                        beforeTrackerType = pageTrackerType as? NavItem,
                        listener = FolderResultListener(
                            this@FolderDetailFragment,
                            it
                        )
                    )
                }
            }
        }
        // Both collectors are launched before the base class builds the view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** The folder sheet's first load (its folders, this one picked), as FolderBottomSheetFragment asks it once its view exists. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productViewModel.sendEvent(FolderBottomSheetEvent(isInit = true))
    }
}
