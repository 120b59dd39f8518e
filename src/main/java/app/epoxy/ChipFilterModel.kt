/*
 * Shows a list of filter entries as chips inside a nested RecyclerView that uses
 * FlowLayoutManager, and reports chip clicks. On each bind, the Epoxy model copies items, the
 * selected list and the click listener into its holder. The holder passes them on to its single
 * lazily built ChipAdapter. The adapter draws each chip bold and dark when the entry is in the
 * selected list and normal and grey otherwise. It hands the clicked entry and its selection state
 * at the last bind to the listener.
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
import app.recycler.BaseListAdapter
import app.ui.extension.postDelayedAction
import brandi.response.FilterEntity
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDefaultStyleAgeFilterBinding

@EpoxyModelClass
abstract class ChipFilterModel : BindingEpoxyModel<ChipFilterModel.ChipFilterHolder>() {
    /**
     * Each chip is checked against this list by equality in ChipAdapter.bindItem; null means no
     * chip is selected.
     */
    @EpoxyAttribute
    var selectedItems:List<FilterEntity>?=null

    @EpoxyAttribute
    var onSelectListener: ((FilterEntity, Boolean) -> Unit)? = null

    @EpoxyAttribute
    var items: List<FilterEntity>? = null
    /**
     * Returns early when items is null, so the holder keeps whatever list, listener and selection
     * an earlier bind gave it. The selection is set last; when it changes, the adapter's setter
     * redraws every chip with the listener already in place.
     */
    override fun bind(holder: ChipFilterHolder) {
        val items = items ?: return
        holder.chipAdapter.value.submitList(items)
        // The listener goes from the holder to the adapter, and each ChipViewHolder takes it from
        // the adapter in bindItem, so a chip uses a new listener only after it is bound again.
        holder.onChipSelected = onSelectListener
        holder.chipAdapter.value.onChipClick = holder.onChipSelected
        holder.selectedChips = selectedItems
        holder.chipAdapter.value.selectedChipList = holder.selectedChips
    }

    class ChipFilterHolder : ViewBindingHolder<EpoxyItemDefaultStyleAgeFilterBinding>(EpoxyItemDefaultStyleAgeFilterBinding::bind) {
        override fun initView() {
            // Runs once per holder; reading chipAdapter.value here creates the adapter that later
            // binds fill with data.
            with(binding.recyclerView) {
                layoutManager = FlowLayoutManager().apply {
                    h = true
                    t.a = ol.a_2.LEFT
                }
                adapter = chipAdapter.value
            }
        }

        /**
         * Lazy, so initView and every bind use the same adapter instance for this holder.
         */
        val chipAdapter: Lazy<ChipAdapter> = lazy {
            ChipAdapter()
        }

        var onChipSelected: ((FilterEntity, Boolean) -> Unit)? = null
        var selectedChips: List<FilterEntity>? = null
    }

    class ChipAdapter: BaseListAdapter<FilterEntity, ChipAdapter.ChipViewHolder>() {
        var selectedChipList: List<FilterEntity>? = null
            set(value) {
                // Skips the refresh when the new list equals the current one, so rebinding with an
                // equal selection redraws nothing; any difference redraws all chips at once.
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }
        override val layoutRes: Int = R.layout.holder_default_chip

        class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val label: TextView = view.findViewById(R.id.tv_name)
            var chip: FilterEntity? = null
            var selected: Boolean = false
            var onClick: ((FilterEntity, Boolean) -> Unit)? = null

            /**
             * The callback reads chip and selected when it fires, so it reports the values from
             * the latest bindItem; chip!! needs bindItem to have run before it fires.
             */
            init {
                view.postDelayedAction(1000L) {
                    onClick?.invoke(chip!!, selected)
                }
            }
        }

        var onChipClick: ((FilterEntity, Boolean) -> Unit)? = null

        override fun bindItem(holder: ChipViewHolder, item: FilterEntity, position: Int) {
            with(holder) {
                chip = item
                onClick = onChipClick
                // A null selectedChipList leaves every chip unselected.
                selected = selectedChipList?.contains(item) ?: false
                with(label) {
                    text = item.name.toString()
                    isSelected = selected
                    // Both branches set typeface and color, because a recycled holder otherwise
                    // keeps the previous chip's styling.
                    if (selected) {
                        setTypeface(typeface, Typeface.BOLD)
                        setTextColor(Color.parseColor("#202429"))
                    } else {
                        // Typeface.create builds a non-bold version of the current face;
                        // setTypeface with a NORMAL style argument would keep the bold face from
                        // an earlier selected bind.
                        setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                        setTextColor(Color.parseColor("#808893"))
                    }
                }
            }
        }

        override fun createViewHolder(view: View): ChipViewHolder {
            return ChipViewHolder(view)
        }

        override fun areItemsTheSame(oldItem: FilterEntity, newItem: FilterEntity): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FilterEntity, newItem: FilterEntity): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Does nothing, so the holder keeps its listener and selection until the next bind.
     */
    final override fun unbind(holder: ChipFilterHolder) {}
    final override fun createNewHolder(parent: ViewParent): ChipFilterHolder = ChipFilterHolder()

}
