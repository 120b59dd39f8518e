/*
 * Builds the review summary block for a product from ReviewMetaData: a horizontal strip of photo
 * tiles, the star rating and review count, and wearing-sensation percentages, each shown or hidden
 * by counts in the data. ProductReviewModel copies its attributes into the holder's
 * ReviewPhotoAdapter. The adapter copies them again into each ReviewPhotoHolder during bindItem,
 * so openPhotoReviews can hand them to the PhotoReviewCallback. The photo list is rebuilt with a
 * last-item flag before submission, and the adapter combines that flag with photo_count to decide
 * on the view-all overlay.
 */
package app.epoxy

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.ViewProductReviewBinding
import kr.co.quavorix.brandi_app.databinding.ReviewTopAreaBinding
import app.image.ImageLoader.loadImageSimple
import app.recycler.BaseListAdapter
import app.ui.ScreenMetrics.dpToPx
import app.ui.extension.postDelayedAction
import app.ui.ScreenMetrics.getScreenWidth
import brandi.response.PhotoReviewBean
import brandi.response.Review
import brandi.response.ReviewMetaData
import com.airbnb.epoxy.EpoxyAttribute
import com.brandicorp.brandi3.R
import java.text.DecimalFormat
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment

abstract class ProductReviewModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

    @EpoxyAttribute
    @JvmField
    var productName: String? = null

    @EpoxyAttribute
    var productId: String? = null

    @EpoxyAttribute
    @JvmField
    var photoReviews: List<PhotoReviewBean>? = null

    @EpoxyAttribute
    @JvmField
    var reviewData: ReviewMetaData.DataBean? = null

    @EpoxyAttribute
    @JvmField
    var callback: ReviewListFragment.PhotoReviewCallback? = null

    @EpoxyAttribute
    @JvmField
    var storeType: String? = null

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        return ReviewTopAreaHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        val h = holder as ReviewTopAreaHolder
        val binding = h.binding

        // Nothing here resets the views, so returning early leaves them as the previous bind left
        // them.
        if (reviewData == null) return
        // A local copy lets the null check below smart-cast, which a mutable property would not
        // allow.
        val photoReviews = photoReviews

        val photoReviewLayout = binding.clPhotoReview
        val reviewInfoLayout = binding.clReviewInfo
        val sensationLayout = binding.clSensation

        val reviewCount = reviewData!!.total_review_count
        // With zero reviews the root keeps a height of 1 pixel rather than being removed, so the
        // item stays in the list but shows nothing. Any other count lets it wrap its content.
        binding.root.layoutParams.height = if (reviewCount == 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
        val photoReviewCount = reviewData!!.photo_review_count
        // 포토 리뷰 4개 이상일때만 노출
        if (photoReviewCount >= 4 && photoReviews != null) {
            // The strip needs both a count of at least 4 and a supplied list. A count of 3, or a
            // null list, takes the else branch.
            photoReviewLayout.isVisible = true
            // DecimalFormat "#,##0" groups thousands with the default locale's separator, so 1234
            // becomes "1,234" in English locales.
            binding.tvPhotoReviewTitle.text =
                "포토리뷰 " + DecimalFormat("#,##0").format(photoReviewCount) + "건"

            // Every attribute is pushed into the adapter before submitList, because bindItem reads
            // these fields when the rows are bound.
            h.photoAdapter.apply {
                this.productName = this@ProductReviewModel.productName
                this.productId = this@ProductReviewModel.productId
                this.reviewData = this@ProductReviewModel.reviewData
                this.callback = this@ProductReviewModel.callback
                this.storeType = this@ProductReviewModel.storeType
                this.photoReviews = photoReviews ?: emptyList()
            }
            // The list is rebuilt so that only the final entry carries isLastItem = true. With
            // three photos, indexes 0 and 1 get false and index 2 gets true.
            val list = ArrayList<PhotoReviewBean>()
            h.photoAdapter.photoReviews!!.onEachIndexed { index, it ->
                list.add(
                    PhotoReviewBean(
                        it.id,
                        it.imageMediumUrl,
                        it.imageThumbnailUrl,
                        it.imageUrl,
                        it.review,
                        index == h.photoAdapter.photoReviews!!.size - 1
                    )
                )
            }
            h.photoAdapter.submitList(list)
        } else {
            photoReviewLayout.isGone = true
        }

        if (reviewCount != 0) {
            reviewInfoLayout.isVisible = true
            // If statistics is null, the info layout is still made visible, but its texts keep
            // whatever values they held before.
            reviewData!!.statistics?.let { it ->
                val satisfaction = it.satisfaction
                // A satisfaction of 0 leaves the rating bar untouched, while the text still shows
                // "0.0". A value of 4.5 sets both the bar and the text to 4.5.
                if (satisfaction != 0f) binding.rbStars.rating = satisfaction
                binding.tvReviewCount.text = "리뷰 " + DecimalFormat("#,##0").format(reviewCount) + "건"
                binding.tvReviewRating.text = "$satisfaction"

                // 의류만 착용감 정보 제공
                if (!reviewData!!.is_cloth) {
                    // Because let is inline, this return leaves the whole bind and not just the
                    // lambda. Any code added after the if/else would be skipped for non-clothing
                    // items.
                    sensationLayout.isGone = true
                    return
                }

                sensationLayout.isVisible = true
                // toInt truncates, so a ratio of 42.9 shows as "42%". Ids are matched after
                // uppercasing, so "ws01" also counts; null ids and ids outside WS01 to WS05 are
                // ignored, leaving those text views unchanged.
                for (ws in it.wearing_sensations) {
                    val percent = "${ws.ratio.toInt()}%"
                    when (ws.id?.uppercase()) {
                        "WS01" -> binding.tvSensation01.text = percent
                        "WS02" -> binding.tvSensation02.text = percent
                        "WS03" -> binding.tvSensation03.text = percent
                        "WS04" -> binding.tvSensation04.text = percent
                        "WS05" -> binding.tvSensation05.text = percent
                    }
                }
            }
        } else {
            reviewInfoLayout.isGone = true
        }

    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        holder as ReviewTopAreaHolder
    }

}

/**
 * initView attaches this holder's own adapter with a horizontal layout manager, and each model
 * bind then feeds data into that same adapter instance.
 */
class ReviewTopAreaHolder : ViewBindingHolder<ReviewTopAreaBinding>(ReviewTopAreaBinding::bind) {
    val photoAdapter = ReviewPhotoAdapter()

    override fun initView() {
        val binding = binding
        binding.rvReview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = photoAdapter
        }
    }
}

/**
 * Holds the model's attributes as plain fields and hands them to every row holder. They must be
 * set before rows are bound, or the rows receive nulls.
 */
class ReviewPhotoAdapter : BaseListAdapter<PhotoReviewBean, ReviewPhotoHolder>() {
    var productName: String? = null
    var productId: String? = null
    var photoReviews: List<PhotoReviewBean> = emptyList()
    var reviewData: ReviewMetaData.DataBean? = null
    var callback: ReviewListFragment.PhotoReviewCallback? = null
    var storeType: String? = null

    override fun getLayoutId(): Int = R.layout.view_product_review

    override fun areItemsTheSame(oldItem: PhotoReviewBean, newItem: PhotoReviewBean): Boolean {
        return oldItem == newItem
    }

    /**
     * Only id and isLastItem are compared, so changes to other fields, such as the image URLs, do
     * not count as a content change.
     */
    override fun areContentsTheSame(oldItem: PhotoReviewBean, newItem: PhotoReviewBean): Boolean {
        return oldItem.id == newItem.id && oldItem.isLastItem == newItem.isLastItem
    }

    override fun bindItem(holder: ReviewPhotoHolder, item: PhotoReviewBean, position: Int) {
        holder.apply {
            this.itemPosition = position
            this.productName = this@ReviewPhotoAdapter.productName
            this.review = item.review
            this.productId = this@ReviewPhotoAdapter.productId
            this.photoReviews = this@ReviewPhotoAdapter.photoReviews
            this.callback = this@ReviewPhotoAdapter.callback
            this.reviewData = this@ReviewPhotoAdapter.reviewData
            this.storeType = this@ReviewPhotoAdapter.storeType
        }

        // Four tiles share the screen width minus 56dp. With a screen width of 360 and dpToPx
        // values of 56 and 8, each tile is (360 - 56) / 4 = 76. Positions other than 3 become 76 +
        // 8 = 84 wide with 8 of right padding, so the gap is taken from the tile's own width.
        val margin = dpToPx(8f)
        val isLastItem = (position == 3) // index
        val itemViewWidth = (getScreenWidth() - dpToPx(56f)) / 4
        holder.itemView.layoutParams.width = if (isLastItem) itemViewWidth else itemViewWidth + margin
        holder.itemView.setPadding(0, 0, if (isLastItem) 0 else margin, 0)

        holder.binding.run {
            // Holders are recycled, so the overlay is hidden on every bind before it is
            // conditionally shown again. Without this, a reused view would keep the overlay from
            // an earlier last item.
            clMore.isGone = true

            if (reviewData != null) {
                val photoCount = reviewData!!.photo_count
                // 포토 리뷰 5개 이상일때 마지막 아이템에 전체보기 노출
                if (item.isLastItem && photoCount >= 5) {
                    // The overlay needs both the last-item flag and a photo_count of at least 5,
                    // while the model's strip threshold reads photo_review_count. For example, 4
                    // tiles with photo_count 12 show the overlay on the final tile.
                    clMore.isVisible = true
                }
            }

            loadImageSimple(item.imageThumbnailUrl, ivPhotoReview)
        }
    }

    override fun createViewHolder(view: View): ReviewPhotoHolder {
        return ReviewPhotoHolder(view)
    }
}

/**
 * Carries copies of the adapter's fields so openPhotoReviews can build the callback arguments from
 * this row alone. bindItem overwrites them on every bind.
 */
class ReviewPhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
    var itemPosition = 0
    var productName: String? = null
    var review: Review? = null
    var productId: String? = null
    var photoReviews = emptyList<PhotoReviewBean>()
    var reviewData: ReviewMetaData.DataBean? = null
    var callback: ReviewListFragment.PhotoReviewCallback? = null
    var storeType: String? = null
    val binding = ViewProductReviewBinding.bind(itemView)

    init {
        val margin = dpToPx(8f)
        val isLastItem = (absoluteAdapterPosition == 3) // index
        val leftMargin = when (isLastItem) {
            true -> 0
            else -> margin
        }
        val itemViewWidth = (getScreenWidth() - dpToPx(56f)) / 4

        itemView.layoutParams.width = if (isLastItem) itemViewWidth else itemViewWidth + margin
        itemView.setPadding(0, 0, leftMargin, 0)

        itemView.apply {
            // Both the view-all overlay and the item root are wired to openPhotoReviews through
            // postDelayedAction, with 1000L and 2000L passed as its time argument.
            binding.clMore.postDelayedAction(1 * 1000L) { openPhotoReviews() }
            binding.root.postDelayedAction(2 * 1000L) { openPhotoReviews() }
        }
    }

    /**
     * Opens the photo reviews at this item. A missing product number goes in as an empty string;
     * without reviewData the photos are not clothing and the count is 0. The store type goes in
     * the callback's sortType place.
     */
    private fun openPhotoReviews() {
        // callback stays null until bindItem sets it, and the safe call then does nothing.
        callback?.openPhotoReviews(
            itemPosition,
            reviewData?.is_cloth ?: false,
            reviewData?.photo_count ?: 0,
            review?.product?.parentId ?: "",
            productName,
            storeType,
            photoReviews,
        )
    }
}
