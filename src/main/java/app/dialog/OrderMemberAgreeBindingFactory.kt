/*
 * Inflates the order member agreement bottom-sheet layout and checks that eight child views are
 * present. Only the root and three images are kept in the binding. Each lookup first stores its ID
 * in missingId. A failed lookup exits the run block early, and that stored ID then names the
 * absent view in the thrown exception.
 */
package app.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ImageGridBinding
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout

object OrderMemberAgreeBindingFactory {

    @JvmStatic
    fun inflate(inflater: LayoutInflater): ImageGridBinding {
        // The view is inflated with no parent and is not attached, so placing the returned root is
        // up to the caller.
        val rootView = inflater.inflate(R.layout.bottom_dialog_order_member_agree, null, false)
        // missingId starts at the first ID checked, so the failure path always has an ID to
        // report.
        var missingId = R.id.clAgree
        run {
            // The container, the titles and tvTitle are looked up only to confirm they exist.
            // Their results are thrown away.
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.ivPrivacyCollect
            val ivPrivacyCollect = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivTermsAgree
            val ivTermsAgree = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.ivThirdPartyOrder
            val ivThirdPartyOrder = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.tvPrivacyCollectTitle
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tvTermsAgreeTitle
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tvThirdPartyOrderTitle
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            // The root is cast to RoundLayout, so a different top-level element throws
            // ClassCastException instead of the error below.
            return ImageGridBinding(
                rootView as RoundLayout,
                ivPrivacyCollect,
                ivTermsAgree,
                ivThirdPartyOrder
            )
        }
        // This is reached only when a lookup returned null. For example, if clAgree and
        // ivPrivacyCollect are found but ivTermsAgree is not, the message names ivTermsAgree.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
