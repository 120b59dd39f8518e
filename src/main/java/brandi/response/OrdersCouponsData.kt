/*
 * Models an orders coupon response and moves it through kotlinx.serialization formats and through
 * Android Parcels. Each of the four classes owns a serializer object. Its descriptor lists the
 * snake_case keys in index order. Its deserialize reads elements by index into local start values,
 * then builds the immutable value, and its serialize writes them back under the same indices. The
 * outer wrapper requires both its keys, while the data block and coupon classes treat every key as
 * optional and skip default-valued fields when encoding unless the encoder asks for defaults.
 * Parceling writes fields in a fixed order, and each CREATOR reads them back in that same order,
 * with coupons nested inside the data block.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * Top-level response that pairs the coupon data block with the meta error detail that BaseResponse
 * exposes through responseMeta.
 */
data class OrdersCouponsData(
    val data: DataBean,
    override val meta: ErrorDetail?,
) : BaseResponse() {

    /**
     * Returns the meta that was decoded, so code holding a BaseResponse sees this response's error
     * detail.
     */
    override fun responseMeta(): ErrorDetail? {
        return meta
    }

    /**
     * Serializer for the wrapper. The descriptor, childSerializers and both when branches must
     * agree on data at index 0 and meta at index 1.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object OrdersCouponsDataSerializer : GeneratedSerializer<OrdersCouponsData> {

        /**
         * Both elements are added with isOptional false, so a payload missing either key fails in
         * deserialize instead of taking a default. Meta may still arrive as an explicit null.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OrdersCouponsData", this, 2).apply {
                addElement("data", false)
                addElement("meta", false)
            }

        /**
         * Element serializers in descriptor index order. Meta's serializer is wrapped in nullable
         * to match its ErrorDetail? type.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                DataBean.DataBeanSerializer,
                ErrorDetail.serializer().nullable
            )
        }

        /**
         * Reads elements in whatever order the decoder reports them and records each one in a bit
         * mask, with bit value 1 for data and 2 for meta.
         */
        override fun deserialize(decoder: Decoder): OrdersCouponsData {
            var data: DataBean? = null
            var meta: ErrorDetail? = null
            // Bit mask of decoded elements. A repeated key only sets the same bit again.
            var seen = 0

            val descriptor = this.descriptor
            val beginMessage = decoder.beginStructure(descriptor)
            loop@ while (true) {
                // decodeElementIndex returns the descriptor index of the next key, or DECODE_DONE
                // at the end of the object. Any other index is rejected with
                // UnknownFieldException.
                when (val readFieldCount = beginMessage.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        data = beginMessage.decodeSerializableElement(descriptor, readFieldCount, DataBean.DataBeanSerializer, data)
                        seen = seen or 1
                    }

                    1 -> {
                        meta = (beginMessage.decodeNullableSerializableElement(descriptor, readFieldCount, ErrorDetail.serializer(), meta))
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(readFieldCount)
                }
            }
            beginMessage.endStructure(descriptor)
            // Both fields are required.
            if (3 != (seen and 3)) {
                // Example: a payload with only data leaves seen at 1, and 1 and 3 gives 1, so this
                // throws and reports the missing meta element. With both keys present seen is 3
                // and decoding continues.
                throwMissingFieldException(seen, 3, descriptor)
            }
            // Once the mask check passes, bit 1 is set, so data was assigned before the non-null
            // assertion. Meta keeps whatever the payload gave, including null.
            return OrdersCouponsData(
                data!!,
                meta,
            )
        }

        /**
         * Always writes both elements in index order. A null meta is encoded as an explicit null
         * rather than dropped, which matches its required descriptor entry.
         */
        override fun serialize(encoder: Encoder, value: OrdersCouponsData) {
            val descriptor: SerialDescriptor = descriptor
            val beginWrite = encoder.beginStructure(descriptor)
            beginWrite.encodeSerializableElement(descriptor, 0, DataBean.DataBeanSerializer, value.data)
            beginWrite.encodeNullableSerializableElement(descriptor, 1, ErrorDetail.serializer(), value.meta)
            beginWrite.endStructure(descriptor)
        }

        /**
         * The class has no generic parameters, so there are no type-argument serializers.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }

    companion object {
        /**
         * Gives callers the usual serializer() entry point, returning the singleton serializer
         * object.
         */
        fun serializer(): KSerializer<OrdersCouponsData> {
            return OrdersCouponsDataSerializer
        }
    }

    /**
     * Coupon data block holding the product coupon list, an optional cart coupon, three discount
     * totals, an availability flag and the max-discount coupon type string. Every constructor
     * argument has a default, so any key missing from the input can fall back to it.
     */
    data class DataBean(
        @JvmField
        val productCoupons: List<ProductCoupon> = emptyList(),

        val cartCoupons: CartCoupon? = null,

        @JvmField
        val totalDiscountPrice: Double = 0.0,

        @JvmField
        val productDiscountPrice: Double = 0.0,

        @JvmField
        val cartDiscountPrice: Double = 0.0,

        @JvmField
        val isAvailableDiscount: Boolean = false,

        @JvmField
        val maxDiscountCouponType: String? = null,
    ) : Parcelable {

        /** The largest discount the order's coupons can give, as the max coupon banner shows it. */
        val maxDiscountPrice: Double
            get() = totalDiscountPrice

        /** The discount of the coupon kind picked as the best one (cart or product coupons). */
        val discountPrice: Double
            get() = if (maxDiscountCouponType == "cart") cartDiscountPrice else productDiscountPrice

        /**
         * Serializer for DataBean. Indices 0 to 6 follow the constructor order and are shared by
         * the descriptor, childSerializers, deserialize and serialize.
         */
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        object DataBeanSerializer : GeneratedSerializer<DataBean> {

            /**
             * Every element is added with isOptional true to match the constructor defaults, so an
             * empty JSON object decodes to a DataBean with all default values.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OrdersCouponsData.DataBean", this, 7).apply {
                    addElement("product_coupons", true)
                    addElement("cart_coupons", true)
                    addElement("total_discount_price", true)
                    addElement("product_discount_price", true)
                    addElement("cart_discount_price", true)
                    addElement("is_available_discount", true)
                    addElement("max_discount_coupon_type", true)
                }

            /**
             * Index 0 reuses the list serializer cached in the companion. The other entries are
             * built here, with nullable wrappers for the cart coupon and the coupon type string.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(
                    childSerializers[0]!!,
                    CartCoupon.CartCouponSerializer.nullable,
                    Double.serializer(),
                    Double.serializer(),
                    Double.serializer(),
                    Boolean.serializer(),
                    String.serializer().nullable
                )
            }

            /**
             * Starts from the constructor defaults, so keys absent from the input keep them. The
             * list element is read through the cached list serializer, and its unchecked cast is
             * what the suppression covers.
             */
            @Suppress("UNCHECKED_CAST")
            override fun deserialize(decoder: Decoder): DataBean {
                var result: List<ProductCoupon> = emptyList()
                var cartCoupons: CartCoupon? = null
                var totalDiscountPrice = 0.0
                var productDiscountPrice = 0.0
                var cartDiscountPrice = 0.0
                var isAvailableDiscount = false
                var maxDiscountCouponType: String? = null

                val descriptor = this.descriptor
                val beginMessage = decoder.beginStructure(descriptor)
                loop@ while (true) {
                    when (val readFieldCount = beginMessage.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> result = beginMessage.decodeSerializableElement(descriptor, readFieldCount, childSerializers[0] as KSerializer<List<ProductCoupon>>, result)
                        1 -> cartCoupons = beginMessage.decodeNullableSerializableElement(descriptor, readFieldCount, CartCoupon.CartCouponSerializer, cartCoupons)
                        2 -> totalDiscountPrice = beginMessage.decodeDoubleElement(descriptor, readFieldCount)
                        3 -> productDiscountPrice = beginMessage.decodeDoubleElement(descriptor, readFieldCount)
                        4 -> cartDiscountPrice = beginMessage.decodeDoubleElement(descriptor, readFieldCount)
                        5 -> isAvailableDiscount = beginMessage.decodeBooleanElement(descriptor, readFieldCount)
                        // The coupon type is read as a nullable string, so a JSON null stays null.
                        // The discountPrice getter then falls back to productDiscountPrice,
                        // because only the exact value cart selects cartDiscountPrice.
                        6 -> maxDiscountCouponType =
                            beginMessage.decodeNullableSerializableElement(descriptor, readFieldCount, String.serializer(), maxDiscountCouponType)
                        else -> throw UnknownFieldException(readFieldCount)
                    }
                }
                beginMessage.endStructure(descriptor)
                // Values are passed by position, so this argument order must follow the
                // constructor order exactly.
                return DataBean(
                    result,
                    cartCoupons,
                    totalDiscountPrice,
                    productDiscountPrice,
                    cartDiscountPrice,
                    isAvailableDiscount,
                    maxDiscountCouponType
                )
            }

            /**
             * Each element is written only when the encoder wants defaults or the value differs
             * from its constructor default. Decoding the output therefore yields an equal DataBean
             * either way.
             */
            @Suppress("UNCHECKED_CAST")
            override fun serialize(encoder: Encoder, value: DataBean) {
                val descriptor: SerialDescriptor = descriptor
                val beginWrite: CompositeEncoder = encoder.beginStructure(descriptor)
                // List equality compares contents, so any empty list counts as the default and is
                // skipped, not only the emptyList instance.
                if (beginWrite.shouldEncodeElementDefault(descriptor, 0) || value.productCoupons != emptyList<Any>()) {
                    beginWrite.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<ProductCoupon>>, value.productCoupons)
                }
                if (beginWrite.shouldEncodeElementDefault(descriptor, 1) || value.cartCoupons != null) {
                    beginWrite.encodeNullableSerializableElement<CartCoupon>(descriptor, 1, CartCoupon.CartCouponSerializer, value.cartCoupons)
                }
                // Double.compare treats -0.0 as different from 0.0, so a negative zero is still
                // written. A plain 0.0 is skipped unless defaults are requested.
                if (beginWrite.shouldEncodeElementDefault(descriptor, 2) || java.lang.Double.compare(value.totalDiscountPrice, 0.0) != 0) {
                    beginWrite.encodeDoubleElement(descriptor, 2, value.totalDiscountPrice)
                }
                if (beginWrite.shouldEncodeElementDefault(descriptor, 3) || java.lang.Double.compare(value.productDiscountPrice, 0.0) != 0) {
                    beginWrite.encodeDoubleElement(descriptor, 3, value.productDiscountPrice)
                }
                if (beginWrite.shouldEncodeElementDefault(descriptor, 4) || java.lang.Double.compare(value.cartDiscountPrice, 0.0) != 0) {
                    beginWrite.encodeDoubleElement(descriptor, 4, value.cartDiscountPrice)
                }
                // False is the default, so only true is written unless defaults are requested.
                if (beginWrite.shouldEncodeElementDefault(descriptor, 5) || value.isAvailableDiscount) {
                    beginWrite.encodeBooleanElement(descriptor, 5, value.isAvailableDiscount)
                }
                if (beginWrite.shouldEncodeElementDefault(descriptor, 6) || value.maxDiscountCouponType != null) {
                    beginWrite.encodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), value.maxDiscountCouponType)
                }
                beginWrite.endStructure(descriptor)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return emptyArray()
            }
        }

        companion object {

            /**
             * Parcelable creator that the Android framework uses to rebuild a DataBean. It must
             * read fields in exactly the order writeToParcel writes them.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataBean> {
                override fun createFromParcel(parcel: Parcel): DataBean {
                    // The count written first tells how many ProductCoupon records follow. Each
                    // record is read inline by the nested creator, with no type header in front of
                    // it.
                    val count = parcel.readInt()
                    val productCoupons = ArrayList<ProductCoupon>(count)
                    for (i in 0 until count) {
                        productCoupons.add(ProductCoupon.CREATOR.createFromParcel(parcel))
                    }
                    // Named arguments are evaluated in source order, so the cart coupon flag and
                    // its record are read before the three doubles, as writeToParcel wrote them.
                    // Example: a flag of 0 yields null, and the next read is totalDiscountPrice.
                    return DataBean(
                        productCoupons = productCoupons,
                        cartCoupons = if (parcel.readInt() == 0) null else CartCoupon.CREATOR.createFromParcel(parcel),
                        totalDiscountPrice = parcel.readDouble(),
                        productDiscountPrice = parcel.readDouble(),
                        cartDiscountPrice = parcel.readDouble(),
                        isAvailableDiscount = parcel.readInt() != 0,
                        maxDiscountCouponType = parcel.readString()
                    )
                }

                // Used by the framework to allocate typed arrays of this Parcelable.
                override fun newArray(size: Int): Array<DataBean?> {
                    return arrayOfNulls(size)
                }
            }

            fun serializer(): KSerializer<DataBean> {
                return DataBeanSerializer
            }

            /**
             * Cached child serializers by element index. Only index 0 holds a built instance, and
             * the null slots are never read because those elements name their serializers
             * directly.
             */
            private val childSerializers: Array<KSerializer<*>?> = arrayOf(
                ListSerializer(ProductCoupon.ProductCouponSerializer),
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        // Field names follow the JSON keys.
        override fun toString(): String {
            // Nested coupons print through their own toString overrides, so the snake_case naming
            // carries through every level of the output.
            return "DataBean(product_coupons=$productCoupons, cart_coupons=$cartCoupons, " +
                "total_discount_price=$totalDiscountPrice, product_discount_price=$productDiscountPrice, " +
                "cart_discount_price=$cartDiscountPrice, is_available_discount=$isAvailableDiscount, " +
                "max_discount_coupon_type=$maxDiscountCouponType)"
        }

        /**
         * Nothing written holds file descriptors, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: the coupon count, each coupon's fields, a 1 or 0 presence flag followed by the
         * cart coupon when present, three doubles, the flag as an int, and then the type string.
         * Example: two product coupons and no cart coupon write 2, both coupon records, 0, and
         * then the remaining fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(productCoupons.size)
                for (productCoupon in productCoupons) {
                    productCoupon.writeToParcel(this, flags)
                }
                // The presence flag lets createFromParcel tell a missing cart coupon apart from
                // one whose fields are null.
                if (cartCoupons != null) {
                    writeInt(1)
                    cartCoupons.writeToParcel(this, flags)
                } else {
                    writeInt(0)
                }
                writeDouble(totalDiscountPrice)
                writeDouble(productDiscountPrice)
                writeDouble(cartDiscountPrice)
                // The boolean is written as an int, and createFromParcel treats any nonzero value
                // as true.
                writeInt(if (isAvailableDiscount) 1 else 0)
                // writeString accepts null, and readString returns it as null on the reading side.
                writeString(maxDiscountCouponType)
            }
        }

        /**
         * Cart-wide coupon entry holding an optional id and its discount amount, which default to
         * null and 0.0 when keys are missing.
         */
        data class CartCoupon(
            @JvmField
            val id: String? = null,

            @JvmField
            val discountPrice: Double = 0.0,
        ) : Parcelable {

            /**
             * Serializer for CartCoupon, with id at index 0 and discount_price at index 1 across
             * the descriptor, childSerializers and both when branches.
             */
            @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
            object CartCouponSerializer : GeneratedSerializer<CartCoupon> {

                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OrdersCouponsData.DataBean.CartCouponsData", this, 2).apply {
                        addElement("id", true)
                        addElement("discount_price", true)
                    }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                        String.serializer().nullable,
                        Double.serializer()
                    )
                }

                /**
                 * DECODE_DONE ends the loop, and any element not seen keeps its null or 0.0 start
                 * value. Indices outside 0 and 1 throw.
                 */
                override fun deserialize(decoder: Decoder): CartCoupon {
                    var id: String? = null
                    var discountPrice = 0.0

                    val descriptor = this.descriptor
                    val beginMessage = decoder.beginStructure(descriptor)
                    loop@ while (true) {
                        when (val readFieldCount = beginMessage.decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop
                            0 -> id = beginMessage.decodeNullableSerializableElement(descriptor, readFieldCount, String.serializer(), id)
                            1 -> discountPrice = beginMessage.decodeDoubleElement(descriptor, readFieldCount)
                            else -> throw UnknownFieldException(readFieldCount)
                        }
                    }
                    beginMessage.endStructure(descriptor)
                    return CartCoupon(id, discountPrice)
                }

                /**
                 * Skips a null id and a zero discount unless the encoder asks for defaults.
                 * Double.compare means a negative zero is still written.
                 */
                override fun serialize(encoder: Encoder, value: CartCoupon) {
                    val descriptor: SerialDescriptor = descriptor
                    val beginWrite: CompositeEncoder = encoder.beginStructure(descriptor)
                    if (beginWrite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                        beginWrite.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.id)
                    }
                    if (beginWrite.shouldEncodeElementDefault(descriptor, 1) || java.lang.Double.compare(value.discountPrice, 0.0) != 0) {
                        beginWrite.encodeDoubleElement(descriptor, 1, value.discountPrice)
                    }
                    beginWrite.endStructure(descriptor)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> {
                    return emptyArray()
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<CartCoupon> {
                    // Reads the id and then the discount, in the same order writeToParcel writes
                    // them.
                    override fun createFromParcel(parcel: Parcel): CartCoupon {
                        return CartCoupon(
                            id = parcel.readString(),
                            discountPrice = parcel.readDouble(),
                        )
                    }

                    override fun newArray(size: Int): Array<CartCoupon?> {
                        return arrayOfNulls(size)
                    }
                }

                fun serializer(): KSerializer<CartCoupon> {
                    return CartCouponSerializer
                }
            }

            // Field names follow the JSON keys.
            override fun toString(): String {
                return "CartCouponsData(id=$id, discount_price=$discountPrice)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes only the two fields with no presence flag. The enclosing DataBean writes its
             * own flag before calling this.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(id)
                    writeDouble(discountPrice)
                }
            }
        }

        /**
         * Per-product coupon entry holding a product id, a coupon id and a discount amount, each
         * optional with a null or 0.0 default.
         */
        data class ProductCoupon(
            @JvmField
            val productId: String? = null,

            @JvmField
            val couponId: String? = null,

            @JvmField
            val discountPrice: Double = 0.0,
        ) : Parcelable {

            /**
             * Indices 0 to 2 map to product_id, coupon_id and discount_price in the descriptor,
             * childSerializers and both when branches.
             */
            @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
            object ProductCouponSerializer : GeneratedSerializer<ProductCoupon> {

                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OrdersCouponsData.DataBean.ProductCouponsData", this, 3).apply {
                        addElement("product_id", true)
                        addElement("coupon_id", true)
                        addElement("discount_price", true)
                    }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                        String.serializer().nullable,
                        String.serializer().nullable,
                        Double.serializer()
                    )
                }

                /**
                 * Reads keys in any order. A missing key keeps its null or 0.0 start value, and an
                 * index outside 0 to 2 throws.
                 */
                override fun deserialize(decoder: Decoder): ProductCoupon {
                    var productId: String? = null
                    var couponId: String? = null
                    var discountPrice = 0.0

                    val descriptor = this.descriptor
                    val beginMessage = decoder.beginStructure(descriptor)
                    loop@ while (true) {
                        when (val readFieldCount = beginMessage.decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break@loop
                            0 -> productId = beginMessage.decodeNullableSerializableElement(descriptor, readFieldCount, String.serializer(), productId)
                            1 -> couponId = beginMessage.decodeNullableSerializableElement(descriptor, readFieldCount, String.serializer(), couponId)
                            2 -> discountPrice = beginMessage.decodeDoubleElement(descriptor, readFieldCount)
                            else -> throw UnknownFieldException(readFieldCount)
                        }
                    }
                    beginMessage.endStructure(descriptor)
                    return ProductCoupon(productId, couponId, discountPrice)
                }

                /**
                 * Omits null ids and a zero discount unless the encoder asks for defaults. For
                 * example, a coupon with both ids null and a discount of 500.0 encodes as a single
                 * discount_price key.
                 */
                override fun serialize(encoder: Encoder, value: ProductCoupon) {
                    val descriptor: SerialDescriptor = descriptor
                    val beginWrite: CompositeEncoder = encoder.beginStructure(descriptor)
                    if (beginWrite.shouldEncodeElementDefault(descriptor, 0) || value.productId != null) {
                        beginWrite.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.productId)
                    }
                    if (beginWrite.shouldEncodeElementDefault(descriptor, 1) || value.couponId != null) {
                        beginWrite.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), value.couponId)
                    }
                    if (beginWrite.shouldEncodeElementDefault(descriptor, 2) || java.lang.Double.compare(value.discountPrice, 0.0) != 0) {
                        beginWrite.encodeDoubleElement(descriptor, 2, value.discountPrice)
                    }
                    beginWrite.endStructure(descriptor)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> {
                    return emptyArray()
                }
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<ProductCoupon> {
                    // Reads the two strings and then the double, in writeToParcel's order.
                    // DataBean's creator calls this once per coupon inside its count loop.
                    override fun createFromParcel(parcel: Parcel): ProductCoupon {
                        return ProductCoupon(
                            productId = parcel.readString(),
                            couponId = parcel.readString(),
                            discountPrice = parcel.readDouble(),
                        )
                    }

                    override fun newArray(size: Int): Array<ProductCoupon?> {
                        return arrayOfNulls(size)
                    }
                }

                fun serializer(): KSerializer<ProductCoupon> {
                    return ProductCouponSerializer
                }
            }

            // Field names follow the JSON keys.
            override fun toString(): String {
                return "ProductCouponsData(product_id=$productId, coupon_id=$couponId, discount_price=$discountPrice)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes no length or type header, because DataBean's creator already knows the
             * element count and calls ProductCoupon.CREATOR directly.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeString(productId)
                    writeString(couponId)
                    writeDouble(discountPrice)
                }
            }
        }
    }

}
