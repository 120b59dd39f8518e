/*
 * Hosts the bookmark-folder sheet as a Compose view inside a BottomSheetDialog and turns the view
 * model's effects into UI actions. onCreateDialog attaches BottomSheetShowListener, which supplies
 * the sheet behavior when the dialog appears. The effect collector later uses that behavior to
 * expand or collapse the sheet. onCreateView starts collecting effects before returning the
 * ComposeView. onViewCreated then sends the init event to the view model.
 */
package app.bookmark.folder

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingBottomSheet
import folder.editor.FolderEditorBottomDialogFragment
import folder.editor.FolderEditorTarget
import analytics.payback.NavItem
import app.tracker.data.BookmarkLog
import app.util.showFragmentSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FolderBottomSheetFragment :
  BaseBindingBottomSheet<FragmentDummyBinding, FolderBottomSheetViewModel>(
    inflate = FragmentDummyBinding::inflate
  ) {

  /**
   * Stays null until the dialog has been shown, when BottomSheetShowListener sets it.
   */
  var behavior: BottomSheetBehavior<FrameLayout>? = null

  /**
   * Built with the fragment's arguments as its parameter and exposed through the viewModel
   * override at the end of the class.
   */
  private val sheetViewModel: FolderBottomSheetViewModel by viewModel { parametersOf(arguments) }

  private val pageViewModel: MainViewModel by activityViewModel()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
    return dialog
  }


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // Collection is tied to the view lifecycle, so it stops when the view is destroyed and a new
    // view starts its own collector.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.eventFlow.collect { event ->
        when (event) {
          is FolderEffect.Idle -> dismiss()
          is FolderEffect.Navigation.BackNavigation -> behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
          is FolderEffect.Navigation.DismissNavigation -> behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
          is FolderEffect.FolderEditorEffect.FolderEditor -> FolderEditorBottomDialogFragment.Launcher.show(
            this@FolderBottomSheetFragment,
            FolderEditorTarget.Add(false),
            NavItem.CartFolderDetail,
            FolderResultHandler(this@FolderBottomSheetFragment, event)
          )
          is FolderEffect.FolderMoveEffect.FolderMove -> viewModel.sendEvent(FolderAction.Move.Folder)
          is FolderEffect.SnackBar -> showFragmentSnackbar(event.message)
          is FolderEffect.ChangeProductBookmark -> {
            val products = event.productList
            val trackData = BookmarkLog.Products(products, false)
            val product = products.firstOrNull()
            val bookmarkResponse = event.bookmarkResponseData
            // A single product is logged when both values exist, otherwise the whole list.
            if (!arrayOf<Any?>(product, bookmarkResponse).contains(null)) {
              trackerService.logProductBookmark(trackData, product!!, bookmarkResponse!!)
            } else {
              trackerService.logProductsBookmark(trackData, products.map { it.toTrackItem() })
            }
          }
          else -> Unit
        }
      }
    }

    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      // Changes the host activity's window to resize for the soft keyboard, not only the dialog's
      // window.
      activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      setContent {
        // Dragging and dropping are both switched on, and the currently selected products are what
        // a drag carries.
        LongPressDraggable(
          enabled = true,
          dropEnabled = true,
          draggedItems = viewModel.state.selectedProducts.getValue(this)
        ) {
          LongPressDragContent(this@FolderBottomSheetFragment).Content()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Requests the initial load (isInit = true) once the view exists.
    viewModel.sendEvent(FolderBottomSheetEvent(isInit = true))
  }

  override val viewModel: FolderBottomSheetViewModel get() = sheetViewModel
}
