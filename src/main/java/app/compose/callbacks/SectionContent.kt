/*
 * Wraps a MaintenanceResponse as a lazy-list item lambda, so the maintenance notice can be passed
 * wherever LazyItemScope content is expected; it is drawn by drawInspectionContent.
 */
package app.compose.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.drawInspectionContent
import app.model.dto.MaintenanceResponse

class SectionContent(
    val section: MaintenanceResponse
) : @Composable (LazyItemScope) -> Unit {

    /** The maintenance notice as a list item's content. */
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) { Content() }

    @Composable
    fun LazyItemScope.Content() {
        drawInspectionContent(maintenance = section)
    }
}
