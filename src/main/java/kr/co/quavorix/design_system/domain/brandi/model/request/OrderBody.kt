/*
 * Carries an order request that can be encoded with kotlinx.serialization and can also be passed
 * between Android components as a Parcelable. The top-level body and each nested type (orderer,
 * shipping address, products, fast-pay info) write themselves to a Parcel, and a matching CREATOR
 * reads the same fields back in the same order. Nullable numbers and nested objects are preceded
 * by an int presence flag, 0 for null and 1 for present, while strings use Parcel's own null
 * handling. The reader and writer of each type must be kept in lockstep, or every later field is
 * misread.
 */
package kr.co.quavorix.design_system.domain.brandi.model.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The private price fields are still primary-constructor properties, so kotlinx.serialization
 * encodes them like the public ones, by default under these snake_case names. Callers reach them
 * only through the converting getters below. products defaults to an empty list, not null, so a
 * fresh body writes a present-but-empty list.
 */
@Serializable
data class OrderBody(
    var orderer: OrdererEntity? = null,
    var shipping_address: ShippingAddressEntity? = null,
    var total_product_price: String? = null,
    var total_delivery_price: String? = null,
    private var discount_point: String? = null,
    private var settlement_price: String? = null,
    private var discount_coupon_price: Double? = null,
    var delivery_benefit_id: String? = null,
    var payment_method: String? = null,
    var products: List<ProductsEntity>? = listOf(),
    var device_type: String? = null,
    var delivery_capacity_no: String? = null,
    var delivery_capacity_shift_no: String? = null,
    var cart_coupon_id: String? = null,
    var cart_coupon_discount_price: Double? = null,
    var fast_pay_info: FastPayInfoData? = null,
    var pgType: String? = null,
    var service_agreement_yn: Boolean = false,
    var personal_infomation_collection_agreement_yn: Boolean = false,
    var personal_infomation_provide_agreement_yn: Boolean = false,
    var is_international_shipping: Boolean = false,
) : Parcelable {
    /**
     * Turns a missing coupon discount into 0.0 so callers can do arithmetic without null checks.
     */
    fun getDiscountCouponPrice(): Double = discount_coupon_price ?: 0.0

    fun getDiscountPoint(): Double = discount_point?.toDoubleOrNull() ?: 0.0

    /**
     * Uses the same parse-or-zero rule as getDiscountPoint, but is exposed as a property rather
     * than a function.
     */
    val settlementPrice: Double get() = settlement_price?.toDoubleOrNull() ?: 0.0

    /**
     * Compares ignoring case and is true only for these two ids. A null delivery_benefit_id
     * compares unequal to both, so it gives false instead of throwing.
     */
    fun isFastDelivery(): Boolean = delivery_benefit_id.equals("0202", true) ||
        delivery_benefit_id.equals("0203", true)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for the factory.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBody> = object : Parcelable.Creator<OrderBody> {
            // Each read must mirror writeToParcel step by step: first a flag int before each
            // nested object or nullable Double, then the object itself only when the flag is
            // non-zero.
            override fun createFromParcel(source: Parcel): OrderBody = OrderBody(
                orderer = if (source.readInt() == 0) null else OrdererEntity.CREATOR.createFromParcel(
                    source
                ),
                shipping_address = if (source.readInt() == 0) null else ShippingAddressEntity.CREATOR.createFromParcel(
                    source
                ),
                total_product_price = source.readString(),
                total_delivery_price = source.readString(),
                discount_point = source.readString(),
                settlement_price = source.readString(),
                discount_coupon_price = if (source.readInt() == 0) null else source.readDouble(),
                delivery_benefit_id = source.readString(),
                payment_method = source.readString(),
                products = if (source.readInt() == 0) null else {
                    // The element count is read only after a non-zero presence flag. A written
                    // empty list comes back as an empty list, and a null list comes back as null.
                    val size = source.readInt()
                    ArrayList<ProductsEntity>(size).apply {
                        // Each product is decoded by its own CREATOR, consuming exactly the fields
                        // that ProductsEntity.writeToParcel wrote.
                        repeat(size) { add(ProductsEntity.CREATOR.createFromParcel(source)) }
                    }
                },
                device_type = source.readString(),
                delivery_capacity_no = source.readString(),
                delivery_capacity_shift_no = source.readString(),
                cart_coupon_id = source.readString(),
                cart_coupon_discount_price = if (source.readInt() == 0) null else source.readDouble(),
                fast_pay_info = if (source.readInt() == 0) null else FastPayInfoData.CREATOR.createFromParcel(
                    source
                ),
                pgType = source.readString(),
                service_agreement_yn = source.readInt() != 0,
                personal_infomation_collection_agreement_yn = source.readInt() != 0,
                personal_infomation_provide_agreement_yn = source.readInt() != 0,
                is_international_shipping = source.readInt() != 0,
            )

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<OrderBody?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here defines the parcel layout that createFromParcel consumes. Adding,
     * removing or reordering a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (orderer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because orderer is a mutable var, so Kotlin does not smart-cast it
            // after the null check.
            orderer!!.writeToParcel(this, flags)
        }
        if (shipping_address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shipping_address!!.writeToParcel(this, flags)
        }
        writeString(total_product_price)
        writeString(total_delivery_price)
        writeString(discount_point)
        writeString(settlement_price)
        // A Double cannot carry null in a Parcel, so the flag int records absence and writeDouble
        // runs only when a value exists.
        if (discount_coupon_price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(discount_coupon_price!!)
        }
        writeString(delivery_benefit_id)
        writeString(payment_method)
        // The list is written as presence flag, then size, then each entity. For example, two
        // products give 1, 2, product one, product two.
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products!!.size)
            for (entity in products!!) {
                entity.writeToParcel(this, flags)
            }
        }
        writeString(device_type)
        writeString(delivery_capacity_no)
        writeString(delivery_capacity_shift_no)
        writeString(cart_coupon_id)
        // Uses the same flag-then-value pattern as discount_coupon_price, so a null cart discount
        // round-trips as null rather than 0.0.
        if (cart_coupon_discount_price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(cart_coupon_discount_price!!)
        }
        // The fast-pay info goes after the cart coupon fields and before pgType, matching the read
        // order.
        if (fast_pay_info == null) {
            writeInt(0)
        } else {
            writeInt(1)
            fast_pay_info!!.writeToParcel(this, flags)
        }
        writeString(pgType)
        // Each Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (service_agreement_yn) 1 else 0)
        writeInt(if (personal_infomation_collection_agreement_yn) 1 else 0)
        writeInt(if (personal_infomation_provide_agreement_yn) 1 else 0)
        writeInt(if (is_international_shipping) 1 else 0)
    }

    /**
     * Both fields are non-null and default to "". The reader applies !! to each string, which
     * holds because the writer never writes null here; a parcel holding null at these positions
     * would throw NullPointerException.
     */
    @Serializable
    data class FastPayInfoData(
        var payment_type: String = "",
        var payment_method_type: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FastPayInfoData> = object : Parcelable.Creator<FastPayInfoData> {
                // The values are passed positionally, so the constructor parameter order must
                // match the write order: payment_type first, then payment_method_type.
                override fun createFromParcel(source: Parcel): FastPayInfoData = FastPayInfoData(
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<FastPayInfoData?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(payment_type)
            writeString(payment_method_type)
        }
    }

    /**
     * All four fields are nullable strings, so no presence flags are written. Parcel's string
     * encoding already preserves null.
     */
    @Serializable
    data class OrdererEntity(
        var name: String? = null,
        var telephone: String? = null,
        var email: String? = null,
        var certification_id: String? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrdererEntity> = object : Parcelable.Creator<OrdererEntity> {
                override fun createFromParcel(source: Parcel): OrdererEntity = OrdererEntity(
                    name = source.readString(),
                    telephone = source.readString(),
                    email = source.readString(),
                    certification_id = source.readString(),
                )

                override fun newArray(size: Int): Array<OrdererEntity?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(telephone)
            writeString(email)
            writeString(certification_id)
        }
    }

    /**
     * qty, coupon_sale_value and coupon_validity_end_time default to 0 but may still be set to
     * null. Each is therefore written with a presence flag, so null and 0 stay distinct after a
     * round trip.
     */
    @Serializable
    data class ProductsEntity(
        var id: String? = null,
        var qty: Int? = 0,
        var editor_id: String? = null,
        var coupon_id: String? = null,
        var option_add_price: String? = null,
        var coupon_sale_value: Int? = 0,
        var coupon_validity_end_time: Long? = 0,
        var delivery_code: String? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductsEntity> = object : Parcelable.Creator<ProductsEntity> {
                override fun createFromParcel(source: Parcel): ProductsEntity = ProductsEntity(
                    id = source.readString(),
                    qty = if (source.readInt() == 0) null else source.readInt(),
                    editor_id = source.readString(),
                    coupon_id = source.readString(),
                    option_add_price = source.readString(),
                    coupon_sale_value = if (source.readInt() == 0) null else source.readInt(),
                    coupon_validity_end_time = if (source.readInt() != 0) source.readLong() else null,
                    delivery_code = source.readString(),
                )

                override fun newArray(size: Int): Array<ProductsEntity?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes the string and flagged numeric fields in exactly the order that createFromParcel
         * reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            if (qty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(qty!!)
            }
            writeString(editor_id)
            writeString(coupon_id)
            writeString(option_add_price)
            if (coupon_sale_value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(coupon_sale_value!!)
            }
            if (coupon_validity_end_time == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(coupon_validity_end_time!!)
            }
            writeString(delivery_code)
        }
    }

    /**
     * Holds thirteen nullable strings followed by one Boolean, so the parcel layout is thirteen
     * strings and then a single int.
     */
    @Serializable
    data class ShippingAddressEntity(
        var name: String? = null,
        var telephone: String? = null,
        var zipcode: String? = null,
        var address1: String? = null,
        var address2: String? = null,
        var delivery_memo: String? = null,
        var delivery_request_id: String? = null,
        var delivery_address_id: String? = null,
        var legalcode: String? = null,
        var lobby_access_method_id: String? = null,
        var notification_option_id: String? = null,
        var lobby_access_memo: String? = null,
        var personal_customs_code: String? = null,
        var personal_customs_code_agreement_yn: Boolean = false,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShippingAddressEntity> = object : Parcelable.Creator<ShippingAddressEntity> {
                // The reads follow the same thirteen-string order as writeToParcel, and the
                // agreement flag is last.
                override fun createFromParcel(source: Parcel): ShippingAddressEntity = ShippingAddressEntity(
                    name = source.readString(),
                    telephone = source.readString(),
                    zipcode = source.readString(),
                    address1 = source.readString(),
                    address2 = source.readString(),
                    delivery_memo = source.readString(),
                    delivery_request_id = source.readString(),
                    delivery_address_id = source.readString(),
                    legalcode = source.readString(),
                    lobby_access_method_id = source.readString(),
                    notification_option_id = source.readString(),
                    lobby_access_memo = source.readString(),
                    personal_customs_code = source.readString(),
                    personal_customs_code_agreement_yn = source.readInt() != 0,
                )

                override fun newArray(size: Int): Array<ShippingAddressEntity?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(telephone)
            writeString(zipcode)
            writeString(address1)
            writeString(address2)
            writeString(delivery_memo)
            writeString(delivery_request_id)
            writeString(delivery_address_id)
            writeString(legalcode)
            writeString(lobby_access_method_id)
            writeString(notification_option_id)
            writeString(lobby_access_memo)
            writeString(personal_customs_code)
            // The customs-code agreement is written as 1 or 0 after all the strings, and any
            // non-zero value reads back as true.
            writeInt(if (personal_customs_code_agreement_yn) 1 else 0)
        }
    }
}
