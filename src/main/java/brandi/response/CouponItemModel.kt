package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Event page response: the event body (header, coupon, button, comment and tag switches) and its
 * products grouped under tags. JSON keys are snake_case. The event page reads the body both as
 * body and as eventBody.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel")
class CouponItemModel(
    @SerialName("data")
    @JvmField val body: EventBody = EventBody(),
    @SerialName("vendor_display_name")
    @JvmField val vendorDisplayName: String? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    @Transient
    @JvmField val eventBody: EventBody? = body

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel.EventBody")
    class EventBody(
        @JvmField val id: String? = null,
        @JvmField val code: String? = null,
        @JvmField val key: String? = null,
        @JvmField val name: String? = null,
        @JvmField val title: String? = null,
        @SerialName("type")
        @JvmField val typeCode: String? = null,
        @JvmField val url: String? = null,
        @SerialName("content_type")
        @JvmField val contentType: String? = null,
        @JvmField val info: Info? = null,
        @JvmField val coupon: CouponModels.Coupon? = null,
        @JvmField val product: EventProduct? = null,
        @SerialName("button_info")
        @JvmField val buttonInfo: EventProduct? = null,
        @SerialName("is_comment")
        @JvmField val showComments: Boolean = false,
        @SerialName("is_tag")
        @JvmField val showTags: Boolean = false,
        @SerialName("is_filter_option")
        @JvmField val showFilterOption: Boolean = false,
        @SerialName("is_default_list")
        @JvmField val isDefaultList: Boolean = false,
        @SerialName("product_groups")
        @JvmField val productGroups: List<Data.ProductGroupData> = emptyList(),
        /** The links the event page's web content opens, each found by its code. */
        @JvmField val items: List<Item> = emptyList(),
    ) {
        /** The event id, as the share and tracking code name it. */
        @Transient
        @JvmField val eventId: String? = id

        /** The kind of event body; null for a type code this app does not know. */
        val type: EventBodyType?
            get() = EventBodyType.of(typeCode)

        fun type(): EventBodyType? = type

        /** Products are grouped under tags when tags are shown and there is a group. */
        val hasProductTag: Boolean
            get() = showTags && productGroups.isNotEmpty()

        /** The product groups as the tag strip numbers them (1-based in links), in group order. */
        val productTags: List<Data.ProductGroupData>
            get() = productGroups

        enum class EventBodyType(val code: String) {
            COUPON("coupon"),
            WEB_VIEW("webview");

            companion object {
                @JvmStatic
                fun of(code: String?): EventBodyType? = entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
            }
        }

        /** The share texts of the event. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel.EventBody.Info")
        data class Info(
            @JvmField val title: String? = null,
            @JvmField val description: String? = null,
            @JvmField val thu: String? = null,
        )

        /** One link of the event's web content: the page names it by code, link is where it goes. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel.EventBody.Item")
        data class Item(
            @JvmField val code: String? = null,
            @JvmField val link: String? = null,
        )

        /** A link of the event (its button or its product): code is the link kind, text the label. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel.EventBody.EventProduct")
        data class EventProduct(
            @JvmField val code: String? = null,
            @JvmField val name: String? = null,
            @JvmField val text: String? = null,
        )
    }

    object Data {
        /** The products of the event under one tag. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel.Data.ProductGroupData")
        data class ProductGroupData(
            @JvmField val id: String? = null,
            @JvmField val tag: Tag = Tag(),
            @JvmField val products: List<ProductListData.ProductDataBean> = emptyList(),
        ) {
            @Serializable
            @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.CouponItemModel.Data.ProductGroupData.Tag")
            data class Tag(
                @JvmField val id: String? = null,
                @JvmField val name: String? = null,
            )
        }
    }
}
