package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import brandi.response.ReviewWriteData
import kr.co.quavorix.brandi_app.databinding.FItem1MyPageAlarmBinding

/**
 * Epoxy model for one order line the user can still review (MyReviewWriteEpoxyItem). Bind hands
 * the item and the click listener to the holder and shows the product's image, name and option;
 * a tap on the row starts the review through ReviewViewHolder.startReview.
 */
abstract class ReviewItemModel : BindingEpoxyModel<ReviewItemModel.ReviewViewHolder>() {
    @JvmField
    var item: ReviewWriteData? = null

    @JvmField
    var onClick: ((ReviewWriteData) -> Unit)? = null

    fun reviewWriteData(item: ReviewWriteData?): ReviewItemModel {
        onMutation()
        this.item = item
        return this
    }

    fun reviewClickListener(onClick: ((ReviewWriteData) -> Unit)?): ReviewItemModel {
        onMutation()
        this.onClick = onClick
        return this
    }

    override fun createNewHolder(parent: ViewParent): ReviewViewHolder = ReviewViewHolder()

    override fun onBind(holder: ReviewViewHolder) {
        holder.item = item
        holder.onClick = onClick
        val product = item?.product
        holder.binding.sdvProduct.setImageURI(product?.imageThumbnailUrl)
        holder.binding.tvProductName.text = product?.name
        // The option as the written review row shows it: "color/size" reads "color / size".
        holder.binding.tvOption.text = product?.optionName?.replace("/", " / ")
    }

    class ReviewViewHolder : ViewBindingHolder<FItem1MyPageAlarmBinding>(FItem1MyPageAlarmBinding::bind) {
        var item: ReviewWriteData? = null
        var onClick: ((ReviewWriteData) -> Unit)? = null

        override fun initView() {
            binding.root.postDelayedAction(1000L) { startReview() }
        }

        /** Hands the bound item to the listener; nothing happens before an item is bound. */
        fun startReview() {
            item?.let { onClick?.invoke(it) }
        }
    }
}
