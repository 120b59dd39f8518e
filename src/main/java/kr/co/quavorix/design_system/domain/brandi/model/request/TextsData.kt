/*
 * Kotlin classes that kotlinx.serialization decodes a nested texts payload into. The root holds an
 * optional DataEntity, which groups beans for non-member buy alerts, common footer and environment
 * images, same-day delivery popups and badges, and service-center consulting hours. No property
 * carries @SerialName, so each JSON key must match its snake_case Kotlin name exactly.
 */
package kr.co.quavorix.design_system.domain.brandi.model.request

import kotlinx.serialization.Serializable

@Serializable
data class TextsData (
  val data: DataEntity? = null
){
  @Serializable
  data class DataEntity (
    val nonmember: NonMemberBean? = null,
    val common: CommonBean? = null,
    val today_delivery: TodayDeliveryBean? = null,
    val service_center: ServiceCenterBean? = null
  ){
    /**
     * Unlike the other beans, isVisible has no default, so decoding this class fails unless the
     * key is present.
     */
    @Serializable
    data class PopupImgData(
      var isVisible : Boolean,
    )

    @Serializable
    data class NonMemberBean (
      val buy_button_alert: BuyButtonAlertBean? = null
    ){
      @Serializable
      data class BuyButtonAlertBean (
        val app: AppBean? = null
      ){
        @Serializable
        data class AppBean (
          val android: String = ""
        )
      }
    }

    @Serializable
    data class CommonBean(
      var footer : FooterBean? = null,
      var environment : EnvironmentBean? = null
    ){
      @Serializable
      data class FooterBean(
        var app : String = ""
      )

      /**
       * These strings default to empty and are var, so decoded values can be overwritten in place.
       */
      @Serializable
      data class EnvironmentBean(
        var sign_up_benefit_img : String = "",
        var sign_up_benefit_text: String = "",
        var block_reception_sign_aos_img: String = "",
        var block_reception_common_aos_img : String = ""
      )
    }

    @Serializable
    data class TodayDeliveryBean (
      val delivery_info_popup_img: String? = null,
      val delay_compensation_popup_img: String? = null,
      val today_delivery_delay_compensation_popup_img: String? = null,
      val product_detail_delay_compensation_popup_img: String? = null,
      val delay_compensation_thin_banner_img: String? = null,
      val delay_compensation_title: String? = null,
      val delay_compensation_text: String? = null,
      val delay_compensation_order_page_tip: String? = null,
      val delivery_area_badge_text: DeliveryAreaBadgeBean? = null
    ) {
      @Serializable
      data class DeliveryAreaBadgeBean (
        val today_delivery: String? = null,
        val normal_delivery: String? = null
      )
    }

    @Serializable
    data class ServiceCenterBean(
      var product: ProductBean? = null,
      var my_page: MyPageBean? = null
    ){
      @Serializable
      data class ProductBean(
        val kakao_consulting_time_text: String? = null,
        val call_consulting_time_text: String? = null,
        val today_delivery_consulting_time_text: String? = null,
        val today_delivery_consulting_rest_time_text: String? = null
      )

      @Serializable
      data class MyPageBean(
        val call_delivery_consulting_time_text: String? = null,
        val call_delivery_consulting_rest_time_text: String? = null,
        val today_delivery_consulting_time_text: String? = null,
        val today_delivery_consulting_rest_time_text: String? = null,
        val today_delivery_delay_info_text: String? = null,
        val seller_direct_message_info_text_1: String? = null,
        val seller_direct_message_info_text_2: String? = null
      )
    }

    @Serializable
    data class OverseasDeliveryBean(
      val benefits_text_1 : String? = null,
      val benefits_text_2 : String? = null
    )
  }
}
