/*
 * Converts the cancel-all order response to and from a structured format. The outer object carries
 * a required data key and a required, nullable meta key. The outer serializer delegates data to
 * the nested DataBean serializer and meta to ErrorDetail.MetaSerializer, and uses a bit mask to
 * confirm that both keys were present. DataBean holds the cancelled item list and two restored
 * coupon amounts, all optional with defaults of an empty list and 0. Its serializer reads the list
 * through the companion's serializers table and reads the two integers directly as Int elements.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Neither property has a default, so input must contain both the data and meta keys. meta may be
 * an explicit null.
 */
@ExperimentalSerializationApi
@Serializable(with = OrderCancelAllResponse.OrderCancelAllResponseSerializer::class)
data class OrderCancelAllResponse(
    val data: DataBean,
    override val meta: ErrorDetail?,
) : BaseResponse() {
    companion object {
    }

    @OptIn(InternalSerializationApi::class)
    object OrderCancelAllResponseSerializer : GeneratedSerializer<OrderCancelAllResponse> {
        /**
         * Index 0 is data and index 1 is meta. false makes each key required, and the mask check
         * in deserialize enforces this.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OrderCancelAllResponse", this, 2).apply {
                addElement("data", false)
                addElement("meta", false)
            }

        /**
         * Entries follow the descriptor order. The nullable wrapper on meta matches the nullable
         * element calls in serialize and deserialize.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(DataBean.OrderCancelAllResponseDataBeanSerializer, ErrorDetail.MetaSerializer.nullable)

        /**
         * Always writes both keys, including meta as an explicit null when it is null, so the
         * result satisfies the required-key check when decoded again.
         */
        override fun serialize(encoder: Encoder, value: OrderCancelAllResponse) {
            val serialDesc = descriptor
            val composite = encoder.beginStructure(serialDesc)
            composite.encodeSerializableElement(serialDesc, 0, DataBean.OrderCancelAllResponseDataBeanSerializer, value.data)
            composite.encodeNullableSerializableElement(serialDesc, 1, ErrorDetail.MetaSerializer, value.meta)
            composite.endStructure(serialDesc)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

        override fun deserialize(decoder: Decoder): OrderCancelAllResponse {
            val serialDesc = descriptor
            val parser = decoder.beginStructure(serialDesc)
            var data: DataBean? = null
            var meta: ErrorDetail? = null
            // Bit 1 is set when data is read and bit 2 when meta is read. Input such as {"meta":
            // null} leaves mask at 2, and 2 and 3 is not 3, so decoding fails naming data.
            var mask = 0
            var loop = true
            while (loop) {
                when (val index = parser.decodeElementIndex(serialDesc)) {
                    -1 -> loop = false
                    0 -> {
                        data = parser.decodeSerializableElement(serialDesc, 0, DataBean.OrderCancelAllResponseDataBeanSerializer, data) as DataBean?
                        mask = mask or 1
                    }
                    1 -> {
                        // The nullable decode lets meta be an explicit null, and bit 2 is set even
                        // then, so the key counts as present.
                        meta = parser.decodeNullableSerializableElement(serialDesc,
                        1,
                        ErrorDetail.MetaSerializer,
                        meta) as ErrorDetail?
                        mask = mask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            parser.endStructure(serialDesc)
            // both "data" and "meta" are required
            if ((mask and 3) != 3) throwMissingFieldException(mask, 3, serialDesc)
            // The mask check has just confirmed that the data branch ran, so data!! depends on
            // that check preceding it.
            return OrderCancelAllResponse(data!!, meta)
        }
    }

    @ExperimentalSerializationApi
    @Serializable(with = DataBean.OrderCancelAllResponseDataBeanSerializer::class)
    data class DataBean(
        // 주문 취소한 상품 리스트
        val add_info: List<OrderCancelResponse.DataBean.AddInfoBean> = emptyList(),

        // 원복된 장바구니 쿠폰
        val total_cart_coupon_pc: Int = 0,
        // 원복된 상품 쿠폰
        val total_product_coupon_pc: Int = 0,

    ) {
        @OptIn(InternalSerializationApi::class)
        object OrderCancelAllResponseDataBeanSerializer : GeneratedSerializer<DataBean> {
            /**
             * All three keys are optional. An empty object decodes to an empty list and two zeros.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OrderCancelAllResponse.DataBean", this, 3).apply {
                    addElement("add_info", true)
                    addElement("total_cart_coupon_pc", true)
                    addElement("total_product_coupon_pc", true)
                }

            /**
             * Only slot 0 of the companion table holds a serializer. Slots 1 and 2 are null, so
             * the Int elements take Int.serializer() here instead, and the !! unwraps the list
             * serializer.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                Companion.let {
                    arrayOf(it.serializers[0]!!, Int.serializer(), Int.serializer()) }

            @Suppress("UNCHECKED_CAST")
            override fun deserialize(decoder: Decoder): DataBean {
                val serialDesc = descriptor
                val parser = decoder.beginStructure(serialDesc)
                // Only lst[0] is read below, because the two Int elements are decoded with
                // decodeIntElement and need no entry from the table.
                val lst = Companion.serializers
                // totalCartCouponPcSeen and totalProductCouponPcSeen record whether each Int key appeared; the list needs no flag
                // because null already means absent.
                var totalCartCouponPcSeen = 0
                var decodedAddInfo: List<OrderCancelResponse.DataBean.AddInfoBean>? = null
                var decodedTotalCartCouponPc = 0
                var totalProductCouponPcSeen = 0
                var decodedTotalProductCouponPc = 0
                var loop = true
                while (loop) {
                    when (val index = parser.decodeElementIndex(serialDesc)) {
                        -1 -> loop = false
                        // The previous list is passed back for a repeated key. The cast is
                        // unchecked because the table's entries are star-projected.
                        0 -> decodedAddInfo = parser.decodeSerializableElement(serialDesc, 0, lst[0]!!, decodedAddInfo) as List<OrderCancelResponse.DataBean.AddInfoBean>?
                        1 -> {
                            // Reads the value directly as an Int. A later repeat of the same key
                            // overwrites the earlier value, because nothing is merged.
                            decodedTotalCartCouponPc = parser.decodeIntElement(serialDesc, 1)
                            totalCartCouponPcSeen = 1
                        }
                        2 -> {
                            decodedTotalProductCouponPc = parser.decodeIntElement(serialDesc, 2)
                            totalProductCouponPcSeen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                parser.endStructure(serialDesc)
                val addInfo = decodedAddInfo ?: emptyList()
                // For input {"total_cart_coupon_pc": 500}, the result is (emptyList, 500, 0),
                // because the product coupon key never set totalProductCouponPcSeen.
                val totalCartCouponPc = if (totalCartCouponPcSeen == 0)
                   0
                else
                    decodedTotalCartCouponPc
                val totalProductCouponPc = if (totalProductCouponPcSeen == 0)
                    0
                else
                    decodedTotalProductCouponPc
                return DataBean(addInfo, totalCartCouponPc, totalProductCouponPc)
            }

            @Suppress("UNCHECKED_CAST")
            override fun serialize(encoder: Encoder, value: DataBean) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                val lst = Companion.serializers
                if (composite.shouldEncodeElementDefault(serialDesc, 0)
                    || value.add_info != emptyList<OrderCancelResponse.DataBean.AddInfoBean>())
                    composite.encodeSerializableElement(serialDesc, 0, lst[0] as KSerializer<List<OrderCancelResponse.DataBean.AddInfoBean>>, value.add_info)
                // A zero amount is omitted unless the encoder asks for defaults. For example, a
                // DataBean with cart coupon 500 and product coupon 0, written without defaults,
                // yields only add_info (if non-empty) and total_cart_coupon_pc, and decoding
                // restores the product coupon as 0.
                if (composite.shouldEncodeElementDefault(serialDesc, 1)
                    || value.total_cart_coupon_pc != 0)
                    composite.encodeIntElement(serialDesc, 1, value.total_cart_coupon_pc)
                if (composite.shouldEncodeElementDefault(serialDesc, 2)
                    || value.total_product_coupon_pc != 0)
                    composite.encodeIntElement(serialDesc, 2, value.total_product_coupon_pc)
                composite.endStructure(serialDesc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
        }
        companion object {
            /**
             * Index 0 serializes the cancelled item list. Indexes 1 and 2 are null because the
             * coupon amounts are encoded as Int elements directly, and any code that reads this
             * table must skip those slots.
             */
            val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(OrderCancelResponse.DataBean.AddInfoBean.serializer()), null, null)

        }
    }
}
