/*
 * Builds a one-button message dialog: the setters only store text, gravity and button label, and
 * show reads them when it builds and opens the dialog.
 */
package app.epoxy

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A message dialog built from a view's context (the order sheet's point tooltip): a text, its
 * gravity and one button that closes the dialog.
 */
class MessageDialogBuilder(private val context: Context) {

    private var text: CharSequence? = null
    /**
     * Text sits at the start unless textGravityCenter is called.
     */
    private var gravity: Int = Gravity.START
    private var button1Text: CharSequence? = null

    fun text(@StringRes resId: Int): MessageDialogBuilder = apply { text = context.getText(resId) }

    fun textGravityCenter(): MessageDialogBuilder = apply { gravity = Gravity.CENTER }

    fun button1(@StringRes resId: Int): MessageDialogBuilder = apply { button1Text = context.getText(resId) }

    fun show(): AlertDialog {
        // 24 dp turned into pixels; at density 2.0 this is 48 px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val messageView = TextView(context).apply {
            text = this@MessageDialogBuilder.text
            gravity = this@MessageDialogBuilder.gravity
            // No bottom padding, since the dialog's button row follows the text.
            setPadding(padding, padding, padding, 0)
        }
        return AlertDialog.Builder(context)
            .setView(messageView)
            .setPositiveButton(button1Text) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
