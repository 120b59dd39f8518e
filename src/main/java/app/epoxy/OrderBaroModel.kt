/*
 * Holder for a frame-and-text row. OrderBaroBinder builds its FrameTextBinding from the inflated
 * view, and bindListeners then uses postDelayedAction to schedule a DeferredInvokeFunction on the
 * binding's frameContainer.
 */
package app.epoxy

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import app.base.ui.ViewBindingHolder
import app.databinding.FrameTextBinding
import app.ui.extension.postDelayedAction

class OrderBaroModel : ViewBindingHolder<FrameTextBinding>(
    OrderBaroBinder::bind
) {

    override fun bindListeners() {
        val binding = getBinding()
        binding.frameContainer.postDelayedAction(
            1_000,
            DeferredInvokeFunction(0)
        )
    }

    object OrderBaroBinder {
        // Fails with the name of the first required view that is missing
        fun bind(view: View): FrameTextBinding {
            // id tracks the lookup in progress, so a missing view is reported by its resource
            // name. btn_info is only checked for presence. fl_info and tv_arrival_expected go into
            // the binding, with the root cast to ConstraintLayout.
            var id = R.id.btn_info
            run missingId@{
                ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
                id = R.id.fl_info
                val flInfo = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
                id = R.id.tv_arrival_expected
                val tvArrivalExpected = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId

                return FrameTextBinding(
                    view as ConstraintLayout,
                    flInfo,
                    tvArrivalExpected
                )
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
