/*
 * Answers one of two questions, depending on kind. A nonzero kind yields an attendance state from
 * an AttendanceViewModel owner, and zero yields whether the sticky filter is pinned at the top of
 * the owner's list.
 */
package app.compose.callbacks

import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceState
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import app.base.list.FilterRepositoryHolder

class StickyFilterOrAttendanceCheck(
    val kind: Int,
    val owner: Any
) : () -> Any {
    override fun invoke(): Any {
        // owner must be of the type that kind selects; otherwise the cast throws
        // ClassCastException.
        if (kind != 0) {
            return if ((owner as AttendanceViewModel).isCheckAvailable()) {
                AttendanceState.Pending.Idle.INSTANCE
            } else {
                AttendanceState.Finished.Completed.INSTANCE
            }
        }
        // True when the first visible item is the sticky filter pinned at the top
        val repository = (owner as FilterRepositoryHolder).listState.layoutInfo.visibleItemsInfo
        // An empty visible list gives false, and an offset of 0 or less means the item starts at
        // or above the viewport's top.
        return repository.isNotEmpty() &&
            repository.first().key == "sticky filter" &&
            repository.first().offset <= 0
    }
}
