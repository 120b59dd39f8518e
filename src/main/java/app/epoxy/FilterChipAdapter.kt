/*
 * Binds a list of filter entries as wrapping chips inside one RecyclerView row of an Epoxy list.
 * bind copies the model's chips, listener and selection onto the holder and its lazily created
 * ChipColorAdapter. That adapter diffs the chip list and, in bindItem, styles each chip by whether
 * the selected list contains it. Each chip view holder keeps the entity, selection flag and
 * callback from its latest bind.
 */
package app.epoxy

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.recycler.BaseListAdapter
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import kr.co.quavorix.brandi_app.app.dialog.filter.default_filter.DefaultFilterDialogController.ChangeColorAction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDefaultColorFilterBinding
import brandi.response.FilterEntity

/**
 * Epoxy 모델: 칩 목록을 담는 RecyclerView를 바인딩
 */
abstract class FilterChipAdapter : BindingEpoxyModel<FilterChipAdapter.ChipHolder>() {
    
    @EpoxyAttribute
    var chips: List<FilterEntity>? = null
    
    @EpoxyAttribute
    var listener: ChangeColorAction? = null

    @EpoxyAttribute
    var selectedChips: List<FilterEntity>? = null
    
    override fun bind(holder: ChipHolder) {
        // A null chip list leaves the holder with whatever list, listener and selection it already
        // had.
        val chips = this.chips ?: return
        holder.adapter.value.submitList(chips)
        holder.listener = listener
        // The inner adapter hands this callback to every chip view holder in bindItem.
        holder.adapter.value.onChipClick = holder.listener
        holder.selected = selectedChips
        val chipAdapter = holder.adapter.value
        // The != below compares lists element by element, so a new list with the same entries,
        // e.g. [A] again, skips the refresh, while [A] to [A, B] or null to an empty list triggers
        // it.
        val selected = holder.selected
        // 선택 목록이 바뀐 경우에만 전체 갱신
        if (chipAdapter.selectedItems != selected) {
            chipAdapter.selectedItems = selected
            // A full refresh is needed because areContentsTheSame compares entities only, so a
            // selection change alone would not re-run bindItem for chips whose data is unchanged.
            chipAdapter.notifyDataSetChanged()
        }
    }

    override fun createNewHolder(parent: ViewParent): ChipHolder {
        return ChipHolder()
    }

    /**
     * Nothing is cleared, so the holder keeps its listener and selection until the next bind.
     */
    override fun unbind(holder: ChipHolder) {
    }

    /**
     * ViewHolder: RecyclerView를 포함하는 레이아웃을 관리
     */
    class ChipHolder : ViewBindingHolder<EpoxyItemDefaultColorFilterBinding>(
        EpoxyItemDefaultColorFilterBinding::bind
    ) {
        var selected : List<FilterEntity>? = null
        var listener: ChangeColorAction? = null

        override fun onBindingCreated() {
            with(binding.recyclerView) {
                layoutManager = FlowLayoutManager().apply {
                    isAutoMeasureEnabled = true
                    setAlignment(Alignment.LEFT)
                }
                // The qualified name is needed: inside with(recyclerView), a plain adapter would
                // mean the RecyclerView's own property.
                adapter = this@ChipHolder.adapter.value
            }
        }

        /**
         * Lazy, so bind and onBindingCreated share one adapter per holder, created by whichever
         * reads it first.
         */
        val adapter: Lazy<ChipColorAdapter> = lazy {
            ChipColorAdapter()
        }

        /**
         * 색상 칩을 표시하는 어댑터
         * - 레이아웃: holder_default_chip_color
         */
        class ChipColorAdapter : BaseListAdapter<FilterEntity, ChipColorViewHolder>() {

            val layoutRes = R.layout.holder_default_chip_color
            var selectedItems: List<FilterEntity>? = null
            var onChipClick: ((FilterEntity, Boolean) -> Unit)? = null
            
            /**
             * Chips count as the same item when their ids match; their contents then compare by
             * equals.
             */
            override fun areItemsTheSame(oldItem: FilterEntity, newItem: FilterEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FilterEntity, newItem: FilterEntity): Boolean {
                return oldItem == newItem
            }

            override fun getLayoutId(): Int {
                return layoutRes
            }

            override fun createViewHolder(view: View): ChipColorViewHolder {
                return ChipColorViewHolder(view)
            }

            override fun bindItem(
                holder: ChipColorViewHolder,
                item: FilterEntity,
                position: Int
            ) {
                with(holder) {
                    chip = item
                    onClick = onChipClick
                    // A null selection list marks every chip unselected.
                    selected = selectedItems?.contains(item) ?: false

                    val imageUrl = item.imageUrl?.normal
                    imageUrl?.let { colorView.setImageURI(it) }

                    nameView.text = item.name.toString()
                    root.isSelected = selected

                    if (selected) {
                        nameView.setTypeface(nameView.typeface, Typeface.BOLD)
                        nameView.setTextColor(Color.parseColor("#202429"))
                    } else {
                        // Typeface.create derives a non-bold face, so a view reused from a bold
                        // chip loses the bold style.
                        nameView.setTypeface(Typeface.create(nameView.typeface, Typeface.NORMAL))
                        nameView.setTextColor(Color.parseColor("#808893"))
                    }
                }
            }

            class ChipColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val root: ConstraintLayout = itemView.findViewById(R.id.cl_root)
                val nameView: TextView = itemView.findViewById(R.id.tv_name)
                val colorView: SimpleDraweeView = itemView.findViewById(R.id.iv_color)

                /**
                 * Refreshed on every bindItem, so these describe the chip currently shown.
                 */
                var selected : Boolean = false
                var chip: FilterEntity? = null
                var onClick: ((FilterEntity, Boolean) -> Unit)? = null

                init {
                    itemView.postDelayedAction(1000) {
                        onClick?.invoke(chip!!, selected)
                    }
                }
            }
        }
    }
}
