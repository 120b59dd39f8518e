/*
 * Returns the stored event's rating when kind is 0, and its notice type otherwise.
 */
package app.page.handlers

import app.base.ui.PagerScreenEvent
import app.notice3.NoticeListEvent
import app.notice3.NoticeType

class SwitchedStateMapper(
    private val source: PagerScreenEvent,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The argument is only cast and then discarded; an argument or event of the wrong type
            // makes the cast throw.
            val ignore = p1 as Int
            (source as OnClickStarRatingEvent).rating
        }
        else -> {
            val ignore = p1 as NoticeType
            (source as NoticeListEvent.SelectNoticeType).type
        }
    }
}
