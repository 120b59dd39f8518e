/*
 * Decodes the member's product inquiries: each DataBean holds the question, its product and an
 * optional answer, and the answer names its seller. Keys that are absent take the defaults
 * declared here, so a missing answer or product reads as null while missing text reads as an empty
 * string.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 내가 쓴 상품 문의 목록 (GET users/self/inquiries)
 */
@Serializable
data class InquiriesListData(
    val data: List<DataBean>? = null,
    override val meta: ErrorDetail? = null
) : BaseResponse() {

    /**
     * createdAt is read from the created_time key as a Long and is 0 when the key is absent.
     */
    @Serializable
    data class DataBean(
        val id: String? = null,
        val content: String = "",
        @SerialName("created_time")
        val createdAt: Long = 0,
        val product: ProductBean? = null,
        val answer: AnswerBean? = null
    ) {
        @Serializable
        data class ProductBean(
            val id: String = "",
            val name: String = "",
            @SerialName("image_url")
            val imageUrl: String? = null
        )

        @Serializable
        data class AnswerBean(
            val content: String = "",
            @SerialName("created_time")
            val createdAt: Long = 0,
            val seller: SellerBean? = null
        )

        @Serializable
        data class SellerBean(
            val id: String? = null,
            val name: String? = null
        )
    }
}
