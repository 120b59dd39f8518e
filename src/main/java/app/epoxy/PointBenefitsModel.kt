/*
 * Supplies the item's view binding through its companion binder and adds no behavior of its own
 * beyond what ViewBindingHolder provides.
 */
package app.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderPointBenefitsBinding
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R

/**
 * 우수 리뷰 작성 혜택 안내 뷰
 */
class PointBenefitsModel : ViewBindingHolder<EpoxyItemOrderPointBenefitsBinding>(PointBenefitsBinder) {
    /**
     * The function object handed to the ViewBindingHolder constructor to turn the item's root view
     * into its binding.
     */
    companion object PointBenefitsBinder : (View) -> EpoxyItemOrderPointBenefitsBinding {
        /**
         * Looks up each child by ID in order, and the first one missing throws a
         * NullPointerException with its resource name. Nine lookups keep no result and only make
         * sure the view is present. The six that are kept go into the binding.
         */
        override fun invoke(root: View): EpoxyItemOrderPointBenefitsBinding {
            // Result is discarded. The lookup only requires that cl_point_body exists.
            ViewBindings.findChildViewById<View>(root, R.id.cl_point_body) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cl_point_body)}")
            val clSavingPoint = ViewBindings.findChildViewById<View>(root, R.id.cl_saving_point) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cl_saving_point)}")
            ViewBindings.findChildViewById<View>(root, R.id.ivSeparator1) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivSeparator1)}")
            val tvMaxSaving = ViewBindings.findChildViewById<View>(root, R.id.tv_max_saving) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_max_saving)}")
            ViewBindings.findChildViewById<View>(root, R.id.tv_max_saving_title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tv_max_saving_title)}")
            val tvPhotoReview = ViewBindings.findChildViewById<View>(root, R.id.tvPhotoReview) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvPhotoReview)}")
            ViewBindings.findChildViewById<View>(root, R.id.tvPhotoReviewTitle) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvPhotoReviewTitle)}")
            val tvSaving = ViewBindings.findChildViewById<View>(root, R.id.tvSaving) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvSaving)}")
            val tvSavingTitle = ViewBindings.findChildViewById<View>(root, R.id.tvSavingTitle) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvSavingTitle)}")
            val tvTextReview = ViewBindings.findChildViewById<View>(root, R.id.tvTextReview) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvTextReview)}")
            ViewBindings.findChildViewById<View>(root, R.id.tvTextReviewTitle) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvTextReviewTitle)}")
            ViewBindings.findChildViewById<View>(root, R.id.tvTitle) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvTitle)}")
            ViewBindings.findChildViewById<View>(root, R.id.view_empty) as View?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_empty)}")
            ViewBindings.findChildViewById<View>(root, R.id.view_line) as View?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_line)}")
            ViewBindings.findChildViewById<View>(root, R.id.view_line2) as View?
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_line2)}")

            // root must be a ConstraintLayout or the cast throws. The six views are passed
            // positionally, so their order must follow the binding constructor's parameter order.
            return EpoxyItemOrderPointBenefitsBinding(
                root as ConstraintLayout,
                clSavingPoint,
                tvMaxSaving,
                tvPhotoReview,
                tvSaving,
                tvSavingTitle,
                tvTextReview
            )
        }
    }
}
