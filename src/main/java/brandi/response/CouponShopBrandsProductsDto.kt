// The generated-serializer helpers used below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both "meta" and "data" are required keys, declared in that order, which is the reverse of the
 * other responses. meta may still be null.
 */
@Serializable(with = CouponShopBrandsProductsDto.Serializer::class)
class CouponShopBrandsProductsDto : BaseResponse {
    /**
     * Required in the JSON, yet a JSON null for "meta" still marks the key as seen, because the
     * serializer reads it with decodeNullableSerializableElement, so this field can hold null
     * after a successful decode.
     */
    override val meta: ErrorDetail?
    val data: DataBean

    /**
     * Called by Serializer.deserialize with a bitmask of the keys it met: bit 1 for "meta"
     * (element 0) and bit 2 for "data" (element 1). A payload with both keys gives seen0 = 3.
     */
    constructor(seen0: Int, meta: ErrorDetail?, data: DataBean?) {
        // seen0 must be 3. A payload carrying only "data" gives seen0 = 2 and throws here.
        if (3 != (seen0 and 3)) throwMissingFieldException(
            seen0,
            3,
            CouponShopBrandsProductsDto.Serializer.descriptor
        )
        this.meta = meta
        // Once the check passes, data came from decodeSerializableElement with a non-null
        // serializer, so the !! holds for decoded input. A direct call with seen0 = 3 and a null
        // data throws a NullPointerException here.
        this.data = data!!
    }

    /**
     * Value equality over the same two fields hashCode uses, with data compared through
     * DataBean.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponShopBrandsProductsDto) return false
        if (meta != other.meta) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from meta, using 0 when it is null, then folds in data.
        var result = meta?.hashCode() ?: 0
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * Output has the form CouponShopBrandsProductsDto(meta=..., data=DataBean(totalCount=...,
     * products=[...])).
     */
    override fun toString(): String =
        "CouponShopBrandsProductsDto(meta=" + meta + ", data=" + data + ")"

    /**
     * "total_count" is required, while "products" is optional and defaults to an empty list.
     */
    @Serializable(with = CouponShopBrandsProductsDto.DataBean.Serializer::class)
    class DataBean {
        val totalCount: Int
        /**
         * Never null after construction: either the decoded list or an empty list.
         */
        val products: List<CouponShopProductsData.CouponProductBean>

        constructor(
            seen0: Int,
            totalCount: Int,
            products: List<CouponShopProductsData.CouponProductBean>?
        ) {
            // Only bit 1 (total_count) is checked. seen0 = 2 (only products) throws, and seen0 = 1
            // yields an empty product list.
            if (1 != (seen0 and 1)) throwMissingFieldException(
                seen0,
                1,
                DataBean.Serializer.descriptor
            )
            this.totalCount = totalCount
            // With seen0 = 1 the "products" bit is clear, so the list is empty. With seen0 = 3 the
            // decoded list is kept, and the !! relies on decodeSerializableElement having given a
            // non-null list.
            this.products = if (seen0 and 2 == 0) emptyList() else products!!
        }

        /**
         * Compares totalCount first, then the product lists element by element, as List equality
         * does.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false
            if (totalCount != other.totalCount) return false
            if (products != other.products) return false
            return true
        }

        override fun hashCode(): Int {
            var result = totalCount
            result = 31 * result + products.hashCode()
            return result
        }

        override fun toString(): String =
            "DataBean(totalCount=" + totalCount + ", products=" + products + ")"

        /**
         * Hand-written in the shape of a plugin-generated serializer, so its descriptor,
         * constructor bits and childSerializers must stay in step.
         */
        object Serializer : GeneratedSerializer<DataBean> {
            override fun deserialize(decoder: Decoder): DataBean {
                val desc = this.descriptor
                val input = decoder.beginStructure(desc)
                val serializers = DataBean.serializers
                var loop = true
                // Bit 1 is set when "total_count" is read, bit 2 when "products" is read. The
                // constructor decides what is missing from these bits alone.
                var seen0 = 0
                // totalCount starts at 0, but that value never reaches an object when the key is
                // absent, because the constructor throws.
                var totalCount = 0
                var products: List<CouponShopProductsData.CouponProductBean>? = null
                while (loop) {
                    // The descriptor's element order maps keys to indices: "total_count" gives 0
                    // and "products" gives 1. -1 means the object has no more keys.
                    val index = input.decodeElementIndex(desc)
                    when (index) {
                        -1 -> loop = false
                        0 -> {
                            totalCount = input.decodeIntElement(desc, 0)
                            seen0 = seen0 or 1
                        }

                        1 -> {
                            products = input.decodeSerializableElement(
                                desc,
                                1,
                                serializers[1]!!,
                                products
                            ) as List<CouponShopProductsData.CouponProductBean>?
                            seen0 = seen0 or 2
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                input.endStructure(desc)
                // Argument order (seen0, totalCount, products) must match the constructor's
                // parameters.
                return DataBean(seen0, totalCount, products)
            }

            override fun serialize(encoder: Encoder, value: DataBean) {
                val c: DataBean = value
                val desc = this.descriptor
                val output = encoder.beginStructure(desc)
                val serializers = DataBean.serializers
                // total_count is always written because it is required. Only the list is
                // conditional.
                output.encodeIntElement(desc, 0, c.totalCount)
                // An empty list is written only when the first check holds.
                if (output.shouldEncodeElementDefault(desc, 1) || c.products != emptyList<CouponShopProductsData.CouponProductBean>()) {
                    // Uses the same ArrayListSerializer that deserialize reads with, taken from
                    // slot 1 of the companion's array.
                    output.encodeSerializableElement(desc, 1, serializers[1]!!, c.products)
                }
                output.endStructure(desc)
            }

            /**
             * The serial name differs from this class's name. Both this descriptor and the outer
             * one use the same name stem.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopProductsDataWithCount.DataBean",
                this,
                2
            ).apply {
                // These required/optional flags must agree with the constructor's seen0 checks.
                addElement("total_count", false)
                addElement("products", true)
            }

            /**
             * Index by index, this list matches the descriptor's elements: a plain IntSerializer
             * for total_count, because slot 0 of the shared array is null, and the list serializer
             * for products.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                val serializers = DataBean.serializers
                return arrayOf<KSerializer<*>>(IntSerializer, serializers[1]!!)
            }
        }

        companion object Companion {

            /**
             * Slot 0 is null because total_count is decoded as a plain Int. Slot 1 serves
             * "products" at element index 1.
             */
            val serializers: Array<KSerializer<Any?>?> = arrayOf(
                null,
                ArrayListSerializer(CouponShopProductsData.CouponProductBean.serializer()) as KSerializer<Any?>
            )
        }
    }

    /**
     * Encodes and decodes the outer object in key order "meta" then "data", using
     * ErrorDetail.MetaSerializer for meta and DataBean.Serializer for data.
     */
    object Serializer : GeneratedSerializer<CouponShopBrandsProductsDto> {
        override val descriptor: SerialDescriptor

        /**
         * The descriptor is built once when the object is first used, and both serialize and
         * deserialize read element indices from it.
         */
        init {
            val popCount = PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopProductsDataWithCount",
                this,
                2
            ).apply {
                // false marks the key as not optional. Together with "data" on the next line, it
                // gives the required mask of 3 that the constructor checks.
                addElement("meta", false)
                addElement("data", false)
            }
            descriptor = popCount
        }

        /**
         * Both elements are always written: meta as an explicit null when absent, because the key
         * is required, and then data.
         */
        override fun serialize(encoder: Encoder, value: CouponShopBrandsProductsDto) {
            val c: CouponShopBrandsProductsDto = value
            val desc = this.descriptor
            val output = encoder.beginStructure(desc)
            output.encodeNullableSerializableElement(
                desc,
                0,
                ErrorDetail.MetaSerializer,
                c.meta
            )
            output.encodeSerializableElement(
                desc,
                1,
                DataBean.Serializer,
                c.data
            )
            output.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): CouponShopBrandsProductsDto {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var loop = true
            var seen0 = 0
            var meta: ErrorDetail? = null
            var data: DataBean? = null
            while (loop) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> loop = false
                    0 -> {
                        // The previous value is passed back, so if a payload repeats "meta", the
                        // decoder gets the value already read.
                        meta = input.decodeNullableSerializableElement(
                            desc, 0, ErrorDetail.MetaSerializer, meta
                        )
                        seen0 = seen0 or 1
                    }

                    1 -> {
                        // Non-nullable decode of the DataBean, which itself throws when
                        // "total_count" is missing inside it.
                        data = input.decodeSerializableElement(
                            desc, 1, DataBean.Serializer, data
                        )
                        seen0 = seen0 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            // The argument order (seen0, meta, data) matches element indices 0 and 1.
            return CouponShopBrandsProductsDto(seen0, meta, data)
        }

        /**
         * meta is wrapped with nullable to match the nullable encode and decode calls. The order
         * follows element indices 0 and 1.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(ErrorDetail.MetaSerializer.nullable, DataBean.Serializer)

    }

    companion object Companion {
    }
}
