/*
 * Dispatches one callback by kind: 0 forwards folder-name edits that stay within the length limit,
 * 1 hides progress and shows any error message, and any other kind calls a listener when a result
 * bundle reports success. The target is cast to the type that each kind expects.
 */
package folder.editor

import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import app.model.Result
import app.ui.CodePointSplitter
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.config_frag.MakePasswordFragment
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent

internal class FilterStore(
	private val kind: Int,
	private val target: Any,
) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				val b = this.target as CustomerCenterActions
				val text = value as TextFieldValue
				// Over-limit input sends no event: a 12-code-point name makes isOverCount true and
				// the edit is dropped.
				val folderNameLength = CodePointSplitter.splitCodePoints(text.annotatedString.text).size
				// Folder names may hold at most 11 code points.
				val isOverCount = folderNameLength > 11
				if (!isOverCount) {
					b.viewModel.sendEvent(EditorIntent.NameChange.FolderName(text))
				}
			}
			1 -> {
				val b = this.target as MakePasswordFragment
				// A null pair or a null error only hides progress.
				val pair = value as Pair<Result.Error?, *>?
				b.hideProgress()
				val errorResponse = pair?.first
				if (errorResponse != null) {
					val message = errorResponse.getMessage()
					if (message != null) {
						showFragmentSnackbar(b, message)
					}
				}
			}
			else -> {
				val b = this.target as ConfigListContent
				val resultBundle = value as Bundle
				val isResult = resultBundle.getBoolean(
					"isResult",
					false
				)
				if (isResult) {
					b.listener()
				}
			}
		}
	}
}
