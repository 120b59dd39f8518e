/*
 * Epoxy model that renders one review row. bind copies the model's fields into the
 * ReviewViewHolder, then fills the date, author, body sizes, rating, fit, option and text, and
 * sets up the photo pager for photo reviews. The holder's click and page listeners read the fields
 * that bind wrote, so they act on the last bound review. ItemCache is shared by reference between
 * model and holder: the page callback writes the current page into it, and bind reads it back to
 * restore that page.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.eventweb.FadePageTransformer
import app.ui.ScreenMetrics
import app.ui.TimeFormatter
import app.ui.extension.postDelayedAction
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.FItem1ReviewBinding

abstract class ReviewItem : BindingEpoxyModel<ReviewItem.ReviewViewHolder>() {
    @JvmField
    var review: ReviewsBean? = null
    @JvmField
    var userName: String? = null
    @JvmField
    var orderId: String? = null
    @JvmField
    var productCode: String? = null
    @JvmField
    var filter: String? = null
    /**
     * Sets the like button's selected state at bind time. A click then flips the button itself,
     * not this field.
     */
    @JvmField
    var isLiked: Boolean = false
    /**
     * Gates both the body size line and the fit line. When false, neither one shows.
     */
    @JvmField
    var showBodyInfo: Boolean = false
    @JvmField
    var isExpanded: Boolean = false
    @JvmField
    var isHighlighted: Boolean = false
    /**
     * Stores the pager position. When null, the indicator dots are not configured and the page is
     * not restored, even for reviews with several photos.
     */
    @JvmField
    var itemCache: ItemCache? = null
    @JvmField
    var onTextClick: ((String) -> Unit)? = null
    /**
     * When true, tvDot and tvReport are hidden.
     */
    @JvmField
    var isCompact: Boolean = false
    /**
     * When true, the underline is hidden.
     */
    @JvmField
    var isHidden: Boolean = false
    @JvmField
    var pageCallback: MainViewModel? = null

    override fun unbind(holder: ReviewViewHolder) {
    }

    final override fun createNewHolder(parent: ViewParent): ReviewViewHolder = ReviewViewHolder()

    final override fun bind(holder: ReviewViewHolder) {
        // The holder keeps one adapter, and bind reattaches and refills it instead of creating a
        // new one.
        val photoAdapter = holder.photoAdapter
        holder.review = review
        holder.userName = userName
        holder.orderId = orderId
        holder.isLiked = isLiked
        holder.isExpanded = isExpanded
        holder.isHighlighted = isHighlighted
        holder.itemCache = itemCache
        holder.onTextClick = onTextClick
        holder.pageCallback = pageCallback
        val binding = holder.binding
        val item = review
        if (item != null) {
            val product = item.product
            // createdTime is a string. A null or unparsable value falls back to 0 before
            // formatting.
            binding.tvDate.text = TimeFormatter.formatDate(item.createdTime?.toLongOrNull() ?: 0L)
            // Each section starts hidden or empty on every bind because Epoxy reuses holders. The
            // branches below only turn things back on.
            binding.llBody.visibility = View.GONE
            val bodyInfo = item.user
            // Cleared first so a reused view without a user shows no stale name.
            binding.tvTitle.text = ""
            if (bodyInfo != null) {
                val height = bodyInfo.height
                binding.tvTitle.text = bodyInfo.name

                if (showBodyInfo) {
                    // A height of 0 counts as missing and adds no text.
                    val heightPart = if (height == 0) {
                        ""
                    } else {
                        "${height}cm"
                    }

                    val bodyInfoTop = bodyInfo.shirtSize
                    // Each part gets " / " only when text already precedes it. For example, height
                    // 170 with shirt and pants "00" and footwearSize "250" gives "170cm / 250mm".
                    // A size of "00" is turned into "-", and joinBodyPart drops it.
                    val topText = heightPart + joinBodyPart("상의 ", heightPart, if (bodyInfoTop.equals("00", ignoreCase = true)) "-" else bodyInfoTop)

                    val bodyInfoBottom = bodyInfo.pantsSize
                    val bottomText = topText + joinBodyPart("하의 ", topText, if (bodyInfoBottom.equals("00", ignoreCase = true)) "-" else bodyInfoBottom)

                    val bodyInfoFoot = bodyInfo.footwearSize
                    // The footwear part has no prefix and gets its mm suffix only when it is
                    // non-empty.
                    val footInfo = joinBodyPart("", bottomText, if (bodyInfoFoot.equals("00", ignoreCase = true)) "-" else bodyInfoFoot)
                    val bodySizeText = bottomText + if (footInfo.length != 0) footInfo + "mm" else footInfo

                    // When every part is absent the string is empty and llBody stays hidden.
                    if (bodySizeText.length > 0) {
                        binding.llBody.visibility = View.VISIBLE
                        binding.tvBody.text = bodySizeText
                    }
                }
            }

            binding.viewUnderline.visibility = if (!isHidden) View.VISIBLE else View.GONE

            binding.rbStar.visibility = View.GONE
            binding.tvSatisfying.visibility = View.GONE
            binding.llSensation.visibility = View.GONE
            binding.circleIndicator.visibility = View.GONE
            binding.vpPhoto.visibility = View.GONE
            binding.llOption.visibility = View.GONE
            binding.btnLikeUser.text = item.toggledLikeCount().toString()
            binding.btnLikeUser.isSelected = isLiked

            // Spaces are added around slashes, so "Black/M" becomes "Black / M".
            if (!product?.optionName.isNullOrEmpty()) {
                binding.tvSpec.text = product?.optionName?.replace("/", " / ")
                binding.llOption.visibility = View.VISIBLE
            }

            val evaluation = item.evaluation
            if (evaluation != null) {
                // An unparsable satisfaction value becomes 0, which keeps the stars and the label
                // hidden.
                val rating = evaluation.satisfaction.toFloatOrNull() ?: 0F
                if (rating != 0F) {
                    binding.rbStar.visibility = View.VISIBLE
                    binding.tvSatisfying.visibility = View.VISIBLE
                    binding.rbStar.rating = rating
                }

                val wearingSensationCode = evaluation.wearingSensationCode
                // The fit line needs both a non-empty code and showBodyInfo.
                if (!wearingSensationCode.isNullOrEmpty() && showBodyInfo) {
                    binding.llSensation.visibility = View.VISIBLE
                    binding.tvFit.text = evaluation.wearingSensation
                }
            }

            // Runs after the branches above, so for reviews flagged isOwnReview it hides the
            // sections they may have shown.
            if (item.isOwnReview) {
                binding.llSensation.visibility = View.GONE
                binding.llOption.visibility = View.GONE
                binding.llBody.visibility = View.GONE
            }

            if (isCompact) {
                binding.tvDot.visibility = View.GONE
                binding.tvReport.visibility = View.GONE
            } else {
                binding.tvDot.visibility = View.VISIBLE
                binding.tvReport.visibility = View.VISIBLE
            }
            binding.tvReview.text = item.text

            // The type is compared case-insensitively. Reviews of any other type keep the pager
            // and indicator hidden.
            if (item.type.equals("photo", ignoreCase = true)) {
                binding.vpPhoto.visibility = View.VISIBLE

                val images = item.images
                // The check passes only when images is non-null, which is what lets the !! below
                // hold.
                if (!arrayOf<Any?>(images).contains(null)) {
                    val photos = images!!
                    binding.vpPhoto.adapter = photoAdapter
                    photoAdapter.response = item
                    photoAdapter.orderId = orderId
                    photoAdapter.productCode = productCode
                    photoAdapter.filter = filter
                    // The adapter is filled with this review's data before the notify call, so the
                    // pager does not keep showing the previous binding's photos.
                    photoAdapter.notifyDataSetChanged()

                    // A single photo gets no indicator.
                    if (photos.size > 1) {
                        binding.circleIndicator.visibility = View.VISIBLE
                        val cache = itemCache
                        if (cache != null) {
                            with(binding.circleIndicator) {
                                marginLeft = ScreenMetrics.dpToPx(4F)
                                marginTop = ScreenMetrics.dpToPx(0F)
                                marginRight = ScreenMetrics.dpToPx(4F)
                                marginBottom = ScreenMetrics.dpToPx(0F)
                                selectedDrawable = R.drawable.ic_ellipse_selected
                                unselectedDrawable = R.drawable.ic_ellipse_unselected
                                totalCount = photos.size
                                setDotImageSize(8F)
                                rebuildDots()
                            }
                            // Runs after the adapter is filled, so the cached page index exists
                            // when the pager moves to it.
                            binding.photoPagerRestore(cache)
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps straight to the cached page without the smooth-scroll animation.
     */
    private fun FItem1ReviewBinding.photoPagerRestore(cache: ItemCache) {
        vpPhoto.setCurrentItem(cache.position, false)
    }

    companion object {
        // Builds one body size part; "-" means the value is absent, and " / " separates it from preceding text
        @JvmStatic
        fun joinBodyPart(title: String, current: String, value: String?): String {
            // A null value is treated like "-" and adds nothing.
            if (value != null && value != "-") {
                // The first non-empty part gets no separator. With title "X" and value "M",
                // current "" gives "XM" and current "170cm" gives " / XM".
                if (current.length == 0) {
                    return "$title$value"
                }
                return " / $title$value"
            }
            return ""
        }
    }

    /**
     * Mutable so the page callback can update the shared instance in place.
     */
    data class ItemCache(
        var position: Int = 0
    )

    class ReviewViewHolder : ViewBindingHolder<FItem1ReviewBinding>(FItem1ReviewBinding::bind) {
        @JvmField
        var review: ReviewsBean? = null
        @JvmField
        var userName: String? = null
        @JvmField
        var orderId: String? = null
        @JvmField
        var isExpanded: Boolean = false
        @JvmField
        var isLiked: Boolean = false
        @JvmField
        var isHighlighted: Boolean = false
        @JvmField
        var pageCallback: MainViewModel? = null
        @JvmField
        var itemCache: ItemCache? = null
        @JvmField
        var onTextClick: ((String) -> Unit)? = null
        @JvmField
        val photoAdapter = ProductImageAdapter(pageCallback)

        /**
         * The listeners set up here read the holder's fields when they fire, so they use the
         * values from the latest bind.
         */
        override fun initView() {
            val pager = binding.vpPhoto
            pager.setPageTransformer(FadePageTransformer())
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Updates the shared cache, the indicator and the adapter's selected index
                    // together, so all three agree on the page.
                    itemCache?.position = position
                    binding.circleIndicator.highlightPosition(position)
                    photoAdapter.selectedIndex = position
                }
            })

            binding.btnLikeUser.postDelayedAction(1000L) {
                // With no review id, the click does nothing.
                val id = review?.id ?: return@postDelayedAction
                // A selected button takes the like back; userName and orderId hold the product's id and name.
                pageCallback?.sendPageEvent(if (binding.btnLikeUser.isSelected) PageEvent.BookmarkEvent.DeleteReviewsLikes(id, review, userName, orderId)
                    else PageEvent.BookmarkEvent.PostReviewsLikes(id, review, userName, orderId))
                // The event was chosen from the state before this flip: a selected button sends a
                // delete, an unselected one a post.
                binding.btnLikeUser.isSelected = !binding.btnLikeUser.isSelected
            }

            binding.tvReport.postDelayedAction(1000L) {
                // Passes the review id to onTextClick. Without an id or a listener, nothing
                // happens.
                review?.id?.let { onTextClick?.invoke(it) }
            }
        }
    }
}
