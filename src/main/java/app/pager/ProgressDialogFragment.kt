package app.pager

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import kr.co.quavorix.brandi_app.databinding.DialogProgressBinding
import com.brandicorp.brandi3.R

class ProgressDialogFragment : DialogFragment() {

    var binding: DialogProgressBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false)
        // Id of the first required child view that could not be found.
        var missingId = R.id.pb_progress
        if ((ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_progress)) != null) {
            // missingId moves forward before each lookup, so the exception below names the first
            // view that was not found.
            missingId = R.id.tv_progress_message
            val progressMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_progress_message)
            if (progressMessage != null) {
                binding = DialogProgressBinding(
                    view as ConstraintLayout,
                    view.findViewById(R.id.pb_progress),
                    progressMessage
                )
                arguments?.let {
                    // A missing argument bundle, a missing key and a null value all fall back to
                    // share_progress.
                    progressMessage.text = it.getString(KEY_PROGRESS_MESSAGE) ?: getString(R.string.share_progress)
                } ?: run {
                    progressMessage.text = getString(R.string.share_progress)
                }

                val builder = AlertDialog.Builder(context)
                builder.setView(binding!!.root)
                return builder.create()
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed whenever the fragment pauses, so it is gone when the fragment
        // resumes.
        dismiss()
    }

    companion object {
        const val KEY_PROGRESS_MESSAGE = "PROGRESS_MESSAGE"
    }

}
