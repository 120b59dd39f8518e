/*
 * Opens a zoomable photo viewer for review images, taken from the given list or else from the
 * review, with a close-button overlay and an optional coach mark that hides itself. A reference
 * holder lets the overlay's close button reach the dialog built from the config. After showing the
 * dialog, it collects product and review fields into a JSON object of event attributes.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.payback.PaybackComponent
import app.ui.extension.postDelayedAction
import brandi.response.PhotoReviewBean
import brandi.response.UsersReviewsIsFirstData
import com.brandicorp.brandi3.R
import org.json.JSONObject
import app.imagezoom.ImageViewerConfig
import app.imagezoom.ImageZoomDialog
import kotlin.jvm.internal.Ref

object ImageViewerLauncher {

    fun showImageViewer(
        context: Context,
        startPosition: Int,
        showCoachMark: Boolean,
        trackerService: PaybackComponent,
        productName: String?,
        storeType: String?,
        eventPage: String?,
        images: List<PhotoReviewBean>? = null,
        review: UsersReviewsIsFirstData.DataBean.ReviewsBean? = null,
        dismissCallback: (() -> Unit)?
    ) {
        val overlay = LayoutInflater.from(context).inflate(R.layout.view_overlay_image_viewer, null)
        var coachMarkView: View? = null

        if (showCoachMark) {
            // dismissCallback is invoked only from this delayed action, one second after the coach
            // mark appears, so it never runs when showCoachMark is false.
            coachMarkView = LayoutInflater.from(context).inflate(R.layout.view_coach_mark_zoom, null)
            coachMarkView.findViewById<ConstraintLayout>(R.id.cl_coach_zoom_root)!!
                .postDelayedAction(1000L) {
                    coachMarkView?.visibility = View.GONE
                    dismissCallback?.invoke()
                }
        }

        // The images argument wins over the review's images; when both are null, nothing happens
        // beyond inflating the views.
        val imageUrls = images ?: review?.images
        var productNum: String? = null
        var reviewNum: String? = null
        var reviewRating = 0
        var reviewUser: String? = null
        var reviewDate = 0L

        if (imageUrls != null) {
            val adapter = ImageLoader()
            val config = ImageViewerConfig(imageUrls, adapter).apply {
                this.coachMarkView = coachMarkView
                this.overlayView = overlay
                this.swipeToDismissAllowed = false
                // For a single image, startPosition is ignored and the config keeps its own
                // default.
                if (imageUrls.size > 1) {
                    this.startPosition = startPosition
                }
            }
            // The holder is filled inside also, before the dialog is shown, so the close listener
            // attached below reads this same dialog.
            val dialogHolder = Ref.ObjectRef<ImageZoomDialog<*>?>()
            val imageZoomDialog = ImageZoomDialog(context, config).also {
                dialogHolder.element = it
                // An empty list still builds the dialog but never shows it; only a warning is
                // logged.
                if (imageUrls.isNotEmpty()) {
                    it.animateEntrance = true
                    it.dialog.show()
                } else {
                    Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
                }
            }
            overlay.findViewById<ImageView>(R.id.btn_overlay_close)
                .setOnClickListener(CloseViewerListener(dialogHolder))

            if (images != null) {
                val photoReview = images.firstOrNull()
                productNum = photoReview?.review?.product?.parentId
                reviewNum = photoReview?.review?.id
                reviewRating = photoReview?.review?.evaluation?.satisfaction?.plus(0) ?: 0
                reviewUser = photoReview?.review?.user?.id
                reviewDate = photoReview?.review?.createdTime?.toLong() ?: 0L
            } else if (review != null) {
                val product = review.product
                productNum = product?.parentId
                reviewNum = review.id
                // Text satisfaction is parsed: "4" records 4, while "4.5" fails toIntOrNull and
                // records 0.
                reviewRating = review.evaluation?.satisfaction?.toIntOrNull() ?: 0
                reviewUser = review.user?.id
                reviewDate = review.createdTime?.toLongOrNull() ?: 0L
            }

            // Android's JSONObject drops a key whose put value is null, so missing fields are
            // absent; a missing date is formatted from 0L.
            val paybackData = JSONObject().apply {
                put("이벤트사용페이지", eventPage)
                put("상품번호", productNum)
                put("상품명", productName)
                put("스토어유형", storeType)
                put("리뷰번호", reviewNum)
                put("리뷰별점", reviewRating)
                put("리뷰어회원번호", reviewUser)
                put("리뷰작성일", TimeFormatter.formatDate(reviewDate))
            }
        }
    }
}
