/*
 * Binds one review to a recycled row. bind first copies the model's item, cache and listener onto
 * the holder. It then fills the date, product, point status, body sizes, option, rating, fit, text
 * and like count, and for photo reviews a photo pager. The holder wires its pager and click
 * handlers once in initView, and those callbacks read the holder's fields when the event fires, so
 * they act on the latest bound review. ItemCache is shared by model and holder: the page callback
 * writes the current page into it, and bind reads it back to restore the pager.
 */
package app.epoxy

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewParent
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import android.os.Bundle
import kr.co.quavorix.brandi_app.databinding.FItem1MyReviewBinding
import app.eventweb.FadePageTransformer
import shop.ui.ProductImageAdapter
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import app.ui.ScreenMetrics
import app.ui.TimeFormatter
import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R

/**
 * The caller sets the public fields before binding. They are read only in bind, so a change takes
 * effect on the next bind.
 */
@SuppressLint("NonConstantResourceId")
abstract class MyReviewItem : BindingEpoxyModel<MyReviewItem.MyReviewViewHolder>() {

	@JvmField
	var item: ReviewsBean? = null

	/**
	 * Drives the selected state of the like button.
	 */
	@JvmField
	var selected: Boolean = false

	/**
	 * Shared with the holder's page callback, so the last shown photo page outlives rebinding.
	 */
	@JvmField
	var cache: ItemCache? = null

	/**
	 * When true, viewBottom is hidden.
	 */
	@JvmField
	var collapsed: Boolean = false

	/** Gets the result bundle of the review modify sheet opened from this row. */
	@JvmField
	var listener: ((Bundle?) -> Unit)? = null

	data class ItemCache(
		var position: Int = 0
	)

	override fun unbind(holder: MyReviewViewHolder) {
		// do nothing
	}

	override fun createNewHolder(parent: ViewParent): MyReviewViewHolder {
		return MyReviewViewHolder()
	}

	/**
	 * Reassigns the holder's fields before touching any view, because the holder's callbacks read
	 * them when events fire.
	 */
	override fun bind(holder: MyReviewViewHolder) {
		holder.apply {
			this.data = item
			this.cache = this@MyReviewItem.cache
			this.listener = this@MyReviewItem.listener
		}

		with(holder.binding) {
			val item = item ?: return@with

			val isLiked = item.isLiked
			val likeCount = item.likeCount
			val user = item.user
			val status = item.pointStatus
			val product = item.product

			// A null or non-numeric createdTime is formatted as 0.
			tvDate.text = TimeFormatter.formatDate(item.createdTime?.toLongOrNull() ?: 0L)
			tvProductName.text = product?.name

			sdvProduct.setImageURI(product?.imageThumbnailUrl)

			viewBottom.visibility = if (collapsed) View.GONE else View.VISIBLE

			// Code PS03 gets one text color; any other code or a missing status gets the other.
			if (status != null && status.code == "PS03") {
				tvPointStatus.setTextColor(Color.parseColor("#FF5166"))
			} else {
				tvPointStatus.setTextColor(Color.parseColor("#7A7F86"))
			}
			tvPointStatus.text = "포인트 " + status?.name

			// set body info
			llBody.visibility = View.GONE
			// Every optional section is hidden first because rows are reused. The checks below
			// reveal only the sections that have data.
			llSensation.visibility = View.GONE
			circleIndicator.visibility = View.GONE
			vpPhoto.visibility = View.GONE
			llOption.visibility = View.GONE
			rbStar.visibility = View.GONE
			tvSatisfying.visibility = View.GONE

			// Body sizes appear only for clothing products. With height 165, tops M, bottoms L and
			// shoe 240, the text becomes 165cm / 상의 M / 하의 L / 240mm. A height of 0 drops the cm
			// part, and a size of - drops that entry.
			if (product != null && product.isCloth) {
				val height = user?.height //cm
				val topSize = user?.shirtSize
				val bottomSize = user?.pantsSize
				val shoeSize = user?.footwearSize

				val heightString = if (height != 0) "${height}cm" else ""

				// Each step passes the text built so far, so a separator is added only when
				// something comes before it.
				val bodyText = (heightString + joinSizeInfo("상의 ", heightString, topSize))
					.let { text ->
						text + joinSizeInfo("하의 ", text, bottomSize)
					}
					.let { text ->
						text + joinSizeInfo("", text, shoeSize).let {
							// The mm unit is added only when the shoe entry produced text.
							if (it.isEmpty()) it else "${it}mm"
						}
					}

				if (bodyText.isNotEmpty()) {
					llBody.visibility = View.VISIBLE
					tvBody.text = bodyText
				}
			}

			val option = product?.optionName
			if (!option.isNullOrEmpty()) {
				// Pads each slash, so Black/M shows as Black / M.
				tvSpec.text = option.replace("/", " / ")
				llOption.visibility = View.VISIBLE
			}

			val evaluation = item.evaluation
			if (evaluation != null) {
				val fit = evaluation.wearingSensation
				// An unparsable satisfaction counts as 0, and 0 keeps the stars and their label
				// hidden.
				val satisfaction = evaluation.satisfaction.toFloatOrNull() ?: 0f
				if (satisfaction != 0f) {
					rbStar.visibility = View.VISIBLE
					tvSatisfying.visibility = View.VISIBLE
					rbStar.rating = satisfaction
				}

				// A null fit, or one equal to this literal, gives empty text. The fit row appears
				// only for clothing products.
				val fitText = if (fit == "해당 없음" || fit == null) "" else fit
				if (fitText.isNotEmpty() && product != null && product.isCloth) {
					llSensation.visibility = View.VISIBLE
					tvFit.text = if (fit != "해당 없음" && fit != null) fit else ""
				}
			}

			tvReview.text = item.text

			// Adjusts the server count by one when isLikedByMember and isLiked differ, never below
			// 0. For example, likeCount 5 with isLiked false and isLikedByMember true shows 6.
			val displayLikeCount = if (item.isLikedByMember == isLiked) {
				likeCount
			} else if (item.isLikedByMember) {
				likeCount + 1
			} else {
				(likeCount - 1).let { if (it <= 0) 0 else it }
			}

			// Counts above 999 show a fixed capped label instead of the number.
			btnLikeUser.text = when {
				displayLikeCount > 999 -> {
					"999+명에게 도움이 됐어요."
				}
				else -> {
					"${displayLikeCount}명에게 도움이 됐어요."
				}
			}

			btnLikeUser.isSelected = selected

			// Only reviews whose type is photo, ignoring case, reach the pager. Others stop here
			// with the pager still hidden.
			if (!item.type.equals("photo", ignoreCase = true))
				return@with

			val images = item.images

			if (images.isNullOrEmpty()) return@with
			images!!

			vpPhoto.visibility = View.VISIBLE

			// init and bind adapter
			holder.photoAdapter.apply {
				// Each holder has one adapter, so its list is replaced and fully refreshed on
				// every bind.
				this.items = images
				notifyDataSetChanged()
			}

			// A single image gets no indicator, and the position restore below is skipped as well.
			if (images.size > 1) {
				circleIndicator.visibility = View.VISIBLE
				circleIndicator.totalCount = images.size
			} else {
				return@with
			}

			// restore position
			cache?.let {
				circleIndicator.apply {
					marginLeft = ScreenMetrics.dpToPx(4f)
					marginTop = ScreenMetrics.dpToPx(0f)
					marginRight = ScreenMetrics.dpToPx(4f)
					marginBottom = ScreenMetrics.dpToPx(0f)
					selectedDrawable = R.drawable.ic_ellipse_selected
					unselectedDrawable = R.drawable.ic_ellipse_unselected
					setDotImageSize(8f)
					rebuildDots()
				}

				// Jumps without animation to the page recorded by onPageSelected, so a rebound row
				// reopens on the same photo.
				vpPhoto.setCurrentItem(it.position, false)
			}
		}
	}

	class MyReviewViewHolder : ViewBindingHolder<FItem1MyReviewBinding>(
		MyReviewBindingFunction
	) {

		var data: ReviewsBean? = null
		var cache: ItemCache? = null
		val photoAdapter = ProductImageAdapter()
		var listener: ((Bundle?) -> Unit)? = null

		override fun initView() {
			with(binding) {
				// setup viewPager
				vpPhoto.run {
					adapter = photoAdapter
					setPageTransformer(FadePageTransformer())
					registerOnPageChangeCallback(object :
						ViewPager2.OnPageChangeCallback() {
						// Stores the page in the current cache, if there is one, and moves the
						// indicator highlight.
						override fun onPageSelected(position: Int) {
							cache?.let {
								it.position = position
							}
							circleIndicator.highlightPosition(position)
						}
					})
				}
				// event handling
				// More opens the review modify sheet; its result bundle goes to listener.
				ivMore.postDelayedAction(1000) { ShowSheetAction(this@MyReviewViewHolder).invoke() }
				// The data is read when the click happens, so the click opens the product of
				// whichever review is bound then; a review without a product id opens nothing.
				clProduct.postDelayedAction(1000) {
					data?.product?.id?.let { ProductEvent2.GoToProductEventNameEvent(NonBlankText(it)).sendEvent() }
				}
			}
		}
	}

	companion object {

		/**
		 * Returns empty for "-". When shirt, the text built so far, is empty, it returns split
		 * plus top; otherwise it prefixes that with " / ". For example, ("하의 ", "165cm", "L")
		 * gives " / 하의 L".
		 */
		private fun joinSizeInfo(split: String, shirt: String, top: String?): String {
			return when {
				top == "-" -> ""
				shirt.isEmpty() -> split + top
				else -> " / " + split + top
			}
		}
	}
}
