/*
 * Runs one of two callbacks chosen by `kind`. Kind 0 focuses an edit field on the guest delivery
 * screen and raises the soft keyboard. Any other kind builds a new list of store-list bookmark
 * items after a payback completion event. The keyboard path reaches the input method service and
 * the window through the fragment's activity, so when the activity is null those calls are skipped
 * by the safe calls.
 */
package app.delivery

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import brandi.response.BookMarkRoute
import brandi.response.PaybackInfoData
import app.storelist.PaybackSellerPvcComplete
import app.storelist.StoreListViewModel
import kr.co.quavorix.brandi_app.app.page.delivery_frag.GuestDeliveryFragment
import app.base.ui.PagerScreenEvent
import app.base.ui.uiState

// Shared handler; `kind` selects between the edit-focus callback and the store-list state update.
internal class EditFocusOrStateHandler(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                val editText = target as EditText
                val fragment = extra as GuestDeliveryFragment
                editText.requestFocus()
                // Puts the cursor after the existing text, so typing continues at the end. Empty
                // text gets no selection call.
                if (editText.text.toString().length > 0) {
                    editText.setSelection(editText.text.toString().length)
                }
                val imm =
                    (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                val activity = (fragment.activity as Activity?)
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                return Unit
            }
            else -> {
                val viewModel = target as StoreListViewModel
                val event = extra as PagerScreenEvent
                val items = viewModel.uiState.items.read(viewModel) as Iterable<BookMarkRoute>
                // Maps to a fresh list without writing it back. An item whose payback info is
                // marked completed must be a payback target and have an id equal to the event's
                // seller id. For such an item, null payback info stays null. Every other item is
                // returned as the same instance.
                return items.map { item ->
                    if (item.isPaybackTarget && item.id == (event as PaybackSellerPvcComplete).sellerId) {
                        BookMarkRoute.withPaybackInfo(
                            item,
                            item.paybackInfo?.let { PaybackInfoData.completed(it) }
                        )
                    } else {
                        item
                    }
                }
            }
        }
    }
}
