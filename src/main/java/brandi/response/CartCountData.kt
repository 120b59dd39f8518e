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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds one required DataEntity and a nullable meta. The nested Serializer records which of the
 * two keys it read in the bitmask seen0 and passes it to the constructor. The constructor rejects
 * any input that lacks either key, even when meta would be null.
 */
@Serializable(with = CartCountData.Serializer::class)
class CartCountData : BaseResponse {
    /**
     * Never null after construction. It is set only after bit 1 of seen0 shows the element was
     * decoded.
     */
    val data: DataEntity
    /**
     * Although nullable, this is still a required element (bit 2 of seen0): the key must appear in
     * the input, and an explicit null is accepted.
     */
    override val meta: ErrorDetail?

    constructor(seen0: Int, data: DataEntity?, meta: ErrorDetail?) {
        // Bit 1 marks data and bit 2 marks meta, so the mask 3 keeps just those two bits. For
        // example, if only data was read, seen0 = 1 and 1 and 3 = 1, which is not 3, so the call
        // throws with this class's descriptor.
        if (3 != (seen0 and 3)) throwMissingFieldException(
            seen0,
            3,
            CartCountData.Serializer.descriptor
        )
        // This line is reached only when bit 1 was set, which means the local was assigned by the
        // data decode branch.
        this.data = data!!
        this.meta = meta
    }

    /**
     * Equality is structural. DataEntity compares all seven counts, and meta relies on
     * ErrorDetail's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartCountData) return false
        if (data != other.data) return false
        if (meta != other.meta) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike. A null meta contributes 0.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CartCountData(data=" + data + ", meta=" + meta + ")"

    /**
     * Writes the elements in index order 0 then 1, and reads them in whatever order the decoder
     * reports.
     */
    object Serializer : GeneratedSerializer<CartCountData> {
        override fun serialize(encoder: Encoder, value: CartCountData) {
            val c: CartCountData = value
            val desc = this.descriptor
            val output = encoder.beginStructure(desc)
            // Data is non-optional in the descriptor, so it is written on every call with no
            // default check.
            output.encodeSerializableElement(
                desc,
                0,
                DataEntity.Serializer,
                c.data
            )
            // There is no default check here, so meta is handed to the encoder even when it is
            // null, in line with its non-optional descriptor entry.
            output.encodeNullableSerializableElement(
                desc,
                1,
                ErrorDetail.MetaSerializer,
                c.meta
            )
            output.endStructure(desc)
        }

        /**
         * Loops over the element indices the decoder yields, stores each value in a local and sets
         * that element's bit in seen0. The constructor then validates the bits.
         */
        override fun deserialize(decoder: Decoder): CartCountData {
            val desc = this.descriptor
            val input = decoder.beginStructure(desc)
            // Both locals start as null and are passed back as the previous value when their
            // element is decoded.
            var meta: ErrorDetail? = null
            var data: DataEntity? = null
            var loop = true
            // Bit 1 is set when data was read and bit 2 when meta was read. A repeated key just
            // sets the same bit again.
            var seen0 = 0
            while (loop) {
                // Returns -1 once the structure is exhausted. Any index other than 0 or 1 ends in
                // UnknownFieldException.
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> loop = false
                    0 -> {
                        // If the key repeats, the earlier decoded value is passed as the previous
                        // value and the result replaces it.
                        data = input.decodeSerializableElement(
                            desc,
                            0,
                            DataEntity.Serializer,
                            data
                        )
                        // Sets bit 1 only after decoding succeeds, so a failing decode never marks
                        // data as present.
                        seen0 = seen0 or 1
                    }

                    1 -> {
                        // An explicit null in the input still counts as seen, because the bit is
                        // set below regardless of the value.
                        meta = input.decodeNullableSerializableElement(
                            desc,
                            1,
                            ErrorDetail.MetaSerializer,
                            meta
                        )
                        // Bit 2 is required by the constructor's mask of 3.
                        seen0 = seen0 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure before construction, so the missing-field check runs only on a
            // fully consumed object.
            input.endStructure(desc)
            // The constructor takes (seen0, data, meta), and the decoded locals are passed in that
            // order.
            return CartCountData(seen0, data, meta)
        }

        /**
         * The element indices come from the addElement order: data is 0 and meta is 1, matching
         * the numbers used in serialize and deserialize.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "kr.co.quavorix.design_system.domain.brandi.model.response.CartCountData",
            this,
            2
        ).apply {
            // Passing false marks the element as required. This is what the constructor's mask of
            // 3 enforces.
            addElement("data", false)
            addElement("meta", false)
        }

        /**
         * The array order must match the element indices. Index 1 is wrapped nullable because meta
         * may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(
                DataEntity.Serializer,
                ErrorDetail.MetaSerializer.nullable
            )
    }

    /**
     * Seven counts, each optional with a default of 0. Every count has its own seen0 bit: 1, 2, 4,
     * 8, 16, 32 and 64 in declaration order.
     */
    @Serializable(with = CartCountData.DataEntity.Serializer::class)
    class DataEntity(
        val count: Int = 0,
        val availableCount: Int = 0,
        val expirationCount: Int = 0,
        val availableProductCouponCount: Int = 0,
        val availableCartCouponCount: Int = 0,
        val expirationProductCouponCount: Int = 0,
        val expirationCartCouponCount: Int = 0
    ) {
        /**
         * Each count keeps the decoded value only if its bit is set, and otherwise falls back to
         * 0. For example, seen0 = 5 (bits 1 and 4) keeps count and expirationCount and zeroes the
         * other five.
         */
        constructor(
            seen0: Int,
            count: Int,
            availableCount: Int,
            expirationCount: Int,
            availableProductCouponCount: Int,
            availableCartCouponCount: Int,
            expirationProductCouponCount: Int,
            expirationCartCouponCount: Int
        ) : this(
            count = if (seen0 and 1 == 0) 0 else count,
            availableCount = if (seen0 and 2 == 0) 0 else availableCount,
            expirationCount = if (seen0 and 4 == 0) 0 else expirationCount,
            availableProductCouponCount = if (seen0 and 8 == 0) 0 else availableProductCouponCount,
            availableCartCouponCount = if (seen0 and 16 == 0) 0 else availableCartCouponCount,
            expirationProductCouponCount = if (seen0 and 32 == 0) 0 else expirationProductCouponCount,
            expirationCartCouponCount = if (seen0 and 64 == 0) 0 else expirationCartCouponCount,
        )

        /**
         * Compares all seven counts. Two instances are equal only when every count matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataEntity) return false
            if (count != other.count) return false
            if (availableCount != other.availableCount) return false
            if (expirationCount != other.expirationCount) return false
            if (availableProductCouponCount != other.availableProductCouponCount) return false
            if (availableCartCouponCount != other.availableCartCouponCount) return false
            if (expirationProductCouponCount != other.expirationProductCouponCount) return false
            if (expirationCartCouponCount != other.expirationCartCouponCount) return false
            return true
        }

        /**
         * A 31-multiplier hash over the counts in declaration order. Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = count
            result = 31 * result + availableCount
            result = 31 * result + expirationCount
            result = 31 * result + availableProductCouponCount
            result = 31 * result + availableCartCouponCount
            result = 31 * result + expirationProductCouponCount
            result = 31 * result + expirationCartCouponCount
            return result
        }

        /**
         * Labels the values with the snake_case serial names rather than the property names.
         */
        override fun toString(): String {
            return "DataEntity(count=$count, available_count=$availableCount, expiration_count=$expirationCount, available_product_coupon_count=$availableProductCouponCount, available_cart_coupon_count=$availableCartCouponCount, expiration_product_coupon_count=$expirationProductCouponCount, expiration_cart_coupon_count=$expirationCartCouponCount)"
        }

        /**
         * The descriptor is built once in init, and the serialize and deserialize calls that
         * follow rely on it.
         */
        object Serializer : GeneratedSerializer<DataEntity> {
            override val descriptor: SerialDescriptor

            init {
                val serialDescriptor: PluginGeneratedSerialDescriptor =
                    PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CartCountData.DataEntity",
                        this,
                        7
                    )
                // Passing true marks each key as optional. The serial names are snake_case and
                // line up with the properties by index, starting with count at 0.
                serialDescriptor.addElement("count", true)
                serialDescriptor.addElement("available_count", true)
                serialDescriptor.addElement("expiration_count", true)
                serialDescriptor.addElement("available_product_coupon_count", true)
                serialDescriptor.addElement("available_cart_coupon_count", true)
                serialDescriptor.addElement("expiration_product_coupon_count", true)
                serialDescriptor.addElement("expiration_cart_coupon_count", true)
                descriptor = serialDescriptor
            }

            /**
             * Writes a count when the format asks for defaults or when the value is not 0. For
             * example, with defaults off and only count = 3, the output holds just the count key.
             */
            override fun serialize(encoder: Encoder, value: DataEntity) {
                val c: DataEntity = value
                val desc = this.descriptor
                val output = encoder.beginStructure(desc)
                if (output.shouldEncodeElementDefault(desc, 0) || c.count != 0) {
                    output.encodeIntElement(desc, 0, c.count)
                }
                if (output.shouldEncodeElementDefault(desc, 1) || c.availableCount != 0) {
                    output.encodeIntElement(desc, 1, c.availableCount)
                }
                if (output.shouldEncodeElementDefault(desc, 2) || c.expirationCount != 0) {
                    output.encodeIntElement(desc, 2, c.expirationCount)
                }
                if (output.shouldEncodeElementDefault(desc, 3) || c.availableProductCouponCount != 0) {
                    output.encodeIntElement(desc, 3, c.availableProductCouponCount)
                }
                if (output.shouldEncodeElementDefault(desc, 4) || c.availableCartCouponCount != 0) {
                    output.encodeIntElement(desc, 4, c.availableCartCouponCount)
                }
                if (output.shouldEncodeElementDefault(desc, 5) || c.expirationProductCouponCount != 0) {
                    output.encodeIntElement(desc, 5, c.expirationProductCouponCount)
                }
                if (output.shouldEncodeElementDefault(desc, 6) || c.expirationCartCouponCount != 0) {
                    output.encodeIntElement(desc, 6, c.expirationCartCouponCount)
                }
                output.endStructure(desc)
            }

            /**
             * Reads the counts in any order, sets each count's bit in seen0, and passes everything
             * to the seen0 constructor, which zeroes unset counts.
             */
            override fun deserialize(decoder: Decoder): DataEntity {
                val desc = this.descriptor
                val input = decoder.beginStructure(desc)
                var seen0 = 0
                // The local names do not follow the indices. Index 0 goes to
                // serialConstructorMarker7, index 1 to serialConstructorMarker, and indices 2 to 6
                // go to serialConstructorMarker2 through serialConstructorMarker6.
                var serialConstructorMarker = 0
                var serialConstructorMarker2 = 0
                var serialConstructorMarker3 = 0
                var serialConstructorMarker4 = 0
                var serialConstructorMarker5 = 0
                var serialConstructorMarker6 = 0
                var serialConstructorMarker7 = 0
                var loop = true

                while (loop) {
                    when (val index = input.decodeElementIndex(desc)) {
                        -1 -> loop = false
                        0 -> {
                            // Element 0 is count, so this local becomes the first count argument
                            // below.
                            serialConstructorMarker7 = input.decodeIntElement(desc, 0)
                            seen0 = seen0 or 1
                        }

                        1 -> {
                            serialConstructorMarker = input.decodeIntElement(desc, 1)
                            seen0 = seen0 or 2
                        }

                        2 -> {
                            serialConstructorMarker2 = input.decodeIntElement(desc, 2)
                            seen0 = seen0 or 4
                        }

                        3 -> {
                            serialConstructorMarker3 = input.decodeIntElement(desc, 3)
                            seen0 = seen0 or 8
                        }

                        4 -> {
                            serialConstructorMarker4 = input.decodeIntElement(desc, 4)
                            seen0 = seen0 or 16
                        }

                        5 -> {
                            serialConstructorMarker5 = input.decodeIntElement(desc, 5)
                            seen0 = seen0 or 32
                        }

                        6 -> {
                            serialConstructorMarker6 = input.decodeIntElement(desc, 6)
                            seen0 = seen0 or 64
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                input.endStructure(desc)
                // The argument order is seen0, then count (serialConstructorMarker7), then the
                // other six in index order. Reordering these would shift values into the wrong
                // counts.
                return DataEntity(
                    seen0,
                    serialConstructorMarker7,
                    serialConstructorMarker,
                    serialConstructorMarker2,
                    serialConstructorMarker3,
                    serialConstructorMarker4,
                    serialConstructorMarker5,
                    serialConstructorMarker6
                )
            }

            /**
             * Seven Int serializers, one for each element index.
             */
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf<KSerializer<*>>(
                    IntSerializer,
                    IntSerializer,
                    IntSerializer,
                    IntSerializer,
                    IntSerializer,
                    IntSerializer,
                    IntSerializer
                )
        }

        companion object Companion {
        }
    }

    companion object Companion {
    }
}
