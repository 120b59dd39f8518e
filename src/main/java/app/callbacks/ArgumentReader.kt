package app.callbacks

import app.base.ui.BaseFragment

/**
 * Click action of a list screen's top-scroll button (kind 1, as the comments screen passes it):
 * the fragment's list jumps back to its first item. Nothing happens while the fragment holds no
 * list.
 */
class ArgumentReader(private val fragment: BaseFragment<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.recyclerView?.scrollToPosition(0)
    }
}
