package app.dialog

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a child view of an inflated layout and fails with the view's resource name when it is missing. */
internal fun <T : View> View.findRequiredViewById(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
