package app.consent

import brandi.response.QnAListDataWithTotalCount
import com.brandicorp.brandi3.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class QnaTypeItemRenderer(
    private val items: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>,
    private val selectedTypeId: String,
    private val onRefresh: InquiriesRefresher,
) : Function3 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        if (((p3 as Number).toInt() and 0x51) != 16 || !composer.skipping) {
            // With duplicate ids, the first match supplies the label.
            val filter = items.filter {
                it.id == selectedTypeId
            }
            // If no type matches selectedTypeId, including when it is empty, the field shows empty
            // text.
            val text = filter.firstOrNull()?.name ?: ""
            DropdownField(
                selectedTypeId,
                h2.g_2.b(composer, R.string.select_qna_type),
                text,
                onRefresh,
                composer,
                0
            )
        } else {
            // Reached only when the masked flags equal 16 and composer.skipping is true.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
