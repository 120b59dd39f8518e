/*
 * Inflates the review modify bottom-sheet layout and checks that three child views are present.
 * The binding keeps only the root and the report list. missingId tracks the ID currently being
 * checked, so a failed lookup exits the run block and the exception names that view.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.RelativeRecyclerBinding
import com.brandicorp.brandi3.R

object ReviewModifyBindingFactory {

    @JvmStatic
    fun inflate(inflater: LayoutInflater): RelativeRecyclerBinding {
        val rootView = inflater.inflate(R.layout.bottom_dialog_fragment_review_modify, null, false)
        var missingId = R.id.cl_review
        run {
            // cl_review and tv_header are looked up only to confirm they exist. rv_report is the
            // only child that is kept.
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.rv_report
            val rvReport = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: return@run
            missingId = R.id.tv_header
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return RelativeRecyclerBinding(rootView as RelativeLayout, rvReport)
        }
        // This is reached only after a null lookup. For example, a missing tv_header yields a
        // message naming tv_header.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
