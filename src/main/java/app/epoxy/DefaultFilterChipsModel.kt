/*
 * Shows filter option chips in a wrapping flow inside an Epoxy list item and reports chip taps to
 * a listener. DefaultFilterChipsModel carries the chips, the selected chips and the listener; bind
 * passes them through the holder into one FilterChipAdapter that the holder creates lazily and
 * attaches to its RecyclerView in initView. The adapter marks a chip selected by matching
 * filterOptionId against its selection list, and each chip view holder reports its chip with the
 * opposite of its current selected flag.
 */
package app.epoxy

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
import brandi.response.CategoryFilterData2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import kr.co.quavorix.brandi_app.app.dialog.filter.default_filter.DefaultFilterDialogController.ChangeOptionAction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDefaultOptionFilterBinding
import qh.ViewFinder

@EpoxyModelClass
abstract class DefaultFilterChipsModel :
    BindingEpoxyModel<DefaultFilterChipsModel.DefaultFilterHolder>() {
    @EpoxyAttribute
    var selectedChips: List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>? = null

    @EpoxyAttribute
    var chips: List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>? = null

    @EpoxyAttribute
    var filterListener: ChangeOptionAction? = null

    override fun createNewHolder(parent: ViewParent): DefaultFilterHolder {
        return DefaultFilterHolder()
    }

    override fun bind(holder: DefaultFilterHolder) {
        // With chips null nothing is pushed, so a reused holder keeps the list, listener and
        // selection of its earlier bind.
        chips?.let {
            holder.chipsLazy.value.submitList(it)
            holder.filterListener = filterListener
            // Chip view holders copy this listener from the adapter in bindItem, so rows bound
            // earlier keep the old one until they are rebound.
            holder.chipsLazy.value.onChipClick = holder.filterListener
            holder.selectedChips = selectedChips
            val adapter = holder.chipsLazy.value
            val selected = holder.selectedChips
            // Only redraw the chips when the selection actually changed
            if (adapter.selectedChips != selected) {
                // List comparison is by element, so a new list with the same options in the same
                // order skips the refresh.
                adapter.selectedChips = selected
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun unbind(holder: DefaultFilterHolder) {

    }

    class DefaultFilterHolder :
        ViewBindingHolder<EpoxyItemDefaultOptionFilterBinding>(DefaultFilterBinder) {
        /**
         * Whichever of initView or bind touches it first creates the adapter; later binds reuse
         * it, so its listener and selection persist on it.
         */
        val chipsLazy: Lazy<FilterChipAdapter> = lazy { FilterChipAdapter() }

        var selectedChips: List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>? = null
        var filterListener: ChangeOptionAction? = null

        override fun initView() {
            binding.recyclerView.layoutManager = FlowLayoutManager().apply {
                h = true
                t.a = ol.a_2.LEFT
            }
            binding.recyclerView.adapter = chipsLazy.value
        }

        object DefaultFilterBinder : (View) -> EpoxyItemDefaultOptionFilterBinding {
            /**
             * A missing recycler_view child throws a NullPointerException naming the resource, and
             * a root that is not a ConstraintLayout fails the cast.
             */
            override fun invoke(p1: View): EpoxyItemDefaultOptionFilterBinding {
                val id = R.id.recycler_view
                val recyclerView =
                    ViewFinder.findChildViewById(p1, id) as RecyclerView? ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            p1.resources.getResourceName(
                                id
                            )
                        )
                    )
                return EpoxyItemDefaultOptionFilterBinding(
                    p1 as ConstraintLayout,
                    recyclerView
                )
            }
        }

    }

    class FilterChipAdapter :
        BaseListAdapter<CategoryFilterData2.CategoryFilterBean.FilterOptionValue, FilterChipAdapter.FilterChipViewHolder>() {
        override fun getLayoutId(): Int =
            R.layout.holder_default_chip

        /**
         * Identity uses whole-object equality, while contents compare filterOptionId alone.
         */
        override fun areItemsTheSame(
            oldItem: CategoryFilterData2.CategoryFilterBean.FilterOptionValue,
            newItem: CategoryFilterData2.CategoryFilterBean.FilterOptionValue
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CategoryFilterData2.CategoryFilterBean.FilterOptionValue,
            newItem: CategoryFilterData2.CategoryFilterBean.FilterOptionValue
        ): Boolean {
            return oldItem.filterOptionId == newItem.filterOptionId
        }

        class FilterChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val label: TextView = view.findViewById(R.id.tv_name)
            var onChipClick: ((CategoryFilterData2.CategoryFilterBean.FilterOptionValue, Boolean) -> Unit)? = null

            var chip: CategoryFilterData2.CategoryFilterBean.FilterOptionValue? = null
            var selected = false

            /**
             * The callback reads chip and selected when it runs, so it uses the values from the
             * latest bindItem; a chip shown selected reports false.
             */
            init {
                view.postDelayedAction(1000L) {
                    chip?.let {
                        onChipClick?.invoke(it, !selected)
                    }
                }
            }
        }

        var selectedChips: List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>? = null
        var onChipClick: ((CategoryFilterData2.CategoryFilterBean.FilterOptionValue, Boolean) -> Unit)? =
            null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Tells the RecyclerView its size may change with adapter contents, so it is measured
            // again as the chips change.
            recyclerView.setHasFixedSize(false)

        }

        override fun createViewHolder(view: View): FilterChipViewHolder {
            return FilterChipViewHolder(view)
        }

        override fun bindItem(
            holder: FilterChipViewHolder,
            item: CategoryFilterData2.CategoryFilterBean.FilterOptionValue,
            position: Int
        ) {

            val label = holder.label
            // A null selection list gives null == true, which is false, so no chip is selected;
            // matching is by filterOptionId, not by instance.
            val selected = selectedChips?.any { it.filterOptionId == item.filterOptionId } == true
            holder.chip = item
            holder.onChipClick = onChipClick
            holder.selected = selected

            label.text = item.filterOptionNm.toString()
            label.isSelected = selected

            if (selected) {
                label.setTypeface(label.typeface, Typeface.BOLD)
                label.setTextColor(Color.parseColor("#202429"))
            } else {
                // A NORMAL variant built from the current typeface clears bold left by an earlier
                // selected bind of this recycled view.
                label.setTypeface(Typeface.create(label.typeface, Typeface.NORMAL))
                label.setTextColor(Color.parseColor("#808893"))
            }

        }

    }
}
