/*
 * Epoxy model for a review "more" row that only forwards a tap to its onMoreClick attribute. bind
 * stores the callback on the holder, and unbind leaves it in place.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.epoxy.ReviewMoreModel.ReviewMoreHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FItem1ReviewMoreBinding

@EpoxyModelClass
abstract class ReviewMoreModel: BindingEpoxyModel<ReviewMoreHolder>() {
    @EpoxyAttribute
    @JvmField var onMoreClick: (() -> Unit)? = null

    override fun createNewHolder(parent: ViewParent): ReviewMoreHolder = ReviewMoreHolder()

    override fun bind(holder: ReviewMoreHolder) {
        holder.clickAction = onMoreClick
    }

    override fun unbind(holder: ReviewMoreHolder) {

    }

    class ReviewMoreHolder: ViewBindingHolder<FItem1ReviewMoreBinding>(ReviewMoreBinder) {
        var clickAction: (() -> Unit)? = null
        override fun initView() {
            // The lambda reads clickAction when it runs, not when it is registered, so each bind
            // retargets the tap without resetting the listener. A null callback makes the tap do
            // nothing.
            binding.rlMore.postDelayedAction(1000) {
                clickAction?.invoke()
            }
        }
    }

    object ReviewMoreBinder : (View) -> FItem1ReviewMoreBinding {
        override fun invoke(root: View): FItem1ReviewMoreBinding {
            val id = R.id.rl_more

            val view = root.findViewById<ConstraintLayout>(id)
            // A missing rl_more view throws a NullPointerException with its resource name. When
            // the view is found, the root must also be a ConstraintLayout or the cast fails.
            val binding = if (view != null) {
                FItem1ReviewMoreBinding(root as ConstraintLayout, view)
            } else {
                val name = root.resources.getResourceName(id)
                val msg = "Missing required view with ID: $name"
                throw NullPointerException(msg)
            }
            return binding
        }
    }
}
