/*
 * Shows messages as custom snackbars inflated into a host container, falling back to toasts when
 * no container is found. The activity and fragment entry points each choose a container and end in
 * showWindowSnackbar, while showOneButtonSnackbar repeats that flow with a button layout. While a
 * snackbar is shown, the window's soft-input mode is switched to adjust-resize, and the mode saved
 * beforehand is restored in the callback given to showSnackbar.
 */
@file:JvmName("SnackbarKt")

package app.util

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.extension.postDelayedAction
import app.ui.extension.showSnackbar
import app.ui.extension.showToast
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.view.round.RoundTextView

fun Activity.showActivitySnackbar(text: String) {
    // MainActivity hosts snackbars in its snackbar_layout view; other activities use the window's
    // content view, and a null result leads to a toast.
    val containerForSnackBar: ViewGroup? = if (this is MainActivity) {
        findViewById(R.id.snackbar_layout)
    } else {
        window?.findViewById(android.R.id.content)
    }

    showWindowSnackbar(window, containerForSnackBar, this, text)
}

fun Context.showContextSnackbar(message: String) {
    // Only an actual Activity instance qualifies; a wrapper context around an activity is not one,
    // so it gets a toast.
    if (this is Activity) {
        showActivitySnackbar(message)
    } else {
        showToast(message)
    }
}

private fun showWindowSnackbar(
    window: Window?,
    container: ViewGroup?,
    context: Context,
    message: String
) {
    // Without a container to host the snackbar, fall back to a toast
    if (arrayOf<Any?>(container).contains(null)) {
        context.showToast(message)
    } else {
        // The current mode is saved before switching so the lambda given to showSnackbar can
        // restore it; with no window, nothing is saved or restored.
        val inputMode = window?.attributes?.softInputMode

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // With attachToRoot false, the view takes its layout params from the container but is not
        // added here; it is handed to showSnackbar.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.default_snack_bar, container, false)

        val textView: TextView = view.findViewById(R.id.tv_message)
        textView.text = message
        // The container is non-null here, since a null container took the toast branch.
        container!!.showSnackbar(view) {
            inputMode?.let {
                window?.setSoftInputMode(it)
            }
        }
    }
}

fun Fragment.showFragmentSnackbar(text: String) {
    if (this is DialogFragment) {
        // The container is the content view of the dialog's window; if either is null, a toast is shown.
        val window = dialog?.window
        val container = window?.findViewById<ViewGroup>(android.R.id.content)

        showWindowSnackbar(window, container, requireContext(), text)
    } else {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        requireActivity().showActivitySnackbar(text)
    }
}

fun Activity.showOneButtonSnackbar(text: String, buttonText: String, clickListener: () -> Unit) {
    val containerForSnackBar: ViewGroup? = if (this is MainActivity) {
        findViewById(R.id.snackbar_layout)
    } else {
        window?.findViewById(android.R.id.content)
    }
    val window = window

    // Same null test as showWindowSnackbar: no container means a plain toast and no soft-input
    // change.
    if (arrayOf<Any?>(containerForSnackBar).contains(null)) {
        showToast(text)
    } else {
        val inputMode = window?.attributes?.softInputMode

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.one_button_snack_bar, containerForSnackBar, false)

        val messageTextView: TextView = view.findViewById(R.id.tv_message)
        messageTextView.text = text

        val buttonTextView: RoundTextView = view.findViewById(R.id.tv_button)
        buttonTextView.text = buttonText
        // The callback is handed to the button's postDelayedAction with a 1000 ms value.
        buttonTextView.postDelayedAction(1000L) {
            clickListener()
        }

        containerForSnackBar!!.showSnackbar(view) {
            inputMode?.let {
                window?.setSoftInputMode(it)
            }
        }
    }
}
