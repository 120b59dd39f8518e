/*
 * Shows a horizontally scrolling strip of product-group tags on the event page and highlights the
 * tag the page reports as visible. Each bind rebuilds the strip: it removes the old tag views,
 * inflates one item_event_tag view per tag, styles it as selected or not, and gives it a delayed
 * select-and-scroll action. The posted runnables and the scroll listener receive the model itself,
 * so they share the tagViews list that bind refills.
 */
package app.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import com.brandicorp.brandi3.R
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.databinding.TagScrollBinding
import app.util.makeBold
import app.util.makeNormal
import app.ui.extension.postDelayedAction
import app.dialog.postDelayedAction
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController
import kr.co.quavorix.brandi_app.app.view.CustomHorizontalScrollView
import app.ui.ScreenMetrics.dpToPx
import brandi.response.CouponItemModel.Data.ProductGroupData
import java.util.ArrayList

abstract class EventTagModel : BindingEpoxyModel<EventTagModel.EventTagHolder>() {

    @JvmField
    var tags: List<ProductGroupData>? = null
    /**
     * Defaults to -1. Any other value makes bind post a ScrollToPositionRunnable to the scroll
     * view.
     */
    @JvmField
    var selectedIndex: Int = -1
    @JvmField
    var onTagSelected: EventPageController.ProductTagSelectListener? = null
    @JvmField
    var selectedTagProvider: EventPageController.VisibleProductTagGetter? = null

    /** Builder setters as the event page calls them. */
    fun tags(tags: List<ProductGroupData>?) {
        this.tags = tags
    }

    fun selectedTagProvider(provider: EventPageController.VisibleProductTagGetter?) {
        selectedTagProvider = provider
    }

    fun onTagSelected(listener: EventPageController.ProductTagSelectListener?) {
        onTagSelected = listener
    }

    /**
     * Refilled in tag order on every bind, so entry i is the view for tags[i]. It is public, so
     * the objects given this model can reach the current views.
     */
    @JvmField
    val tagViews = ArrayList<LinearLayout>()

    override fun createNewHolder(parent: ViewParent): EventTagHolder {
        return EventTagHolder()
    }

    override fun bind(holder: EventTagHolder) {
        holder as EventTagHolder
        // A null tag list skips the whole bind and leaves the previous views in place. An empty
        // list hides the strip.
        tags?.run {
            holder.binding.apply {
                val tagScroll: CustomHorizontalScrollView = this.tagScroll
                val tagContainer: LinearLayout = this.tagContainer
                tagContainer.removeAllViews()
                this@EventTagModel.tagViews.clear()

                var selectedPosition = -1
                if (isNotEmpty()) {
                    tagScroll.visibility = android.view.View.VISIBLE

                    this@run.forEachIndexed { index, tagItem ->
                        tagItem.run {
                            selectedTagProvider?.let { provider ->
                                val visibleTag = provider.invoke()

                                // The provider is asked once per tag. Example: with tag ids [5, 7,
                                // 9] and visible id 7, index 1 is selected; a null visible id
                                // selects index 0. Without a provider, no tag is selected.
                                // selectedPosition is not reset once set, so the centering
                                // runnable is posted again for each later tag.
                                if (visibleTag?.id == this.tag.id) {
                                    selectedPosition = index
                                } else if ((visibleTag?.id == null) && (index == 0)){
                                    selectedPosition = 0
                                }

                                if (selectedPosition != -1) {
                                    tagScroll.post(
                                        CenterScrollRunnable(tagScroll, this@EventTagModel, selectedPosition)
                                    )
                                }
                            }


                            val isSelected = selectedPosition == index

                            // Inflating without a parent drops the item root's layout attributes.
                            // That is why explicit wrap-content params with 4dp start and end
                            // margins are built below.
                            val tagView = LayoutInflater.from(tagContainer.context)
                                .inflate(R.layout.item_event_tag, null) as LinearLayout
                            val tvTag = tagView.findViewById<TextView>(R.id.tvTag)
                            tvTag.text = this.tag.name
                            tvTag.isSelected = isSelected

                            // Only the tag at selectedPosition gets white bold text; every other
                            // tag gets gray60 normal text.
                            if (isSelected) {
                                tvTag.setTextColor(tvTag.context.getColor(R.color.white))
                                tvTag.makeBold()
                            } else {
                                tvTag.setTextColor(tvTag.context.getColor(R.color.gray60))
                                tvTag.makeNormal()
                            }

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.marginStart = 4f.dpToPx
                            params.marginEnd = 4f.dpToPx

                            // Each tag view gets its own delayed SelectItemAndScrollFunction,
                            // which carries the model, the scroll view, the tag's index and its
                            // data.
                            tagView.postDelayedAction(1_000, SelectItemAndScrollFunction(this@EventTagModel, tagScroll, index, this))
                            tagContainer.addView(tagView, params)
                            this@EventTagModel.tagViews.add(tagView)
                        }
                    }
                } else {
                    tagScroll.visibility = android.view.View.GONE
                }

                if (selectedIndex != -1) {
                    tagScroll.post(ScrollToPositionRunnable(this, this@EventTagModel))
                }

                // The listener is replaced on every bind and receives this model rather than the
                // holder.
                tagScroll.setOnScrollChangeListener(ScrollChangeListener(this@EventTagModel))
            }
        }
    }

    override fun unbind(holder: EventTagHolder) {
        holder as EventTagHolder
    }

    class EventTagHolder :
        ViewBindingHolder<TagScrollBinding>(EventTagBinder::bind) {

            object EventTagBinder {
                fun bind(view: View) : TagScrollBinding {
                    return TagScrollBinding.bind(view)
                }
            }
        }
}
