/*
 * Shows a review header whose whole layout is a single TextView, with title written into it on
 * each bind.
 */
package app.epoxy

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.FItemMyReviewHeaderBinding

@EpoxyModelClass
@SuppressLint("NonConstantResourceId")
abstract class ReviewHeaderModel : BindingEpoxyModel<ReviewHeaderModel.ReviewHeaderHolder>() {
    @EpoxyAttribute
    @JvmField
    var title: String? = null

    override fun createNewHolder(parent: ViewParent): ReviewHeaderHolder {
        return ReviewHeaderHolder()
    }

    override fun bind(holder: ReviewHeaderHolder) {
        // A null title leaves the header empty, since TextView shows null text as empty.
        holder.binding.subtitleText.text = title
    }

    override fun unbind(holder: ReviewHeaderHolder) {

    }

    class ReviewHeaderHolder :
        ViewBindingHolder<FItemMyReviewHeaderBinding>(ReviewHeaderBinder) {

        object ReviewHeaderBinder : (View) -> FItemMyReviewHeaderBinding {
            /**
             * The root view is cast to TextView and passed as both the root and the subtitle view,
             * so a layout whose root is not a TextView fails here with a ClassCastException.
             */
            override fun invoke(p1: View): FItemMyReviewHeaderBinding {
                val view = p1 as TextView
                return FItemMyReviewHeaderBinding(view, view)
            }
        }
    }
}
