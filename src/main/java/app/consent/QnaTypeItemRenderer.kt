/*
 * Draws the inquiry type dropdown, showing the name of the type whose id matches the selected id.
 */
package app.consent

import brandi.response.QnAListDataWithTotalCount
import com.brandicorp.brandi3.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class QnaTypeItemRenderer(
    private val items: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>,
    private val selectedTypeId: String,
    private val onRefresh: InquiriesRefresher,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val filter = items.filter {
            it.id == selectedTypeId
        }
        // If no type id matches, the shown text is empty; if several ids match, the first in list
        // order is used.
        val text = filter.firstOrNull()?.name ?: ""
        // onRefresh is the tap handler and reports the current selection to the listener.
        drawDropdownField(
            selectedTypeId,
            stringResource(R.string.select_qna_type),
            text,
            onRefresh
        )
    }
}
