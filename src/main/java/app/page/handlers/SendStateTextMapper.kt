/*
 * Ignores its input string and returns the ReviewEvent option's name, or an empty string when the
 * name is null.
 */
package app.page.handlers

import app.base.ui.PagerScreenEvent

class SendStateTextMapper(
    val stateHolder: PagerScreenEvent
) : (String) -> String {

    override fun invoke(sendState: String): String {
        return (stateHolder as ReviewSizeSelectionEvent.ReviewEvent).option.name ?: ""
    }
}
