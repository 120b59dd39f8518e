/*
 * Models a seller-list response decoded with kotlinx.serialization, where meta carries the error
 * detail required by BaseResponse and data holds a total count plus seller entries, each nesting a
 * category and a list of tags.
 */
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class PbSellerInfoMainData(
    override val meta: ErrorDetail?,
    val data: DataBean,
) : BaseResponse() {

    /**
     * When the payload omits totalCount or sellers, decoding falls back to 0 and an empty list
     * instead of failing.
     */
    @Serializable
    data class DataBean(
        @JvmField val totalCount: Int = 0,
        val sellers: List<SellerBean> = emptyList(),
    )

    /**
     * Apart from sellerTags, which defaults to an empty list, no property here has a default
     * value.
     */
    @Serializable
    data class SellerBean(
        val sellerNo: String,
        val sellerName: String,
        val sellerEnglishName: String,
        val sellerProfileThumbnailImageUrl: String,
        val sellerIntroduceShortDescription: String?,
        /** 셀러찜 여부 */
        val sellerBookmarkYn: Boolean,
        /** 셀러찜 개수 */
        val sellerBookmarkCount: Int,
        val sellerTags: List<SellerTagBean> = emptyList(),
        val sellerCategory: SellerCategoryBean,
        val sellerBizmoneyCpvUseCount: Int,
        val sellerBizmoneyCpvYn: Boolean,
        /** 비즈머니 CPV 공제 금액 */
        val sellerBizmoneyCpvDeductionPrice: Int,
        /** 비즈머니 CPV 설정 기준 금액 */
        val sellerBizmoneyCpvSettingBasePrice: Int,
        /** 비즈머니 CPS 설정 기준비율 */
        val sellerBizmoneyCpsSettingBaseRate: Int,
    )

    /**
     * The seller's category arrives as a nested object holding only its code, not as a bare
     * string.
     */
    @Serializable
    data class SellerCategoryBean(
        val sellerCategoryCode: String,
    )

    /**
     * Each tag pairs a code and type with its display name.
     */
    @Serializable
    data class SellerTagBean(
        val sellerTagCode: String,
        val sellerTagType: String,
        val sellerTagName: String,
    )
}
