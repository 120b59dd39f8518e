package brandi.response

import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 신고 사유 목록 (GET report/reasons)
 */
@Serializable
data class ReviewReportReasonsData(
    val data: List<ReviewReportReasonsDataBean>? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    /**
     * 신고 사유 하나. isSelect 는 신고 시트에서 고른 행을 표시할 때만 쓰인다.
     */
    @Parcelize
    @Serializable
    data class ReviewReportReasonsDataBean(
        @JvmField val id: String? = null,
        @JvmField val text: String? = null,
        @JvmField var isSelect: Boolean = false
    ) : Parcelable
}
