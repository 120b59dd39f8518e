/*
 * Declares the kotlinx.serialization model for a JSON text response, mapping snake_case keys onto
 * Kotlin properties through @SerialName. The root TextBean holds five optional sections: three
 * reuse bean types from TextsData.DataEntity, while nonmember and common are modeled by the nested
 * classes below. Every property has a default, so a section or key missing from the JSON decodes
 * to null or an empty string instead of failing. Callers reach values through chains of nullable
 * properties, for example common?.environment?.point_use_rate.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

@Serializable
data class TextBean(
    @SerialName("today_delivery")
    val todayDelivery: TextsData.DataEntity.TodayDeliveryBean? = null,
    @SerialName("service_center")
    val serviceCenter: TextsData.DataEntity.ServiceCenterBean? = null,
    @SerialName("overseas_delivery")
    val overseasDelivery: TextsData.DataEntity.OverseasDeliveryBean? = null,
    @SerialName("nonmember")
    val nonMember: NonMemberBean? = null,
    val common: CommonBean? = null
) {
    /** 비회원 노출[Text] */
    @Serializable
    data class NonMemberBean(
        @SerialName("buy_button_alert")
        val buy_button_alert: BuyButtonAlertBean? = null
    ) {
        /**
         * Middle level of the path nonmember.buy_button_alert.app.android; a missing app object
         * leaves app null.
         */
        @Serializable
        data class BuyButtonAlertBean(
            val app: AppBean? = null
        ) {
            /**
             * The android text defaults to an empty string, so callers should treat "" as no text.
             */
            @Serializable
            data class AppBean(
                val android: String = ""
            )
        }
    }

    /** 공통[Text] */
    @Serializable
    data class CommonBean(
        var footer: FooterBean? = null,
        var environment: EnvironmentBean? = null
    ) {
        /**
         * CommonBean and its nested classes declare var properties, so decoded instances can be
         * changed after parsing, unlike the val-based classes above.
         */
        @Serializable
        data class FooterBean(
            var app: String = ""
        )

        /**
         * Rates, point amounts and event start and end times are all held as raw strings, so
         * callers must parse them and handle the empty default. The two coupon entries stay null
         * when their objects are absent.
         */
        @Serializable
        data class EnvironmentBean(
            /** 포인트 사용률 */
            @SerialName("point_use_rate")
            var point_use_rate: String = "",
            /** 포인트 적립률 */
            @SerialName("purchase_point_rate")
            var purchase_point_rate: String = "",
            /** 텍스트 리뷰 일반 포인트 */
            @SerialName("text_review_point")
            var text_review_point: String = "",
            /** 텍스트 리뷰 이벤트 포인트 */
            @SerialName("text_review_event_point")
            var text_review_event_point: String = "",
            /** 포토 리뷰 일반 포인트 */
            @SerialName("photo_review_point")
            var photo_review_point: String = "",
            /** 포토 리뷰 이벤트 포인트 */
            @SerialName("photo_review_event_point")
            var photo_review_event_point: String = "",
            /** 리뷰 포인트 이벤트 시작 시각 */
            @SerialName("review_point_event_start_time")
            var review_point_event_start_time: String = "",
            /** 리뷰 포인트 이벤트 종료 시각 */
            @SerialName("review_point_event_end_time")
            var review_point_event_end_time: String = "",
            /** 멤버 추천인 포인트 */
            @SerialName("member_reco_point")
            var member_reco_point: String = "",
            /** 멤버 가입 포인트 */
            @SerialName("member_reco_join_point")
            var member_reco_join_point: String = "",
            /** 회원가입 혜택 이미지 */
            @SerialName("sign_up_benefit_img")
            var sign_up_benefit_img: String = "",
            /** 회원가입 혜택 텍스트 */
            @SerialName("sign_up_benefit_text")
            var sign_up_benefit_text: String = "",
            /** 회원가입 페이지 > 수신동의 > 하단 배너 */
            @SerialName("block_reception_sign_aos_img")
            var block_reception_sign_aos_img: String = "",
            /** 회원가입 페이지 > 수신동의 > 폐쇄몰 하단 배너 */
            @SerialName("block_reception_common_aos_img")
            var block_reception_common_aos_img: String = "",
            /** 가상계좌 안내사항 텍스트 */
            @SerialName("virtual_bank_text")
            var virtual_bank_text: String = "",
            /** 상품별 쿠폰 코멘트 텍스트 */
            @SerialName("product_detail_coupon")
            var product_detail_coupon: ProductDetailCouponBean? = null,
            /** 스토어 홈 전체 쿠폰 코멘트 텍스트 */
            @SerialName("store_home_coupon")
            var store_home_coupon: StoreHomeCouponBean? = null
        ) {
            // Same shape as StoreHomeCouponBean, but a separate type.
            @Serializable
            data class ProductDetailCouponBean(
                val title: String = "",
                val text: String = ""
            )

            // Both fields default to an empty string when missing.
            @Serializable
            data class StoreHomeCouponBean(
                val title: String = "",
                val text: String = ""
            )
        }
    }
}
