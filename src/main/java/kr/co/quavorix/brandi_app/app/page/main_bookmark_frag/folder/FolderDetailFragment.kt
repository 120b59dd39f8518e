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
import bookmark.FolderBottomSheetViewModel
import app.bookmark.folder.FolderEditorEvent
import com.brandicorp.brandi3.R
import folder.editor.FolderEditorBottomDialogFragment
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.bookmark.ui.FolderResultListener
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.showFragmentSnackbar

class FolderDetailFragment : BaseFragment(R.layout.fragment_dummy) {
    override val bind = FragmentDummyBinding::bind

    override fun composeScreen(): BaseComposeScreen {
        return FolderDetailScreen(
            trackerService,
            folderViewModel,
            getActivityViewModel(),
            productViewModel
        )
    }

    override fun isVisibleGnb(): Boolean = false

    /**
     * Koin gets the fragment itself as the construction parameter.
     */
    private val folderViewModel by viewModel<FolderDetailViewModel> { parametersOf(this) }

    override fun getViewModel(): BaseViewModel = folderViewModel

    /**
     * On back, publish this folder's id and its current order filter under
     * "folderOrderFilterRequestKey". This happens before the base handler runs, so a listener on
     * that key gets the sort chosen here.
     */
    override fun onBackPressed(): Boolean {
        val folderId = folderViewModel.folderInfo.folderId
        val orderFilter = folderViewModel.stateFlows.productFilter.get(this).orderFilter
        setFragmentResult(
            "folderOrderFilterRequestKey", bundleOf(
                "folderId" to folderId, "orderFilter" to orderFilter
            )
        )
        return super.onBackPressed()
    }

    private val productViewModel by viewModel<FolderBottomSheetViewModel> { parametersOf(this) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both collectors run in the view's lifecycle scope, so they are cancelled with the view
        // and launched again each time the view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            folderViewModel.activeState.collect {
                // This collector acts only on DeleteFolder and ignores every other event. It shows
                // the deleted folder's name in a snackbar and then navigates.
                if (it is FolderDetailEvent.DeleteFolder) {
                    showFragmentSnackbar(
                        this@FolderDetailFragment,
                        "${it.folderName} 폴더를 삭제했어요."
                    )
                    findNavController().l()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            productViewModel.screenEffectsFlow.collect {
                // Only the folder-editor change effect opens the editor sheet. The result listener
                // receives that whole event.
                if (it is FolderEditorEvent.Dialog.FolderEditorChange) {
                    FolderEditorBottomDialogFragment.Launcher.show(
                        fragment = this@FolderDetailFragment,
                        type = it.folderEditorType,
                        pageTrackerType = getPageTrackerType(),
                        folderResultListener = FolderResultListener(
                            fragment = this@FolderDetailFragment,
                            folderEditorType = it
                        )
                    )
                }
            }
        }
        // The base class does the inflation. The collectors above are launched before it returns.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
