/*
 * Shows a row of selectable category chips inside one Epoxy item. The model hands its category
 * list, selection and click callback to the holder, whose lazily built adapter lays the chips out
 * in a left-aligned flow. Each chip is styled by whether its categoryId is in the selection. The
 * selection is stored on the adapter and compared on every bind, so a changed selection redraws
 * all chips, while a changed list goes through the adapter's submit.
 */
package app.epoxy

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import extension.clickDebounced
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDefaultCategoryFlterBinding
import model.Category
import app.recycler.BaseListAdapter

@EpoxyModelClass(layout = R.layout.epoxy_item_default_category_flter)
abstract class FilterChipModel : BindingEpoxyModel<FilterChipModel.FilterChipHolder>() {

    @EpoxyAttribute
    var items: List<Category>? = null

    /**
     * DoNotHash leaves this out of the generated model's equals and hashCode, so a selection
     * change alone does not make Epoxy rebind the item; bind compares it against the adapter
     * itself.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var selectedItems: List<Category>? = null

    /**
     * Not hashed either, so a new lambda instance on each model build does not count as a model
     * change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ((Category, Boolean) -> Unit)? = null

    override fun createNewHolder(parent: ViewParent): FilterChipHolder {
        return FilterChipHolder()
    }

    override fun bind(holder: FilterChipHolder) {
        val items = this.items
        // With null items nothing is touched, so the holder keeps whatever list, callback and
        // selection it showed before.
        if (items != null) {
            holder.adapterLazy.value.submit(items)
            holder.listener = listener

            with(holder.adapterLazy.value) {
                onChipClick = holder.listener
            }

            holder.selectedItems = selectedItems

            // The selection is not part of the list diff. When it differs from what the adapter
            // holds (List equality, element by element), every chip is rebound; an unchanged
            // selection skips the redraw.
            with(holder.adapterLazy.value) {
                if (this.selectedItems != holder.selectedItems) {
                    this.selectedItems = holder.selectedItems
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun unbind(holder: FilterChipHolder) {
    }

    class FilterChipHolder : ViewBindingHolder<EpoxyItemDefaultCategoryFlterBinding>(EpoxyItemDefaultCategoryFlterBinding::bind) {

        var listener: ((Category, Boolean) -> Unit)? = null

        var selectedItems: List<Category>? = null

        /**
         * Built on first access and then reused for the life of the holder, so setupViews and
         * every bind work with the same adapter instance.
         */
        val adapterLazy: Lazy<FilterChipAdapter> = lazy {
            FilterChipAdapter()
        }

        override fun setupViews() {
            binding().recyclerView.let { b ->
                val flowLayoutManager = FlowLayoutManager()
                // Auto-measure lets the RecyclerView take its size from the wrapped rows of chips.
                flowLayoutManager.isAutoMeasureEnabled = true
                flowLayoutManager.setAlignment(Alignment.LEFT)
                b.layoutManager = flowLayoutManager
            }

            binding().recyclerView.adapter = adapterLazy.value
        }

        class FilterChipAdapter : BaseListAdapter<Category>() {

            var onChipClick: ((Category, Boolean) -> Unit)? = null

            var selectedItems: List<Category>? = null

            private val layoutId: Int = R.layout.holder_default_chip

            override fun getLayoutId(): Int {
                return layoutId
            }

            override fun areItemsTheSame(
                oldItem: Category,
                newItem: Category
            ): Boolean {
                // Items match only when the whole Category is equal; areContentsTheSame then looks
                // at categoryId alone.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Category,
                newItem: Category
            ): Boolean {
                return oldItem.categoryId == newItem.categoryId
            }

            override fun bindItem(
                holder: RecyclerView.ViewHolder,
                item: Category,
                position: Int
            ) {
                val chipTitle = (holder as FilterChipViewHolder).textView
                holder.item = item
                holder.onChipClick = onChipClick
                val selectedItems = this.selectedItems
                // A chip is selected only when a selection list exists and holds an entry with the
                // same categoryId. For example, selected ids [3, 7] mark the chip with id 7 and
                // leave id 5 unselected, and a null selection leaves every chip unselected.
                holder.selected = if (!arrayOf<Any?>(selectedItems, item).contains(null)) {
                    selectedItems!!.any { it.categoryId == item.categoryId }
                } else {
                    false
                }
                item.let {
                    chipTitle.text = it.name.toString()
                    chipTitle.isSelected = holder.selected
                    // Both branches set typeface and color because view holders are recycled, so a
                    // chip that was bold for one category must be reset for the next.
                    if (holder.selected) {
                        chipTitle.setTypeface(chipTitle.typeface, Typeface.BOLD)
                        chipTitle.setTextColor(Color.parseColor("#202429"))
                    } else {
                        chipTitle.setTypeface(Typeface.create(chipTitle.typeface, Typeface.NORMAL))
                        chipTitle.setTextColor(Color.parseColor("#808893"))
                    }
                }
            }

            override fun createViewHolder(view: View): RecyclerView.ViewHolder {
                return FilterChipViewHolder(view)
            }

            class FilterChipViewHolder(view: View): RecyclerView.ViewHolder(view) {
                var onChipClick: ((Category, Boolean) -> Unit)? = null
                var item: Category? = null
                var selected = false
                val textView: TextView = view.findViewById<TextView>(R.id.tv_name)

                init {
                    view.clickDebounced(1000L) {

                    }
                }
            }
        }
    }
}
