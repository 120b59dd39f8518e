/*
 * Holds two snapshot lists, original and editable, which the creator must assign before any use
 * since both are lateinit. Turning the enabled flag on resets the editable list to the original's
 * contents. Every read accessor returns snapshotFor's result.
 */
package app.base.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class PagedListState<T>(
    enabled: StateFlow<Boolean>?,
    scope: CoroutineScope,
) : StateObserver<List<T>, SnapshotStateList<T>>(enabled, scope) {
    lateinit var originalList: SnapshotStateList<T>
    lateinit var editableList: SnapshotStateList<T>

    override fun onEnabledChanged(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) {
            val target = editableList
            target.clear()
            target.addAll(originalList)
        }
    }

    /**
     * For a StateOwner the choice follows enabled: the editable list when true, the original when
     * false. Any other caller gets the editable list. Each call returns a new list, so later edits
     * do not show in it.
     */
    fun snapshotFor(valueOwner: Any): List<T> {
        if (valueOwner is StateOwner) {
            val list = if (enabled) editableList else originalList
            return list.toList()
        }
        return editableList.toList()
    }

    fun value(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun get(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun current(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun valueFor(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun read(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun resolveValue(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun getValue(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun items(valueOwner: Any): List<T> = snapshotFor(valueOwner)
    fun resolveList(valueOwner: Any): List<T> = snapshotFor(valueOwner)
}
