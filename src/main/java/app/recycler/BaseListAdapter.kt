/*
 * Base RecyclerView adapter for a single layout. Subclasses supply the layout id, the holder
 * factory, the binding and the two equality checks, and ItemDiffCallback forwards those checks to
 * the AsyncListDiffer. submitList stores the list in items, which drives the count and binding,
 * and also hands it to the differ, which computes change notifications in the background.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {
    /**
     * Set directly by submitList, so it can run ahead of differ.currentList while a diff is still
     * pending.
     */
    var items: List<T>? = null

    /**
     * ID와 내용을 비교하기 위해서 아이템 콜백을 받아서 동작하는 differ 추가
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback(this))

    init {
        setHasStableIds(false)
    }

    abstract fun getLayoutId(): Int

    abstract fun createViewHolder(view: View): VH

    abstract fun bindItem(holder: VH, item: T, position: Int)

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * submitList를 이용하여 데이터 추가, List는 immutable list를 전달해야함
     */
    fun submitList(dataList: List<T>) {
        this.items = dataList
        // When the size changes, submitting null first empties the differ. The new list then
        // arrives as a full insert instead of being diffed against the old one.
        if (this.items?.count() != differ.currentList.count())
            differ.submitList(null)
        differ.submitList(this.items)
    }

    final override fun getItemCount(): Int {
        return items?.count() ?: 0
    }

    /**
     * Every position reports the same type, so all holders come from one layout.
     */
    final override fun getItemViewType(position: Int): Int {
        return getLayoutId()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Tells RecyclerView that adapter changes never resize the view itself.
        recyclerView.setHasFixedSize(true)
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        // Nothing is bound while items is null.
        val item = items?.get(position) ?: return
        bindItem(holder, item, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return createViewHolder(inflate)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class ItemDiffCallback<T, VH : RecyclerView.ViewHolder>(val adapter: BaseListAdapter<T, VH>) :
        DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return adapter.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return adapter.areContentsTheSame(oldItem, newItem)
        }
    }
}
