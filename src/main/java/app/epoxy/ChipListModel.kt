/*
 * Shows a list of CategoryData as chips inside one Epoxy row. bind hands the model's items and
 * clickHandler to a ChipHolder, whose lazily built ChipAdapter fills a RecyclerView laid out by a
 * left-aligned FlowLayoutManager. ChipAdapter copies its onClick into each ChipViewHolder as it
 * binds a row, and each row's delayed action later reads that holder's item and onClick.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.recycler.BaseListAdapter
import brandi.response.CategoryData
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDefaultCategoryFlterBinding

abstract class ChipListModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

  private class ChipBindingFunction : (View) -> EpoxyItemDefaultCategoryFlterBinding {
    override fun invoke(p1: View): EpoxyItemDefaultCategoryFlterBinding {
      return EpoxyItemDefaultCategoryFlterBinding.bind(p1)
    }

    companion object {
      val bindFunction = ChipBindingFunction()
    }
  }


  class ChipHolder :
    ViewBindingHolder<EpoxyItemDefaultCategoryFlterBinding>(ChipBindingFunction.bindFunction) {
    /**
     * Built once per holder on first access, so initView and every later bind work on the same
     * adapter instance.
     */
    val adapter = lazy { ChipAdapter() }
    var clickHandler: ((CategoryData) -> Unit)? = null
    override fun initView() {
      binding.recyclerView.apply {
        layoutManager = FlowLayoutManager().apply {
          isAutoMeasureEnabled = true
          setAlignment(Alignment.LEFT)
        }
        // Inside apply, a plain adapter would mean RecyclerView.adapter, so the holder's lazy
        // field is qualified and unwrapped with value.
        adapter = this@ChipHolder.adapter.value
      }
    }

    class ChipAdapter : BaseListAdapter<CategoryData, ChipAdapter.ChipViewHolder>() {
      override fun getLayoutId(): Int = R.layout.holder_default_chip
      var onClick: ((CategoryData) -> Unit)? = null

      /**
       * Rows count as the same item only when equals holds on the whole object, while their
       * contents are judged by categoryId alone.
       */
      override fun areItemsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
        return oldItem.equals(newItem)
      }

      override fun areContentsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
        return oldItem.categoryId == newItem.categoryId
      }

      override fun bindItem(holder: ChipViewHolder, item: CategoryData, position: Int) {
        holder.item = item
        // The handler is copied into the row at bind time, so a row bound before onClick changes
        // keeps the old handler until it is bound again.
        holder.onClick = onClick
        holder.nameText.text = item.name
      }

      override fun createViewHolder(view: View): ChipViewHolder {
        return ChipViewHolder(view)
      }

      override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(false)
      }

      class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.tv_name)
        var item: CategoryData? = null
        var onClick: ((CategoryData) -> Unit)? = null

        init {
          // The action reads item and onClick when it runs, not in the constructor, so bindItem
          // must have set item first or the !! throws.
          view.postDelayedAction(1000L) { onClick?.invoke(item!!) }
        }
      }
    }
  }

  var items: List<CategoryData>? = null
  var clickHandler: ((CategoryData) -> Unit)? = null
  final override fun bind(holder: ViewBindingHolder<*>) {
    (holder as ChipHolder).run {
      // With null items nothing is touched, and the adapter keeps its last list and handler.
      items?.let {
        adapter.value.submitList(it)
        clickHandler = this@ChipListModel.clickHandler
        adapter.value.onClick = clickHandler
      }
    }
  }

  final override fun unbind(holder: ViewBindingHolder<*>) {
    (holder as ChipHolder).run {
    }
  }

  final override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
    return ChipHolder()
  }
}
