/*
 * Bundles four actions into one no-argument function object. The kind picks the action, and target
 * is cast to whatever that action needs, so a mismatched pair fails with a cast error only when
 * invoked.
 */
package app.delivery

import android.content.Context
import androidx.compose.runtime.MutableState
import app.base.ui.PagerScreenEvent
import app.navigation.NavigationEvent
import com.brandicorp.brandi3.R
import folder.editor.FolderEditorBottomDialogFragment
import folder.editor.FolderEditorTarget

class ActionFunction(@JvmField val kind: Int, @JvmField val target: Any): () -> Any {
	/**
	 * Kind 0 and the default branch return a value, while kinds 1 and 2 return Unit after their
	 * side effect.
	 */
	override fun invoke(): Any = when (kind) {
		0 -> {
			val current = target as PagerScreenEvent
			// This throws unless the event is a ProductButton. Its two components become the
			// button event's arguments.
			val (isPartnerSeller, orderDetail) = current as OrderAction.ButtonAction.ProductButton
			OrderEvent.OrderButtonEvent.Product(isPartnerSeller, orderDetail)
		}
		1 -> {
			@Suppress("UNCHECKED_CAST")
			val isExpanded = target as MutableState<Boolean>
			isExpanded.value = !isExpanded.value
			Unit
		}
		2 -> {
			val context = target as Context
			val counselingNumber = context.getString(R.string.brandi_call_number)
			NavigationEvent.CallEvent(counselingNumber).navigate()
			Unit
		}
		else -> {
			(target as FolderEditorBottomDialogFragment).requireArguments().getParcelable<FolderEditorTarget>("folderEditorType")!!
		}
	}
}
