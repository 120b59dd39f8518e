package app.consent

import brandi.response.QnAListDataWithTotalCount
import androidx.compose.runtime.internal.composableLambdaInstance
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
) : ((ez.d_2) -> Unit) {
    override fun invoke(p1: ez.d_2) {
        // With no inquiry types, nothing is added and the screen shows no form. The call order
        // below sets the order of the items.
        if (items.isNotEmpty()) {
            p1.b(null, null, composableLambdaInstance(940305117, true, ItemContentRenderer(0, product)))
            p1.b(null, null, QnaComposables.qnaTypeItemContent)
            p1.b(null, null, composableLambdaInstance(-23544667, true, QnaTypeItemRenderer(items, selectedTypeId, onRefresh)))
            p1.b(null, null, composableLambdaInstance(-141181436, true, ConsentItem(inquiryState, isLoading)))
            p1.b(null, null, composableLambdaInstance(-258818205, true, ConsentSection(viewModelScope, onAction)))
            p1.b(null, null, QnaComposables.qnaWriteInfoItemContent)
        }
    }
}
