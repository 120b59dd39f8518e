/*
 * Inflates the permission dialog layout and checks that thirteen child views are present, but
 * keeps only the root and the confirm button in the binding. missingId is updated before each
 * lookup. A null result exits the run block, and the code after it turns the last recorded ID into
 * the exception message. Reordering the lookups changes which ID is reported when more than one
 * view is absent. The root view is created without a parent and is not attached by this method.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ButtonPanelBinding
import com.brandicorp.brandi3.R

object PermissionBindingFactory {

    @JvmStatic
    fun inflate(inflater: LayoutInflater): ButtonPanelBinding {
        val rootView = inflater.inflate(R.layout.dialog_fragment_permission, null, false)
        // The initial value is the first ID checked, so the failure path never reports an unset
        // ID.
        var missingId = R.id.btn_confirm
        run {
            // The confirm button is the only lookup that is kept. Every later lookup is a presence
            // check whose result is discarded.
            val btnConfirm = ViewBindings.findChildViewById<Button>(rootView, missingId) ?: return@run
            missingId = R.id.iv_alarm
            ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.iv_file
            ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.sv_content
            ViewBindings.findChildViewById<ScrollView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_alarm_description
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_alarm_title
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_file_description
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_file_title
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_one
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_one_detail
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_two
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_two_detail
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            // The root is cast to ConstraintLayout, so a different top-level element throws
            // ClassCastException instead of the missing-view error.
            return ButtonPanelBinding(rootView as ConstraintLayout, btnConfirm)
        }
        // For example, if every view through tv_title is found but tv_two is missing, missingId
        // holds R.id.tv_two and the message names that resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
