/*
 * Shows the folder editor as a bottom sheet whose content is a Compose screen, and turns the view
 * model's effects into dismissal or a result. Launcher.show builds the arguments, shows the sheet
 * under a tag unique to the caller and registers the listener under that same key. Effects are
 * collected on the view lifecycle, and a folder result is sent as a bundle before the sheet
 * dismisses itself.
 */
package folder.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingBottomSheet
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.delivery.ActionFunction
import app.delivery.ActionThunk
import app.ui.fragment.uniqueTag
import app.ui.result.observeResult
import org.koin.core.parameter.ParametersHolder
import analytics.payback.NavItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class FolderEditorBottomDialogFragment :
	BaseBindingBottomSheet<FragmentDummyBinding, FolderEditorViewModel>(FragmentDummyBinding::inflate) {

	@JvmField
	val editorType = lazy(ActionFunction(3, this))

	override val viewModel by viewModel<FolderEditorViewModel>(parameters = { ActionThunk(1, this).invoke() as ParametersHolder })

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Tied to the view lifecycle, so collection stops when the view is destroyed and starts
		// again with each new view.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.effectFlow.onEach { event ->
				when (event) {
					is FolderEditorEffect.Close -> {
						dismiss()
					}
					is FolderEditorEffect.Result.ResultFolder ->  {
						val callback = Bundle()
						// The receiver checks the "isResult" flag, and folderData carries the
						// edited folder.
						callback.putBoolean("isResult", true)
						callback.putParcelable("folderData", event.folderData)
						sendResult(callback)
						dismiss()
					}
				}
			}.collect()
		}
		return ComposeView(requireContext()).apply {
			// Disposes the composition when the view tree's lifecycle is destroyed, not when the
			// window detaches.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				FolderEditorScreen(
					trackerService,
					viewModel,
					editorType.value as FolderEditorTarget,
				)
					.Content()
			}
		}
	}


	object Launcher {
		fun show(
			caller: Fragment,
			folderEditorType: FolderEditorTarget,
			beforeTrackerType: NavItem?,
			listener: (Bundle) -> Unit,
		) {
			// The same key tags the dialog and routes its result to the listener.
			val requestKey = caller.uniqueTag()

			val dialogFragment = FolderEditorBottomDialogFragment()
			dialogFragment.arguments = Bundle().apply {
				putString("requestKey", requestKey)
				putBoolean("isFullHeight", true)
				putParcelable("folderEditorType", folderEditorType)
				if (beforeTrackerType != null) {
					putParcelable("beforeTrackerType", beforeTrackerType)
				} else {
					putParcelable("beforeTrackerType", null)
				}
			}
			dialogFragment.show(caller.childFragmentManager, requestKey)
			caller.childFragmentManager.observeResult(
				requestKey,
				caller,
				listener
			)
		}
	}
}
