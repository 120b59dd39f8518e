/*
 * Wraps an API response as a BaseResponse, with a required "data" element decoded into the nested
 * DataBean and a "meta" ErrorDetail that responseMeta returns. Both outer elements are declared
 * required, so the seen mask must have both bits set or the constructor throws. Only presence is
 * checked, so an explicit null meta is accepted. DataBean holds an optional coupon, an optional
 * total-count string and a product list, with null, null and an empty list as defaults. Its
 * serializer takes the list serializer from the companion array by element index. The outer
 * serializer always writes both elements, while DataBean omits elements equal to their defaults
 * unless the format asks for them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import brandi.response.CouponModels.Coupon
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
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

@Serializable(with = CouponAvailableProductData.Serializer::class)
class CouponAvailableProductData : BaseResponse {
    @SerialName("data")
    val couponData: DataBean
    /**
     * Nullable: a meta element that is present but null keeps this field null.
     */
    override val meta: ErrorDetail?

    companion object {
    }

    // Used by the serializer; both fields are required.
    constructor(seen: Int, data: DataBean?, meta: ErrorDetail?) : super() {
        // 0x3 means both bits are set. For example, seen = 1 (only data read) masks to 1, which is
        // not 3, so throwMissingFieldException reports the missing element using
        // Serializer.descriptor.
        if (0x3 != (seen and 0x3)) {
            throwMissingFieldException(seen, 0x3, Serializer.descriptor)
        }
        // The check above guarantees bit 1, so data was decoded through a non-nullable serializer.
        this.couponData = data!!
        this.meta = meta
    }

    override fun responseMeta(): ErrorDetail? {
        return meta
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponAvailableProductData) return false
        if (couponData != other.couponData) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the data hash by 31 and adds the meta hash, with a null meta counting as 0.
        return couponData.hashCode() * 31 + (meta?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CouponAvailableProductData(data=$couponData, meta=$meta)"
    }

    object Serializer : GeneratedSerializer<CouponAvailableProductData> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.CouponAvailableProductData",
                Serializer,
                2
            ).apply {
                // Passing false makes both elements required; this drives the mask check in the
                // constructor.
                addElement("data", false)
                addElement("meta", false)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        /**
         * The order must follow the element indices: 0 is data and 1 is a nullable meta.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                DataBean.Serializer,
                ErrorDetail.MetaSerializer.nullable
            )
        }

        override fun serialize(encoder: Encoder, data: CouponAvailableProductData) {
            val desc = descriptor
            val stream = encoder.beginStructure(desc)
            // Both elements are always written, meta as null when absent, so the output passes the
            // required-field check when it is read back.
            stream.encodeSerializableElement(desc, 0, DataBean.Serializer, data.couponData)
            stream.encodeNullableSerializableElement(desc, 1, ErrorDetail.MetaSerializer, data.meta)
            stream.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): CouponAvailableProductData {
            val desc = descriptor
            val stream = decoder.beginStructure(desc)
            var loopFlag = true
            var exceptionFlag = 0
            var couponData: DataBean? = null
            var meta: ErrorDetail? = null
            while (loopFlag) {
                val index = stream.decodeElementIndex(desc)
                if (index == -1) {
                    loopFlag = false
                    continue
                }
                when (index) {
                    0 -> {
                        // Bit 1 records data, and the constructor requires it.
                        couponData = stream.decodeSerializableElement(desc, 0, DataBean.Serializer, couponData)
                        exceptionFlag = exceptionFlag or 1
                    }
                    1 -> {
                        // Bit 2 is set even when the decoded meta is null, which still satisfies
                        // the presence check.
                        meta = stream.decodeNullableSerializableElement(desc, 1, ErrorDetail.MetaSerializer, meta)
                        exceptionFlag = exceptionFlag or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            stream.endStructure(desc)
            val res = CouponAvailableProductData(exceptionFlag, couponData, meta)
            return res
        }
    }

    @Serializable(with = DataBean.Serializer::class)
    class DataBean {
        @SerialName("coupons")
        val coupon: Coupon?
        @SerialName("total_count")
        val totalCount: String?
        @SerialName("products")
        val products: List<ProductListData.ProductDataBean>

        /**
         * The array is indexed by element. Slots 0 and 1 are null because those elements get their
         * serializers inline. Slot 2 holds the product ListSerializer cast to KSerializer<Any>,
         * which is why the decode path casts the result back.
         */
        companion object {
            // Element serializers by index; only the list field needs one here.
            val serializers: Array<KSerializer<Any>?> = arrayOf(
                null,
                null,
                ListSerializer(
                    ProductListData.ProductDataBean.serializer()
                ) as KSerializer<Any>
            )

        }

        /**
         * These defaults match the values the serializer fills in for missing elements and skips
         * on output.
         */
        constructor() {
            this.coupon = null
            this.totalCount = null
            this.products = ArrayList()
        }

        // Used by the serializer; each bit of seen marks a field read from the input.
        constructor(seen: Int, coupon: Coupon?, totalCount: String?, products: List<ProductListData.ProductDataBean>?) {
            // Bit 1 stands for coupon, bit 2 for totalCount and bit 4 for products. For example,
            // seen = 4 leaves coupon and totalCount null and takes products from the input.
            if ((seen and 1) == 0) this.coupon = null else this.coupon = coupon
            if ((seen and 2) == 0) this.totalCount = null else this.totalCount = totalCount
            // The list element is decoded with a non-nullable serializer, so !! only guards the
            // cast local.
            if ((seen and 4) == 0) this.products = ArrayList() else this.products = products!!
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false
            if (coupon != other.coupon) return false
            if (totalCount != other.totalCount) return false
            if (products != other.products) return false
            return true
        }

        /**
         * Combines coupon, totalCount and products with the multiplier 31, treating null as 0, so
         * the hash is consistent with equals.
         */
        override fun hashCode(): Int {
            var res = coupon?.hashCode() ?: 0
            res = res * 31
            res += totalCount?.hashCode() ?: 0
            res = res * 31
            res += products.hashCode()
            return res
        }

        override fun toString(): String {
            return "DataBean(coupon=$coupon, total_count=$totalCount, products=$products)"
        }

        /**
         * Handles the "coupons", "total_count" and "products" elements, all optional, at indices 0
         * to 2.
         */
        object Serializer : GeneratedSerializer<DataBean> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.CouponAvailableProductData.DataBean",
                    Serializer,
                    3
                ).apply {
                    addElement("coupons", true)
                    addElement("total_count", true)
                    addElement("products", true)
                }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return emptyArray()
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // serial0[2] is the ListSerializer from the companion array; !! relies on that
                // slot being filled.
                val serial0 = serializers
                return arrayOf(
                    Coupon.serializer().nullable,
                    String.serializer().nullable,
                    serial0[2]!!
                )
            }

            override fun serialize(encoder: Encoder, data: DataBean) {
                val desc = descriptor
                val stream = encoder.beginStructure(desc)
                val serial0 = serializers
                if ((stream.shouldEncodeElementDefault(desc, 0)) || (data.coupon != null)) {
                    stream.encodeNullableSerializableElement(desc, 0, Coupon.serializer(), data.coupon)
                }
                if ((stream.shouldEncodeElementDefault(desc, 1)) || (data.totalCount != null)) {
                    stream.encodeNullableSerializableElement(desc, 1, String.serializer(), data.totalCount)
                }
                // List equality compares elements, so any empty list counts as the default and is
                // left out; for example, products = emptyList() writes nothing unless defaults are
                // encoded.
                if ((stream.shouldEncodeElementDefault(desc, 2)) || (data.products != ArrayList<ProductListData.ProductDataBean>())) {
                    stream.encodeSerializableElement(desc, 2, serial0[2]!!, data.products)
                }
                stream.endStructure(desc)
            }

            override fun deserialize(decoder: Decoder): DataBean {
                val desc = descriptor
                val stream = decoder.beginStructure(desc)
                val serial0 = serializers
                var loopFlag = true
                var exceptionFlag = 0
                var coupon: Coupon? = null
                var totalCount: String? = null
                var products: List<ProductListData.ProductDataBean>? = null
                while (loopFlag) {
                    // A result of -1 ends the loop, and an index other than 0 to 2 throws
                    // UnknownFieldException.
                    val index = stream.decodeElementIndex(desc)
                    if (index == -1) {
                        loopFlag = false
                        continue
                    }
                    when (index) {
                        0 -> {
                            coupon = stream.decodeNullableSerializableElement(desc, 0, Coupon.serializer(), coupon)
                            exceptionFlag = exceptionFlag or 1
                        }
                        1 -> {
                            totalCount = stream.decodeNullableSerializableElement(desc, 1, String.serializer(), totalCount)
                            exceptionFlag = exceptionFlag or 2
                        }
                        2 -> {
                            // The list serializer is typed KSerializer<Any>, so its result is cast
                            // back to the product list type.
                            products = stream.decodeSerializableElement(desc, 2, serial0[2]!!, products) as List<ProductListData.ProductDataBean>
                            exceptionFlag = exceptionFlag or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                stream.endStructure(desc)
                // The constructor turns any element missing from the mask into its default.
                val res = DataBean(exceptionFlag, coupon, totalCount, products)
                return res
            }
        }
    }
}
