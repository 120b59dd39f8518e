package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

/**
 * 상품 문의 목록과 전체 개수, 문의 유형 목록 (GET products/{id}/inquiries)
 */
@Serializable
data class QnAListDataWithTotalCount(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    @Serializable
    data class DataBean(
        val total_count: Int? = 0,
        val inquiries: List<QnAListData.DataBean>? = null,
        val inquiry_types: ArrayList<InquiryTypesData>? = null
    ) {
        /**
         * 문의 유형. selected 는 유형 선택 시트에서만 쓰인다.
         */
        @Serializable
        data class InquiryTypesData(
            val id: String = "",
            val name: String? = null,
            var selected: Boolean = false
        ) : java.io.Serializable
    }
}
