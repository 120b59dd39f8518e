/*
 * A RecyclerView holding two listener lists that callers fill directly. It registers a
 * ScrollRecyclerListener on itself in init, and that listener reads these lists on every scroll
 * event.
 */
package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * context!! throws a NullPointerException if a null context is passed.
 */
open class ScrollRecyclerView(context: Context?, attrs: AttributeSet?) : RecyclerView(context!!, attrs) {

    val onScrollRecyclerChangeListenerList: ArrayList<OnScrollRecyclerChangeListener> = arrayListOf()
    var onScrollStateChangedList: ArrayList<OnScrollStateChangedListener> = arrayListOf()

    init {
        // Both list properties are declared above, so they are initialized before the listener can
        // read them.
        addOnScrollListener(ScrollRecyclerListener(this))
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
    }

    interface OnScrollStateChangedListener {
        fun onScrollStateChanged()
    }

    interface OnScrollRecyclerChangeListener {
        fun onScrollRecyclerChanged()
    }

    fun setScrollDelay(isDelay: Boolean) {
    }
}
