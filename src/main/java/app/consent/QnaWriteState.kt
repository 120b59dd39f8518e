/*
 * Groups the write screen's values as a PagerScreenState: typed text, secret flag, chosen inquiry
 * type id and the type list. Each value is wrapped in SavedValueState.
 */
package app.consent

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import androidx.compose.ui.text.input.TextFieldValue
import brandi.response.QnAListDataWithTotalCount

data class QnaWriteState (
    val inputText: SavedValueState<TextFieldValue>,
    val isSecret: SavedValueState<Boolean>,
    val qnaTypeId: SavedValueState<String?>,
    val qnaTypeList: SavedValueState<ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>?>,
) : PagerScreenState
