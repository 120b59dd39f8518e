/*
 * Models the server's reply to a finished checkout and moves it two ways. For
 * kotlinx.serialization it uses explicit GeneratedSerializer objects, and for Android Parcel it
 * pairs each class's writeToParcel with its CREATOR. CheckOutCompleteData wraps a required
 * DataEntity and a nullable ErrorDetail meta. DataEntity holds order totals, points and flags,
 * plus nested SettlementEntity, PointBenefitsBean, DeliveryExpectBean, CheckOutFastPayInfoData and
 * a list of OrderDetailsBean. In every class, the descriptor's element indices, the decode loop,
 * the encode calls, childSerializers and the constructor's parameter order must stay aligned, and
 * each parcel writer must emit fields in exactly the order its CREATOR reads them back.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The outer envelope. Its descriptor marks both keys required, so decoding fails unless both
 * appear, though meta may carry an explicit null. The meta property overrides the one declared by
 * BaseResponse.
 */
@Serializable(with = CheckOutCompleteData.Serializer::class)
data class CheckOutCompleteData(
    @JvmField val `data`: DataEntity,
    override val meta: ErrorDetail?,
): BaseResponse(), Parcelable {

    /**
     * Every property has a default and the descriptor marks all sixteen elements optional. An
     * empty JSON object therefore decodes to zeros, 0.0, false, nulls and an empty order list.
     * Constructor parameter N is descriptor index N and also the Nth item in the parcel layout, so
     * any added or reordered field has to be changed in all three places.
     */
    @Serializable(with = CheckOutCompleteData.DataEntity.Serializer::class)
    data class DataEntity(
        val order_id: String? = null,
        val order_cd: String? = null,
        val total_product_price: Int = 0,
        val total_delivery_price: Int = 0,
        val discount_point: Int = 0,
        val settlement_price: Double = 0.0,
        val saving_point: Int = 0,
        val discount_coupon_price: Int = 0,
        val settlement: SettlementEntity? = null,
        val point_benefits: PointBenefitsBean? = null,
        val delivery_expect_info: String? = null,
        val is_first_purchase: Boolean = false,
        val delivery_expect: DeliveryExpectBean? = null,
        val order_details: List<OrderDetailsBean> = listOf(),
        val created_time: String? = null,
        val fast_pay_info: CheckOutFastPayInfoData? = null,
        ): Parcelable {
        /** The paid amount, as the complete page's controller names it. */
        val settlementPrice: Double get() = settlement_price

        /**
         * Read-only camelCase view of point_benefits; it is null both when the key is absent and
         * when it arrives as null.
         */
        val pointBenefits: PointBenefitsBean? get() = point_benefits

        /**
         * Read-only camelCase view of delivery_expect, with the same null cases as point_benefits.
         */
        val deliveryExpect: DeliveryExpectBean? get() = delivery_expect

        /** The order's code, details, first-purchase flag and creation time (epoch seconds, as text). */
        val orderCd: String? get() = order_cd
        /**
         * Never null: when order_details is absent it falls back to the empty list from the
         * constructor default.
         */
        val orderDetails: List<OrderDetailsBean> get() = order_details
        val isFirstPurchase: Boolean get() = is_first_purchase
        val createdTime: String? get() = created_time

        /** What the order costs before points and coupons: its products plus delivery. */
        val orderAmount: Double get() = (total_product_price + total_delivery_price).toDouble()


        /**
         * Four point counts, each an Int defaulting to 0 and each optional in the serial form; its
         * parcel layout is the same four ints in constructor order.
         */
        @Serializable(with = CheckOutCompleteData.DataEntity.PointBenefitsBean.Serializer::class)
        data class PointBenefitsBean(
            val saving_point: Int = 0,
            val text_review_point: Int = 0,
            val photo_review_point: Int = 0,
            val max_benefits_point: Int = 0,
            ): Parcelable {
            // Read-only camelCase view of max_benefits_point.
            val maxBenefitsPoint: Int get() = max_benefits_point


            // Writes the four ints in constructor order; createFromParcel reads them back
            // positionally, so swapping two writes silently swaps the two values after a round
            // trip.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(saving_point)
                dest.writeInt(text_review_point)
                dest.writeInt(photo_review_point)
                dest.writeInt(max_benefits_point)
            }

            // Returns 0 because none of the written content holds file descriptors.
            override fun describeContents(): Int = 0

            // Named by the @Serializable(with = ...) annotation above and used by DataEntity's
            // serializer at element index 9.
            object Serializer : GeneratedSerializer<PointBenefitsBean> {

                /**
                 * Element indices 0..3 follow the order of addElement; the true argument marks
                 * each key optional, so a missing key leaves its local at 0 in deserialize.
                 */
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.PointBenefitsBean",
                        this,
                        4
                    ).apply {
                        addElement("saving_point", true)
                        addElement("text_review_point", true)
                        addElement("photo_review_point", true)
                        addElement("max_benefits_point", true)
                    }

                /**
                 * One serializer per element in index order; plain IntSerializer everywhere
                 * because no property here is nullable.
                 */
                override fun childSerializers(): Array<KSerializer<*>> =
                    arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer)

                /**
                 * The class has no type parameters, so the shared empty array is returned.
                 */
                override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

                /**
                 * Each local starts at its constructor default, so keys may arrive in any order or
                 * not at all. For example, an input with only saving_point = 100 decodes to
                 * PointBenefitsBean(100, 0, 0, 0).
                 */
                override fun deserialize(decoder: Decoder): PointBenefitsBean {
                    val input = decoder.beginStructure(descriptor)
                    var savingPoint = 0
                    var textReviewPoint = 0
                    var photoReviewPoint = 0
                    var maxBenefitsPoint = 0
                    var complete = false
                    while (!complete) {
                        // -1 ends the loop and 0..3 pick a field by its k index. Any other tag
                        // throws UnknownFieldException, so unknown indices reject the object.
                        when (val tag = input.decodeElementIndex(descriptor)) {
                            -1 -> complete = true
                            0 -> savingPoint = input.decodeIntElement(descriptor, 0)
                            1 -> textReviewPoint = input.decodeIntElement(descriptor, 1)
                            2 -> photoReviewPoint = input.decodeIntElement(descriptor, 2)
                            3 -> maxBenefitsPoint = input.decodeIntElement(descriptor, 3)
                            else -> throw UnknownFieldException(tag)
                        }
                    }
                    // Must run after the loop ends so the decoder can close the object it opened
                    // with beginStructure.
                    input.endStructure(descriptor)
                    // Positional: the four locals go to the constructor in the same order as
                    // descriptor indices 0..3.
                    return PointBenefitsBean(savingPoint, textReviewPoint, photoReviewPoint, maxBenefitsPoint)
                }

                /**
                 * A field is written only when output.shouldEncodeElementDefault(descriptor, 0) is true or when its value is
                 * nonzero. For example, saving_point = 0 with s false writes nothing and decodes
                 * back as 0.
                 */
                override fun serialize(encoder: Encoder, value: PointBenefitsBean) {
                    val output = encoder.beginStructure(descriptor)
                    if (output.shouldEncodeElementDefault(descriptor, 0) || value.saving_point != 0)
                        output.encodeIntElement(descriptor, 0, value.saving_point)
                    if (output.shouldEncodeElementDefault(descriptor, 1) || value.text_review_point != 0)
                        output.encodeIntElement(descriptor, 1, value.text_review_point)
                    if (output.shouldEncodeElementDefault(descriptor, 2) || value.photo_review_point != 0)
                        output.encodeIntElement(descriptor, 2, value.photo_review_point)
                    if (output.shouldEncodeElementDefault(descriptor, 3) || value.max_benefits_point != 0)
                        output.encodeIntElement(descriptor, 3, value.max_benefits_point)
                    output.endStructure(descriptor)
                }
            }
            // Android finds the CREATOR through a static field, which @JvmField provides in place
            // of a getter.
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<PointBenefitsBean> =
                    object : Parcelable.Creator<PointBenefitsBean> {

                        // Kotlin evaluates arguments left to right, so the four readInt calls
                        // consume the ints in the order writeToParcel wrote them.
                        override fun createFromParcel(parcel: Parcel): PointBenefitsBean =
                            PointBenefitsBean(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt()
                            )

                        // Returns an array of the requested size with every slot null, as
                        // Parcelable.Creator requires.
                        override fun newArray(size: Int): Array<PointBenefitsBean?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * Five nullable strings and one Long, all defaulting to null or 0 and all optional in the
         * serial form.
         */
        @Serializable(with = CheckOutCompleteData.DataEntity.SettlementEntity.Serializer::class)
        data class SettlementEntity(
            val code: String? = null,
            val name: String? = null,
            val bank_name: String? = null,
            val bank_account_number: String? = null,
            val bank_accounter: String? = null,
            val bank_close_time: Long = 0,
            ): Parcelable {
            /**
             * Read-only camelCase view of bank_account_number.
             */
            val bankAccountNumber: String? get() = bank_account_number


            /**
             * Parcel.writeString accepts null and readString returns it back, so the strings need
             * no presence flag, unlike the nested objects elsewhere in this file.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(code)
                dest.writeString(name)
                dest.writeString(bank_name)
                dest.writeString(bank_account_number)
                dest.writeString(bank_accounter)
                dest.writeLong(bank_close_time)
            }

            override fun describeContents(): Int = 0

            /**
             * Named by the annotation above and used by DataEntity's serializer at element index
             * 8.
             */
            object Serializer : GeneratedSerializer<SettlementEntity> {
                /**
                 * Six optional elements; index 5 is bank_close_time and is the only one not of
                 * string type.
                 */
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.SettlementEntity",
                        this,
                        6
                    ).apply {
                        addElement("code", true)
                        addElement("name", true)
                        addElement("bank_name", true)
                        addElement("bank_account_number", true)
                        addElement("bank_accounter", true)
                        addElement("bank_close_time", true)
                    }

                /**
                 * The five strings are wrapped in nullable because their properties accept null,
                 * while the Long is not; the order must match the descriptor's indices.
                 */
                override fun childSerializers(): Array<KSerializer<*>> =
                    arrayOf(
                        StringSerializer.nullable,
                        StringSerializer.nullable,
                        StringSerializer.nullable,
                        StringSerializer.nullable,
                        StringSerializer.nullable,
                        LongSerializer
                    )

                override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

                /**
                 * Each nullable string is decoded with the current local as the previous value,
                 * and an explicit JSON null yields null. An absent key keeps null, or 0L for
                 * bank_close_time.
                 */
                override fun deserialize(decoder: Decoder): SettlementEntity {
                    val input = decoder.beginStructure(descriptor)
                    var code: String? = null
                    var name: String? = null
                    var bankName: String? = null
                    var bankAccountNumber: String? = null
                    var bankAccounter: String? = null
                    var bankCloseTime = 0L
                    var complete = false
                    while (!complete) {
                        when (val tag = input.decodeElementIndex(descriptor)) {
                            -1 -> complete = true
                            0 -> code = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, code)
                            1 -> name = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                            2 -> bankName = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, bankName)
                            3 -> bankAccountNumber = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, bankAccountNumber)
                            4 -> bankAccounter = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, bankAccounter)
                            // Decoded as a primitive Long and never null; an absent key leaves 0L.
                            5 -> bankCloseTime = input.decodeLongElement(descriptor, 5)
                            else -> throw UnknownFieldException(tag)
                        }
                    }
                    input.endStructure(descriptor)
                    // Positional: the six locals go to the constructor in descriptor index order.
                    return SettlementEntity(code, name, bankName, bankAccountNumber, bankAccounter, bankCloseTime)
                }

                /**
                 * Omits each null string and a zero close time unless the encoder asks for
                 * defaults. For example, SettlementEntity(code = "A") writes only code, and
                 * decoding that gives back the same value with the other fields at their defaults.
                 */
                override fun serialize(encoder: Encoder, value: SettlementEntity) {
                    val output = encoder.beginStructure(descriptor)
                    if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != null)
                        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.code)
                    if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null)
                        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
                    if (output.shouldEncodeElementDefault(descriptor, 2) || value.bank_name != null)
                        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.bank_name)
                    if (output.shouldEncodeElementDefault(descriptor, 3) || value.bank_account_number != null)
                        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.bank_account_number)
                    if (output.shouldEncodeElementDefault(descriptor, 4) || value.bank_accounter != null)
                        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.bank_accounter)
                    // A close time of 0 is omitted, so after a round trip it is indistinguishable
                    // from a missing key.
                    if (output.shouldEncodeElementDefault(descriptor, 5) || value.bank_close_time != 0L)
                        output.encodeLongElement(descriptor, 5, value.bank_close_time)
                    output.endStructure(descriptor)
                }
            }
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<SettlementEntity> =
                    object : Parcelable.Creator<SettlementEntity> {

                        // The five readString calls and then readLong run left to right, in the
                        // order writeToParcel wrote them.
                        override fun createFromParcel(parcel: Parcel): SettlementEntity =
                            SettlementEntity(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readLong()
                            )

                        override fun newArray(size: Int): Array<SettlementEntity?> = arrayOfNulls(size)
                    }
            }
        }

        /**
         * One ordered item with optional id, code, product and shipping type; product is the only
         * nested object here.
         */
        @Serializable(with = CheckOutCompleteData.DataEntity.OrderDetailsBean.Serializer::class)
        data class OrderDetailsBean(
            val id: String? = null,
            val code: String? = null,
            val product: ProductBean? = null,
            val shipping_type: String? = null,
            ): Parcelable {

            /**
             * A 0/1 int precedes product because the product is written inline through its own
             * writeToParcel, not through writeParcelable. The reader therefore needs the flag to
             * know whether any product fields follow.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(code)
                // product is a val, so the null check smart-casts it for the writeToParcel call
                // below.
                if (product == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    product.writeToParcel(dest, flags)
                }
                dest.writeString(shipping_type)
            }

            override fun describeContents(): Int = 0

            /**
             * Used as the element serializer of the order_details list through DataEntity's
             * companion array.
             */
            object Serializer : GeneratedSerializer<OrderDetailsBean> {
                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.OrderDetailsBean",
                        this,
                        4
                    ).apply {
                        addElement("id", true)
                        addElement("code", true)
                        addElement("product", true)
                        addElement("shipping_type", true)
                    }

                /**
                 * The product's serializer is reached through ProductBean's companion, both here
                 * and in deserialize and serialize; all four elements are nullable.
                 */
                override fun childSerializers(): Array<KSerializer<*>> =
                    arrayOf(
                        StringSerializer.nullable,
                        StringSerializer.nullable,
                        ProductBean.Companion.Serializer.nullable,
                        StringSerializer.nullable
                    )

                override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

                /**
                 * The locals start at null, matching the defaults. An unknown tag throws UnknownFieldException.
                 */
                override fun deserialize(decoder: Decoder): OrderDetailsBean {
                    val input = decoder.beginStructure(descriptor)
                    var id: String? = null
                    var code: String? = null
                    var product: ProductBean? = null
                    var shippingType: String? = null
                    var complete = false
                    while (!complete) {
                        when (val tag = input.decodeElementIndex(descriptor)) {
                            -1 -> complete = true
                            0 -> id = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
                            1 -> code = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, code)
                            // An explicit null or a missing product key both leave product null.
                            2 -> product = input.decodeNullableSerializableElement(descriptor, 2, ProductBean.Companion.Serializer, product)
                            3 -> shippingType = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, shippingType)
                            else -> throw UnknownFieldException(tag)
                        }
                    }
                    input.endStructure(descriptor)
                    return OrderDetailsBean(id, code, product, shippingType)
                }

                /**
                 * Omits each null field unless the encoder asks for defaults; an item with every
                 * field null is written as an empty object.
                 */
                override fun serialize(encoder: Encoder, value: OrderDetailsBean) {
                    val output = encoder.beginStructure(descriptor)
                    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null)
                        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
                    if (output.shouldEncodeElementDefault(descriptor, 1) || value.code != null)
                        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.code)
                    if (output.shouldEncodeElementDefault(descriptor, 2) || value.product != null)
                        output.encodeNullableSerializableElement(descriptor, 2, ProductBean.Companion.Serializer, value.product)
                    if (output.shouldEncodeElementDefault(descriptor, 3) || value.shipping_type != null)
                        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.shipping_type)
                    output.endStructure(descriptor)
                }
            }
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<OrderDetailsBean> =
                    object : Parcelable.Creator<OrderDetailsBean> {

                        // The flag is read inside the third argument, after id and code, so it
                        // sits exactly where writeToParcel put it; a nonzero flag hands the parcel
                        // to ProductBean.CREATOR, which must read what product.writeToParcel
                        // wrote.
                        override fun createFromParcel(parcel: Parcel): OrderDetailsBean =
                            OrderDetailsBean(
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else ProductBean.CREATOR.createFromParcel(parcel),
                                parcel.readString()
                            )

                        // Returns an all-null array of the requested size.
                        override fun newArray(size: Int): Array<OrderDetailsBean?> = arrayOfNulls(size)
                    }
            }
        }

        /**
         * Two nullable texts, title and content, both optional in the serial form.
         */
        @Serializable(with = CheckOutCompleteData.DataEntity.DeliveryExpectBean.Serializer::class)
        data class DeliveryExpectBean(
            val title: String? = null,
            val content: String? = null,
            ): Parcelable {

            /**
             * Two nullable strings in constructor order; writeString and readString carry null
             * through unchanged.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(content)
            }

            override fun describeContents(): Int = 0

            /**
             * Used by DataEntity's serializer at element index 12.
             */
            object Serializer : GeneratedSerializer<DeliveryExpectBean> {

                override val descriptor: SerialDescriptor =
                    PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.DeliveryExpectBean",
                        this,
                        2
                    ).apply {
                        addElement("title", true)
                        addElement("content", true)
                    }

                override fun childSerializers(): Array<KSerializer<*>> =
                    arrayOf(StringSerializer.nullable, StringSerializer.nullable)

                override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

                /**
                 * Both locals start at null, so a missing key and an explicit null decode the same
                 * way.
                 */
                override fun deserialize(decoder: Decoder): DeliveryExpectBean {
                    val input = decoder.beginStructure(descriptor)
                    var title: String? = null
                    var content: String? = null
                    var complete = false
                    while (!complete) {
                        when (val tag = input.decodeElementIndex(descriptor)) {
                            -1 -> complete = true
                            0 -> title = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                            1 -> content = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, content)
                            else -> throw UnknownFieldException(tag)
                        }
                    }
                    input.endStructure(descriptor)
                    return DeliveryExpectBean(title, content)
                }

                /**
                 * With both fields null and no request for defaults, only an empty object is
                 * written.
                 */
                override fun serialize(encoder: Encoder, value: DeliveryExpectBean) {
                    val output = encoder.beginStructure(descriptor)
                    if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
                        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
                    if (output.shouldEncodeElementDefault(descriptor, 1) || value.content != null)
                        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.content)
                    output.endStructure(descriptor)
                }
            }
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<DeliveryExpectBean> =
                    object : Parcelable.Creator<DeliveryExpectBean> {

                        // Reads title then content, the order writeToParcel used.
                        override fun createFromParcel(parcel: Parcel): DeliveryExpectBean =
                            DeliveryExpectBean(
                                parcel.readString(),
                                parcel.readString()
                            )

                        override fun newArray(size: Int): Array<DeliveryExpectBean?> =
                            arrayOfNulls(size)
                    }
            }
        }

        /**
         * The layout is: two strings; three ints; a double; two ints; flagged settlement; flagged
         * point_benefits; a string; the boolean as an int; flagged delivery_expect; a count
         * followed by the items; a string; and flagged fast_pay_info. createFromParcel below reads
         * in exactly this sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(order_id)
            dest.writeString(order_cd)
            dest.writeInt(total_product_price)
            dest.writeInt(total_delivery_price)
            dest.writeInt(discount_point)
            dest.writeDouble(settlement_price)
            dest.writeInt(saving_point)
            dest.writeInt(discount_coupon_price)
            // Nested objects are written inline after a 0/1 flag, so no class name goes into the
            // parcel and the reader picks the CREATOR by position.
            if (settlement == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                settlement.writeToParcel(dest, flags)
            }
            if (point_benefits == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                point_benefits.writeToParcel(dest, flags)
            }
            dest.writeString(delivery_expect_info)
            // The boolean travels as 1 or 0 and is read back as readInt() != 0, so any nonzero
            // value would mean true.
            dest.writeInt(if (is_first_purchase) 1 else 0)
            if (delivery_expect == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                delivery_expect.writeToParcel(dest, flags)
            }
            // Size first, then each element
            dest.writeInt(order_details.size)
            // Items are written inline with no per-item flag, because the list's element type is
            // non-null.
            for (item in order_details) {
                item.writeToParcel(dest, flags)
            }
            dest.writeString(created_time)
            // Written through CheckOutFastPayInfoData's own writeToParcel and read back by its
            // CREATOR, so those two must agree with each other.
            if (fast_pay_info == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                fast_pay_info.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Named by DataEntity's annotation and used as element 0 of the outer CheckOutCompleteData
         * serializer.
         */
        object Serializer : GeneratedSerializer<DataEntity> {
            /**
             * Sixteen optional elements whose indices 0..15 match the constructor order and the
             * branches of the decode loop.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity",
                    this,
                    16
                ).apply {
                    addElement("order_id", true)
                    addElement("order_cd", true)
                    addElement("total_product_price", true)
                    addElement("total_delivery_price", true)
                    addElement("discount_point", true)
                    addElement("settlement_price", true)
                    addElement("saving_point", true)
                    addElement("discount_coupon_price", true)
                    addElement("settlement", true)
                    addElement("point_benefits", true)
                    addElement("delivery_expect_info", true)
                    addElement("is_first_purchase", true)
                    addElement("delivery_expect", true)
                    addElement("order_details", true)
                    addElement("created_time", true)
                    addElement("fast_pay_info", true)
                }

            /**
             * Slot 13 comes from the companion's serializers array rather than being built here;
             * the !! holds because that slot is the only non-null entry.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                val typeParams = serializers
                return arrayOf(
                    StringSerializer.nullable,
                    StringSerializer.nullable,
                    IntSerializer,
                    IntSerializer,
                    IntSerializer,
                    DoubleSerializer,
                    IntSerializer,
                    IntSerializer,
                    SettlementEntity.Serializer.nullable,
                    PointBenefitsBean.Serializer.nullable,
                    StringSerializer.nullable,
                    BooleanSerializer,
                    DeliveryExpectBean.Serializer.nullable,
                    typeParams[13]!!,
                    StringSerializer.nullable,
                    CheckOutFastPayInfoData.Serializer.nullable
                )
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

            override fun deserialize(decoder: Decoder): DataEntity {
                val input = decoder.beginStructure(descriptor)
                // The same companion array is read again so the list is decoded with the very
                // serializer reported by childSerializers.
                val typeParams = serializers
                var orderId: String? = null
                var orderCd: String? = null
                // The primitive locals start at the constructor defaults, so any key left out of
                // the input keeps that default.
                var totalProductPrice = 0
                var totalDeliveryPrice = 0
                var discountPoint = 0
                var settlementPrice = 0.0
                var savingPoint = 0
                var discountCouponPrice = 0
                var settlement: SettlementEntity? = null
                var pointBenefits: PointBenefitsBean? = null
                var deliveryExpectInfo: String? = null
                var isFirstPurchase = false
                var deliveryExpect: DeliveryExpectBean? = null
                // emptyList() and the constructor's listOf() are both empty and compare equal, so
                // a missing order_details key matches the default.
                var orderDetails: List<OrderDetailsBean> = emptyList()
                var createdTime: String? = null
                var fastPayInfo: CheckOutFastPayInfoData? = null
                var complete = false
                while (!complete) {
                    // Tag -1 ends the loop and 0..15 select a field by its k index. Any other
                    // value throws UnknownFieldException, rejecting the whole object. A repeated index assigns
                    // the local again.
                    when (val tag = input.decodeElementIndex(descriptor)) {
                        -1 -> complete = true
                        0 -> orderId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, orderId)
                        1 -> orderCd = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, orderCd)
                        2 -> totalProductPrice = input.decodeIntElement(descriptor, 2)
                        3 -> totalDeliveryPrice = input.decodeIntElement(descriptor, 3)
                        4 -> discountPoint = input.decodeIntElement(descriptor, 4)
                        // Decoded as a Double, so a whole-number price in the input still lands in
                        // settlement_price as a Double.
                        5 -> settlementPrice = input.decodeDoubleElement(descriptor, 5)
                        6 -> savingPoint = input.decodeIntElement(descriptor, 6)
                        7 -> discountCouponPrice = input.decodeIntElement(descriptor, 7)
                        8 -> settlement = input.decodeNullableSerializableElement(descriptor, 8, SettlementEntity.Serializer, settlement)
                        9 -> pointBenefits = input.decodeNullableSerializableElement(descriptor, 9, PointBenefitsBean.Serializer, pointBenefits)
                        10 -> deliveryExpectInfo = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, deliveryExpectInfo)
                        11 -> isFirstPurchase = input.decodeBooleanElement(descriptor, 11)
                        12 -> deliveryExpect = input.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            DeliveryExpectBean.Serializer,
                            deliveryExpect
                        )
                        // The companion array is typed KSerializer<Any?>, so the decoded value
                        // comes back untyped; the cast restores the element type that slot 13, an
                        // ArrayListSerializer of OrderDetailsBean, produces.
                        13 -> orderDetails = input.decodeSerializableElement(
                            descriptor,
                            13,
                            typeParams[13]!!,
                            orderDetails
                        ) as List<OrderDetailsBean>
                        // created_time is kept as text; it is decoded as a nullable string and is
                        // not parsed here.
                        14 -> createdTime = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, createdTime)
                        // A missing or null fast_pay_info leaves the local null.
                        15 -> fastPayInfo = input.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            CheckOutFastPayInfoData.Serializer,
                            fastPayInfo
                        )
                        else -> throw UnknownFieldException(tag)
                    }
                }
                input.endStructure(descriptor)
                // Arguments are positional: local N, descriptor index N and constructor parameter
                // N must all refer to the same field.
                return DataEntity(orderId, orderCd, totalProductPrice, totalDeliveryPrice, discountPoint, settlementPrice, savingPoint, discountCouponPrice, settlement, pointBenefits, deliveryExpectInfo, isFirstPurchase, deliveryExpect, orderDetails, createdTime, fastPayInfo)
            }

            /**
             * Each field is emitted when output.shouldEncodeElementDefault(descriptor, 0) is true or when it differs from its
             * constructor default. An omitted field decodes back to that same default.
             */
            override fun serialize(encoder: Encoder, value: DataEntity) {
                val output = encoder.beginStructure(descriptor)
                val typeParams = serializers
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.order_id != null)
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.order_id)
                if (output.shouldEncodeElementDefault(descriptor, 1) || value.order_cd != null)
                    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.order_cd)
                if (output.shouldEncodeElementDefault(descriptor, 2) || value.total_product_price != 0)
                    output.encodeIntElement(descriptor, 2, value.total_product_price)
                if (output.shouldEncodeElementDefault(descriptor, 3) || value.total_delivery_price != 0)
                    output.encodeIntElement(descriptor, 3, value.total_delivery_price)
                if (output.shouldEncodeElementDefault(descriptor, 4) || value.discount_point != 0)
                    output.encodeIntElement(descriptor, 4, value.discount_point)
                // compareTo returns 0 only when the price equals 0.0. For example, 29900.0 gives 1
                // and is written, while 0.0 gives 0 and is left out, decoding back as 0.0.
                if (output.shouldEncodeElementDefault(descriptor, 5) || value.settlement_price.compareTo(0.0) != 0)
                    output.encodeDoubleElement(descriptor, 5, value.settlement_price)
                if (output.shouldEncodeElementDefault(descriptor, 6) || value.saving_point != 0)
                    output.encodeIntElement(descriptor, 6, value.saving_point)
                if (output.shouldEncodeElementDefault(descriptor, 7) || value.discount_coupon_price != 0)
                    output.encodeIntElement(descriptor, 7, value.discount_coupon_price)
                if (output.shouldEncodeElementDefault(descriptor, 8) || value.settlement != null)
                    output.encodeNullableSerializableElement(descriptor, 8, SettlementEntity.Serializer, value.settlement)
                if (output.shouldEncodeElementDefault(descriptor, 9) || value.point_benefits != null)
                    output.encodeNullableSerializableElement(descriptor, 9, PointBenefitsBean.Serializer, value.point_benefits)
                if (output.shouldEncodeElementDefault(descriptor, 10) || value.delivery_expect_info != null)
                    output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.delivery_expect_info)
                // false is the default, so the flag is written only when true, unless
                // output.shouldEncodeElementDefault(descriptor, 11) holds.
                if (output.shouldEncodeElementDefault(descriptor, 11) || value.is_first_purchase)
                    output.encodeBooleanElement(descriptor, 11, value.is_first_purchase)
                if (output.shouldEncodeElementDefault(descriptor, 12) || value.delivery_expect != null)
                    output.encodeNullableSerializableElement(descriptor, 12, DeliveryExpectBean.Serializer, value.delivery_expect)
                // List equality compares contents, so any empty list, whatever its class, counts
                // as the default and is omitted, while a list with one item is written.
                if (output.shouldEncodeElementDefault(descriptor, 13) || value.order_details != emptyList<OrderDetailsBean>())
                    // Encoded through the same slot-13 list serializer that deserialize uses, so
                    // both directions handle the items the same way.
                    output.encodeSerializableElement(descriptor, 13, typeParams[13]!!, value.order_details)
                if (output.shouldEncodeElementDefault(descriptor, 14) || value.created_time != null)
                    output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.created_time)
                if (output.shouldEncodeElementDefault(descriptor, 15) || value.fast_pay_info != null)
                    // Written through CheckOutFastPayInfoData.Serializer whenever the value is
                    // present.
                    output.encodeNullableSerializableElement(descriptor, 15, CheckOutFastPayInfoData.Serializer, value.fast_pay_info)
                output.endStructure(descriptor)
            }
        }
        /**
         * Holds the per-index serializer table that the serializer methods read, together with the
         * parcel CREATOR.
         */
        companion object {
            // Element serializers by index; only order_details needs its own
            private val serializers: Array<KSerializer<Any?>?> = arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ArrayListSerializer(OrderDetailsBean.Serializer) as KSerializer<Any?>,
                null,
                null
            )
            /**
             * A static CREATOR field is what Android looks up to rebuild a DataEntity from a
             * parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<DataEntity> =
                object : Parcelable.Creator<DataEntity> {

                    // Arguments are evaluated left to right, so each read consumes what
                    // writeToParcel wrote at that position. For every flagged field, the flag and
                    // the nested read sit in the same argument. List(parcel.readInt()) reads the
                    // count first and then calls OrderDetailsBean.CREATOR that many times, so a
                    // count of 0 yields an empty list.
                    override fun createFromParcel(parcel: Parcel): DataEntity =
                        DataEntity(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readDouble(),
                            parcel.readInt(),
                            parcel.readInt(),
                            if (parcel.readInt() == 0) null else SettlementEntity.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else PointBenefitsBean.CREATOR.createFromParcel(parcel),
                            parcel.readString(),
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else DeliveryExpectBean.CREATOR.createFromParcel(parcel),
                            List(parcel.readInt()) { OrderDetailsBean.CREATOR.createFromParcel(parcel) },
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else CheckOutFastPayInfoData.CREATOR.createFromParcel(parcel)
                        )

                    // Returns an all-null array of the requested size.
                    override fun newArray(size: Int): Array<DataEntity?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * data is non-null, so it is written inline with no flag. meta goes through writeParcelable,
     * which accepts null and records the object's class, so reading it back needs a class loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `data`.writeToParcel(dest, flags)
        dest.writeParcelable(meta, flags)
    }

    /**
     * Returns 0 because the written content holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named by the class annotation; it decodes the envelope and delegates the body to
     * DataEntity.Serializer.
     */
    object Serializer : GeneratedSerializer<CheckOutCompleteData> {
        /**
         * The false argument marks both keys required, which is what the bit check in deserialize
         * enforces after the loop.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData",
                this,
                2
            ).apply {
                addElement("data", false)
                addElement("meta", false)
            }

        /**
         * data uses the plain DataEntity serializer while meta's is wrapped in nullable, matching
         * the property types.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(DataEntity.Serializer, ErrorDetail.MetaSerializer.nullable)

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

        /**
         * Either key may come first. Each branch records its key in the seen mask only after the
         * value has been decoded.
         */
        override fun deserialize(decoder: Decoder): CheckOutCompleteData {
            val input = decoder.beginStructure(descriptor)
            var data: DataEntity? = null
            var meta: ErrorDetail? = null
            // Bit mask of keys decoded: bit 1 for data, bit 2 for meta. For example, if only data
            // appears, seen = 1 and 1 and 3 = 1 ≠ 3, so throwMissingFieldException is called with seen and the mask
            // 3.
            var seen = 0
            var complete = false
            while (!complete) {
                when (val tag = input.decodeElementIndex(descriptor)) {
                    -1 -> complete = true
                    0 -> {
                        data = input.decodeSerializableElement(
                            descriptor,
                            0,
                            DataEntity.Serializer,
                            data
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        // An explicit "meta": null still sets bit 2, so a null meta satisfies the
                        // required-key check.
                        meta = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ErrorDetail.MetaSerializer,
                            meta
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(tag)
                }
            }
            // Closes the object before the required-key check, so the check sees every key the
            // input held.
            input.endStructure(descriptor)
            // Both "data" and "meta" are required
            if ((seen and 3) != 3) {
                // If only meta appears, then seen = 2 and 2 and 3 = 2, which is not 3, so the call
                // throws and reports data, the element whose bit is clear.
                throwMissingFieldException(seen, 3, descriptor)
            }
            // Once both bits are set, data has been assigned a non-null DataEntity, so the !!
            // cannot fail here.
            return CheckOutCompleteData(data!!, meta)
        }

        /**
         * Both elements are always written, meta even when null, because deserialize requires both
         * keys to be present.
         */
        override fun serialize(encoder: Encoder, value: CheckOutCompleteData) {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(descriptor, 0, DataEntity.Serializer, value.`data`)
            output.encodeNullableSerializableElement(descriptor, 1, ErrorDetail.MetaSerializer, value.meta)
            output.endStructure(descriptor)
        }
    }
    companion object {
        /**
         * A static CREATOR field is what Android looks up to rebuild the envelope from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<CheckOutCompleteData> =
            object : Parcelable.Creator<CheckOutCompleteData> {

                // Reads the DataEntity fields first and then meta, the same order writeToParcel
                // wrote them. The class loader of this class is used to resolve meta's recorded
                // class.
                override fun createFromParcel(parcel: Parcel): CheckOutCompleteData =
                    CheckOutCompleteData(
                        DataEntity.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(CheckOutCompleteData::class.java.classLoader)
                    )

                // Returns an all-null array of the requested size.
                override fun newArray(size: Int): Array<CheckOutCompleteData?> = arrayOfNulls(size)
            }
    }
}
