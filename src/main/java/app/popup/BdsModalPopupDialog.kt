package app.popup

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.drawee.view.SimpleDraweeView
import style.ButtonStyle

/**
 * The design system's modal popup. Everything it shows comes from its arguments: "titleMessage",
 * "imageUrl" (drawn when "imageVisibility" is set), the three body texts "mainTextMessage",
 * "guideTextMessage" and "infoTextMessage" (empty ones are left out), and the button texts -
 * "oneBtnText" for ButtonType.ONE, "leftBtnText" and "rightBtnText" for TWO. "outsideCancel" lets a tap outside or back close it. Every button
 * closes the popup.
 */
class BdsModalPopupDialog : DialogFragment() {

    enum class ButtonType { ONE, TWO }

    /** Corner style of the buttons. */
    var buttonStyle: ButtonStyle = ButtonStyle.DEFAULT

    var buttonType: ButtonType = ButtonType.ONE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
        args.getString("titleMessage").takeUnless { it.isNullOrEmpty() }?.let { builder.setTitle(it) }
        val message = listOf("mainTextMessage", "guideTextMessage", "infoTextMessage")
            .mapNotNull { key -> args.getString(key).takeUnless { it.isNullOrEmpty() } }
            .joinToString("\n\n")
        if (message.isNotEmpty()) builder.setMessage(message)
        val imageUrl = args.getString("imageUrl")
        if (args.getBoolean("imageVisibility", false) && !imageUrl.isNullOrEmpty()) {
            builder.setView(SimpleDraweeView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                aspectRatio = 1f
                setImageURI(imageUrl)
            })
        }
        when (buttonType) {
            ButtonType.ONE -> builder.setPositiveButton(args.getString("oneBtnText"), null)
            ButtonType.TWO -> {
                builder.setNegativeButton(args.getString("leftBtnText"), null)
                builder.setPositiveButton(args.getString("rightBtnText"), null)
            }
        }
        isCancelable = args.getBoolean("outsideCancel", false)
        return builder.create()
    }
}
