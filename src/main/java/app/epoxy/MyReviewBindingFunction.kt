/*
 * Maps the root view of an inflated review row to a FItem1MyReviewBinding by looking up each
 * required child view by resource id. The lookups run one after another in a fixed sequence, so
 * the first absent view is the one reported. Each absence fails at once with a
 * NullPointerException that names the missing id. Once all twenty-four children are found, the
 * root and the children are passed in order to the binding constructor. MyReviewItem's holder
 * hands this object to its base class as the factory that builds its binding.
 */
package app.epoxy

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kr.co.quavorix.brandi_app.databinding.FItem1MyReviewBinding
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import kr.co.quavorix.brandi_app.app.util.material_ratingbar.MaterialRatingBar
import kr.co.quavorix.brandi_app.app.view.CircleIndicator
import kr.co.quavorix.brandi_app.app.view.ReadMoreTextView
import androidx.viewbinding.ViewBindings

/**
 * A stateless singleton, so one instance serves every holder. Because it is a Function1, it can be
 * passed wherever a (View) -> binding function is expected.
 */
object MyReviewBindingFunction : Function1<View, FItem1MyReviewBinding> {
	/**
	 * Expects the root of the inflated review row. Every child is searched under that root by id.
	 * The resource name for the error message is looked up only when a child is missing.
	 */
	override fun invoke(view: View): FItem1MyReviewBinding {
		// The elvis throw turns a null lookup into an immediate failure, so the returned binding
		// never holds a null child. getResourceName turns the numeric id into its readable
		// resource name for the message.
		val btnLikeUser = ViewBindings.findChildViewById<Button>(view, R.id.btnLikeUser)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.btnLikeUser))
		val circleIndicator = ViewBindings.findChildViewById<CircleIndicator>(view, R.id.circle_indicator)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.circle_indicator))
		val clProduct = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_product)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.cl_product))
		val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.iv_more))
		val llBody = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_body)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.ll_body))
		val llOption = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_option)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.ll_option))
		// Typed as a ConstraintLayout despite its ll prefix, matching the type the binding
		// constructor takes at this position.
		val llReview = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.llReview)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.llReview))
		val llSensation = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_sensation)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.ll_sensation))
		val rbStar = ViewBindings.findChildViewById<MaterialRatingBar>(view, R.id.rbStar)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.rbStar))
		val sdvProduct = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.sdv_product)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.sdv_product))
		val tvBody = ViewBindings.findChildViewById<TextView>(view, R.id.tvBody)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tvBody))
		val tvBodyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_body_title)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_body_title))
		val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_date)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_date))
		val tvDot = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dot)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_dot))
		val tvFit = ViewBindings.findChildViewById<TextView>(view, R.id.tvFit)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tvFit))
		val tvOptionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_option_title)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_option_title))
		val tvPointStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tv_point_status)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_point_status))
		val tvProductName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_product_name)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_product_name))
		// Typed as the app's ReadMoreTextView; MyReviewItem fills it with the review text.
		val tvReview = ViewBindings.findChildViewById<ReadMoreTextView>(view, R.id.tv_review)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_review))
		val tvSatisfying = ViewBindings.findChildViewById<TextView>(view, R.id.tv_satisfying)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_satisfying))
		val tvSensation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sensation)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tv_sensation))
		val tvSpec = ViewBindings.findChildViewById<TextView>(view, R.id.tvSpec)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.tvSpec))
		// Typed only as View because MyReviewItem only toggles its visibility from the collapsed
		// flag.
		val viewBottom = ViewBindings.findChildViewById<View>(view, R.id.view_bottom)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.view_bottom))
		// MyReviewItem's holder attaches its photo adapter, page transformer and page callback to
		// this pager.
		val vpPhoto = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_photo)
			?: throw NullPointerException("Missing required view with ID: "  +
				view.resources.getResourceName(R.id.vp_photo))
		// The arguments are positional, so their order must match the constructor's parameters
		// exactly. Swapping two views of the same type would still compile but bind the wrong
		// view. The root is cast to LinearLayout, so a row with another root class throws
		// ClassCastException here.
		return FItem1MyReviewBinding(
			view as LinearLayout,
			btnLikeUser,
			circleIndicator,
			clProduct,
			ivMore,
			llBody,
			llOption,
			llReview,
			llSensation,
			rbStar,
			sdvProduct,
			tvBody,
			tvBodyTitle,
			tvDate,
			tvDot,
			tvFit,
			tvOptionTitle,
			tvPointStatus,
			tvProductName,
			tvReview,
			tvSatisfying,
			tvSensation,
			tvSpec,
			viewBottom,
			vpPhoto
		)
	}
}
