/*
 * Builds the lazy list of the inquiry writing page in a fixed order: product header, a static
 * item, the type dropdown, a row driven by the boolean sender and loading flag, a text and photo
 * section, and a closing static item.
 */
package app.consent

import brandi.response.QnAListDataWithTotalCount
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.TextFieldValue

class InquiryListBuilder(
    private val items: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>,
    private val product: QAWriteProductData,
    private val selectedTypeId: String,
    private val onRefresh: InquiriesRefresher,
    private val inquiryState: BooleanStateSender,
    private val isLoading: Boolean,
    private val viewModelScope: TextFieldValue,
    private val onAction: DeletePhotoReference,
) : ((LazyListScope) -> Unit) {
    override fun invoke(p1: LazyListScope) {
        // While items is empty, no rows are added, so the page shows nothing.
        if (items.isNotEmpty()) {
            // Kind 0 makes ItemContentRenderer draw the product's thumbnail and name.
            p1.item { ItemContentRenderer(0, product)(this) }
            p1.item(content = QnaComposables.qnaTypeItemContent)
            p1.item { QnaTypeItemRenderer(items, selectedTypeId, onRefresh)(this) }
            p1.item { ConsentItem(inquiryState, isLoading)(this) }
            // viewModelScope is the current text value, passed along with the kind-0 text
            // callback.
            p1.item { ConsentSection(viewModelScope, onAction)(this) }
            p1.item(content = QnaComposables.qnaWriteInfoItemContent)
        }
    }
}
