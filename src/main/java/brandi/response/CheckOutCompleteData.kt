package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * Response wrapper holding a non-null data payload and a nullable meta. The parcel and serializer
 * paths both carry exactly these two fields, in this order.
 */
@jq.h_2
data class CheckOutCompleteData(
    val `data`: DataEntity,
    override val meta: ErrorDetail?,
): BaseResponse(), Parcelable {

    /**
     * Every field has a default, so a partial payload still builds; the descriptor flags all 16
     * fields with true.
     */
    @jq.h_2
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

        @jq.h_2
        data class PointBenefitsBean(
            val saving_point: Int = 0,
            val text_review_point: Int = 0,
            val photo_review_point: Int = 0,
            val max_benefits_point: Int = 0,
            ): Parcelable {

            /**
             * All four fields are Ints, so reordering here or in createFromParcel still compiles
             * but silently swaps values. The write order must match the CREATOR argument order
             * exactly.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(saving_point)
                dest.writeInt(text_review_point)
                dest.writeInt(photo_review_point)
                dest.writeInt(max_benefits_point)
            }

            override fun describeContents(): Int = 0

            object Serializer : nq.l0_2<PointBenefitsBean> {

                /**
                 * The count 4 must equal the number of k calls. The order of the k calls fixes the
                 * index under which each field is decoded and encoded.
                 */
                private val descriptor: nq.v1_2 =
                    nq.v1_2(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.PointBenefitsBean",
                        this,
                        4
                    ).apply {
                        k("saving_point", true)
                        k("text_review_point", true)
                        k("photo_review_point", true)
                        k("max_benefits_point", true)
                    }

                override fun getDescriptor(): lq.e_2 = descriptor

                override fun childSerializers(): Array<jq.b_2<*>?> =
                    arrayOf(nq.u0_2.a, nq.u0_2.a, nq.u0_2.a, nq.u0_2.a)

                override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

                /**
                 * The locals start at the constructor default of 0, so any key absent from the
                 * input arrives as 0.
                 */
                override fun deserialize(decoder: mq.c_2): PointBenefitsBean {
                    val input = decoder.c(descriptor)
                    var i0 = 0
                    var i1 = 0
                    var i2 = 0
                    var i3 = 0
                    var complete = false
                    while (!complete) {
                        // -1 ends the loop and 0..3 pick a field by its k index. Any other tag
                        // throws jq.q_2, so unknown indices reject the object.
                        when (val tag = input.w(descriptor)) {
                            -1 -> complete = true
                            0 -> i0 = input.F(descriptor, 0)
                            1 -> i1 = input.F(descriptor, 1)
                            2 -> i2 = input.F(descriptor, 2)
                            3 -> i3 = input.F(descriptor, 3)
                            else -> throw jq.q_2(tag)
                        }
                    }
                    input.a(descriptor)
                    return PointBenefitsBean(i0, i1, i2, i3)
                }

                /**
                 * A field is written only when output.s(descriptor) is true or when its value is
                 * nonzero. For example, saving_point = 0 with s false writes nothing and decodes
                 * back as 0.
                 */
                override fun serialize(encoder: mq.d_2, value: PointBenefitsBean) {
                    val output = encoder.c(descriptor)
                    if (output.s(descriptor) || value.saving_point != 0)
                        output.d(0, value.saving_point, descriptor)
                    if (output.s(descriptor) || value.text_review_point != 0)
                        output.d(1, value.text_review_point, descriptor)
                    if (output.s(descriptor) || value.photo_review_point != 0)
                        output.d(2, value.photo_review_point, descriptor)
                    if (output.s(descriptor) || value.max_benefits_point != 0)
                        output.d(3, value.max_benefits_point, descriptor)
                    output.a(descriptor)
                }
            }
            companion object {
                fun serializer(): jq.b_2<PointBenefitsBean> = Serializer
                @JvmField val CREATOR: Parcelable.Creator<PointBenefitsBean> =
                    object : Parcelable.Creator<PointBenefitsBean> {

                        override fun createFromParcel(parcel: Parcel): PointBenefitsBean =
                            PointBenefitsBean(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt()
                            )

                        override fun newArray(size: Int): Array<PointBenefitsBean?> =
                            arrayOfNulls(size)
                    }
            }
        }

        @jq.h_2
        data class SettlementEntity(
            val code: String? = null,
            val name: String? = null,
            val bank_name: String? = null,
            val bank_account_number: String? = null,
            val bank_accounter: String? = null,
            val bank_close_time: Long = 0,
            ): Parcelable {

            /**
             * Five nullable Strings followed by a Long. writeString and readString carry null
             * directly, so no marker is needed, but swapping any two Strings would go unnoticed.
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

            object Serializer : nq.l0_2<SettlementEntity> {
                private val descriptor: nq.v1_2 =
                    nq.v1_2(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.SettlementEntity",
                        this,
                        6
                    ).apply {
                        k("code", true)
                        k("name", true)
                        k("bank_name", true)
                        k("bank_account_number", true)
                        k("bank_accounter", true)
                        k("bank_close_time", true)
                    }

                override fun getDescriptor(): lq.e_2 = descriptor

                override fun childSerializers(): Array<jq.b_2<*>?> =
                    arrayOf(
                        kq.a_2.b(nq.k2_2.a),
                        kq.a_2.b(nq.k2_2.a),
                        kq.a_2.b(nq.k2_2.a),
                        kq.a_2.b(nq.k2_2.a),
                        kq.a_2.b(nq.k2_2.a),
                        nq.e1_2.a
                    )

                override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

                /**
                 * The initial nulls and 0L match the constructor defaults used when a key is
                 * absent.
                 */
                override fun deserialize(decoder: mq.c_2): SettlementEntity {
                    val input = decoder.c(descriptor)
                    var i0: String? = null
                    var i1: String? = null
                    var i2: String? = null
                    var i3: String? = null
                    var i4: String? = null
                    var i5 = 0L
                    var complete = false
                    while (!complete) {
                        when (val tag = input.w(descriptor)) {
                            -1 -> complete = true
                            0 -> i0 = input.l(descriptor, 0, nq.k2_2.a, i0)
                            1 -> i1 = input.l(descriptor, 1, nq.k2_2.a, i1)
                            2 -> i2 = input.l(descriptor, 2, nq.k2_2.a, i2)
                            3 -> i3 = input.l(descriptor, 3, nq.k2_2.a, i3)
                            4 -> i4 = input.l(descriptor, 4, nq.k2_2.a, i4)
                            5 -> i5 = input.o(descriptor, 5)
                            else -> throw jq.q_2(tag)
                        }
                    }
                    input.a(descriptor)
                    return SettlementEntity(i0, i1, i2, i3, i4, i5)
                }

                override fun serialize(encoder: mq.d_2, value: SettlementEntity) {
                    val output = encoder.c(descriptor)
                    if (output.s(descriptor) || value.code != null)
                        output.i(descriptor, 0, nq.k2_2.a, value.code)
                    if (output.s(descriptor) || value.name != null)
                        output.i(descriptor, 1, nq.k2_2.a, value.name)
                    if (output.s(descriptor) || value.bank_name != null)
                        output.i(descriptor, 2, nq.k2_2.a, value.bank_name)
                    if (output.s(descriptor) || value.bank_account_number != null)
                        output.i(descriptor, 3, nq.k2_2.a, value.bank_account_number)
                    if (output.s(descriptor) || value.bank_accounter != null)
                        output.i(descriptor, 4, nq.k2_2.a, value.bank_accounter)
                    // A close time of 0L counts as the default and is omitted.
                    if (output.s(descriptor) || value.bank_close_time != 0L)
                        output.y(descriptor, 5, value.bank_close_time)
                    output.a(descriptor)
                }
            }
            companion object {
                fun serializer(): jq.b_2<SettlementEntity> = Serializer
                @JvmField val CREATOR: Parcelable.Creator<SettlementEntity> =
                    object : Parcelable.Creator<SettlementEntity> {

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

        @jq.h_2
        data class OrderDetailsBean(
            val id: String? = null,
            val code: String? = null,
            val product: ProductBean? = null,
            val shipping_type: String? = null,
            ): Parcelable {

            /**
             * product is preceded by a 0/1 marker. The shipping_type String must come after the
             * product's contents, matching the read order in CREATOR.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(code)
                if (product == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    product.writeToParcel(dest, flags)
                }
                dest.writeString(shipping_type)
            }

            override fun describeContents(): Int = 0

            object Serializer : nq.l0_2<OrderDetailsBean> {
                private val descriptor: nq.v1_2 =
                    nq.v1_2(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.OrderDetailsBean",
                        this,
                        4
                    ).apply {
                        k("id", true)
                        k("code", true)
                        k("product", true)
                        k("shipping_type", true)
                    }

                override fun getDescriptor(): lq.e_2 = descriptor

                override fun childSerializers(): Array<jq.b_2<*>?> =
                    arrayOf(
                        kq.a_2.b(nq.k2_2.a),
                        kq.a_2.b(nq.k2_2.a),
                        kq.a_2.b(ProductBean.Serializer),
                        kq.a_2.b(nq.k2_2.a)
                    )

                override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

                /**
                 * The locals start at null, matching the defaults. An unknown tag throws jq.q_2.
                 */
                override fun deserialize(decoder: mq.c_2): OrderDetailsBean {
                    val input = decoder.c(descriptor)
                    var i0: String? = null
                    var i1: String? = null
                    var i2: ProductBean? = null
                    var i3: String? = null
                    var complete = false
                    while (!complete) {
                        when (val tag = input.w(descriptor)) {
                            -1 -> complete = true
                            0 -> i0 = input.l(descriptor, 0, nq.k2_2.a, i0)
                            1 -> i1 = input.l(descriptor, 1, nq.k2_2.a, i1)
                            2 -> i2 = input.l(descriptor, 2, ProductBean.Serializer, i2)
                            3 -> i3 = input.l(descriptor, 3, nq.k2_2.a, i3)
                            else -> throw jq.q_2(tag)
                        }
                    }
                    input.a(descriptor)
                    return OrderDetailsBean(i0, i1, i2, i3)
                }

                override fun serialize(encoder: mq.d_2, value: OrderDetailsBean) {
                    val output = encoder.c(descriptor)
                    if (output.s(descriptor) || value.id != null)
                        output.i(descriptor, 0, nq.k2_2.a, value.id)
                    if (output.s(descriptor) || value.code != null)
                        output.i(descriptor, 1, nq.k2_2.a, value.code)
                    if (output.s(descriptor) || value.product != null)
                        output.i(descriptor, 2, ProductBean.Serializer, value.product)
                    if (output.s(descriptor) || value.shipping_type != null)
                        output.i(descriptor, 3, nq.k2_2.a, value.shipping_type)
                    output.a(descriptor)
                }
            }
            companion object {
                fun serializer(): jq.b_2<OrderDetailsBean> = Serializer
                @JvmField val CREATOR: Parcelable.Creator<OrderDetailsBean> =
                    object : Parcelable.Creator<OrderDetailsBean> {

                        override fun createFromParcel(parcel: Parcel): OrderDetailsBean =
                            OrderDetailsBean(
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else ProductBean.CREATOR.createFromParcel(parcel),
                                parcel.readString()
                            )

                        override fun newArray(size: Int): Array<OrderDetailsBean?> = arrayOfNulls(size)
                    }
            }
        }

        @jq.h_2
        data class DeliveryExpectBean(
            val title: String? = null,
            val content: String? = null,
            ): Parcelable {

            /**
             * Two nullable Strings in the order title, content; CREATOR reads them in the same
             * order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(content)
            }

            override fun describeContents(): Int = 0

            object Serializer : nq.l0_2<DeliveryExpectBean> {

                private val descriptor: nq.v1_2 =
                    nq.v1_2(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity.DeliveryExpectBean",
                        this,
                        2
                    ).apply {
                        k("title", true)
                        k("content", true)
                    }

                override fun getDescriptor(): lq.e_2 = descriptor

                override fun childSerializers(): Array<jq.b_2<*>?> =
                    arrayOf(kq.a_2.b(nq.k2_2.a), kq.a_2.b(nq.k2_2.a))

                override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

                /**
                 * Both locals start at null, so a missing key decodes as null.
                 */
                override fun deserialize(decoder: mq.c_2): DeliveryExpectBean {
                    val input = decoder.c(descriptor)
                    var i0: String? = null
                    var i1: String? = null
                    var complete = false
                    while (!complete) {
                        when (val tag = input.w(descriptor)) {
                            -1 -> complete = true
                            0 -> i0 = input.l(descriptor, 0, nq.k2_2.a, i0)
                            1 -> i1 = input.l(descriptor, 1, nq.k2_2.a, i1)
                            else -> throw jq.q_2(tag)
                        }
                    }
                    input.a(descriptor)
                    return DeliveryExpectBean(i0, i1)
                }

                override fun serialize(encoder: mq.d_2, value: DeliveryExpectBean) {
                    val output = encoder.c(descriptor)
                    if (output.s(descriptor) || value.title != null)
                        output.i(descriptor, 0, nq.k2_2.a, value.title)
                    if (output.s(descriptor) || value.content != null)
                        output.i(descriptor, 1, nq.k2_2.a, value.content)
                    output.a(descriptor)
                }
            }
            companion object {
                fun serializer(): jq.b_2<DeliveryExpectBean> = Serializer
                @JvmField val CREATOR: Parcelable.Creator<DeliveryExpectBean> =
                    object : Parcelable.Creator<DeliveryExpectBean> {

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
         * Field order here is the contract with CREATOR below: two Strings, three Ints, a Double,
         * two Ints, then nested objects with markers interleaved with plain fields. A new field
         * must be inserted at the same position in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(order_id)
            dest.writeString(order_cd)
            dest.writeInt(total_product_price)
            dest.writeInt(total_delivery_price)
            dest.writeInt(discount_point)
            // settlement_price is the only Double. It must stay paired with readDouble at the
            // sixth read.
            dest.writeDouble(settlement_price)
            dest.writeInt(saving_point)
            dest.writeInt(discount_coupon_price)
            // Each nullable nested object gets an Int marker before its contents: 0 for absent, 1
            // for present. The reader takes the marker first and only then reads the object, so
            // the marker must precede the data.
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
            // The Boolean travels as 1 or 0; the reader treats any nonzero value as true.
            dest.writeInt(if (is_first_purchase) 1 else 0)
            if (delivery_expect == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                delivery_expect.writeToParcel(dest, flags)
            }
            // Size first, then each element
            dest.writeInt(order_details.size)
            // Elements carry no null marker of their own because the list holds non-null items.
            for (item in order_details) {
                item.writeToParcel(dest, flags)
            }
            dest.writeString(created_time)
            if (fast_pay_info == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                fast_pay_info.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int = 0

        object Serializer : nq.l0_2<DataEntity> {
            /**
             * The count 16 must match the k calls, the when branches 0..15, the length of the
             * serializers table, and the constructor argument order used at the end of
             * deserialize.
             */
            private val descriptor: nq.v1_2 =
                nq.v1_2(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData.DataEntity",
                    this,
                    16
                ).apply {
                    k("order_id", true)
                    k("order_cd", true)
                    k("total_product_price", true)
                    k("total_delivery_price", true)
                    k("discount_point", true)
                    k("settlement_price", true)
                    k("saving_point", true)
                    k("discount_coupon_price", true)
                    k("settlement", true)
                    k("point_benefits", true)
                    k("delivery_expect_info", true)
                    k("is_first_purchase", true)
                    k("delivery_expect", true)
                    k("order_details", true)
                    k("created_time", true)
                    k("fast_pay_info", true)
                }

            override fun getDescriptor(): lq.e_2 = descriptor

            /**
             * Index 13 comes from the shared serializers table rather than being built inline.
             * This way childSerializers, deserialize and serialize all read the same array slot.
             */
            override fun childSerializers(): Array<jq.b_2<*>?> {
                val typeParams = serializers
                return arrayOf(
                    kq.a_2.b(nq.k2_2.a),
                    kq.a_2.b(nq.k2_2.a),
                    nq.u0_2.a,
                    nq.u0_2.a,
                    nq.u0_2.a,
                    nq.d0_2.a,
                    nq.u0_2.a,
                    nq.u0_2.a,
                    kq.a_2.b(SettlementEntity.Serializer),
                    kq.a_2.b(PointBenefitsBean.Serializer),
                    kq.a_2.b(nq.k2_2.a),
                    nq.i_2.a,
                    kq.a_2.b(DeliveryExpectBean.Serializer),
                    typeParams[13],
                    kq.a_2.b(nq.k2_2.a),
                    kq.a_2.b(CheckOutFastPayInfoData.Serializer)
                )
            }

            override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

            override fun deserialize(decoder: mq.c_2): DataEntity {
                val input = decoder.c(descriptor)
                val typeParams = serializers
                var i0: String? = null
                var i1: String? = null
                var i2 = 0
                var i3 = 0
                var i4 = 0
                var i5 = 0.0
                var i6 = 0
                var i7 = 0
                var i8: SettlementEntity? = null
                var i9: PointBenefitsBean? = null
                var i10: String? = null
                var i11 = false
                var i12: DeliveryExpectBean? = null
                // The initial values equal the constructor defaults. A field missing from the
                // input therefore decodes to its default, and order_details becomes an empty list,
                // never null.
                var i13: List<OrderDetailsBean> = emptyList()
                var i14: String? = null
                var i15: CheckOutFastPayInfoData? = null
                var complete = false
                while (!complete) {
                    // Tag -1 ends the loop and 0..15 select a field by its k index. Any other
                    // value throws jq.q_2, rejecting the whole object. A repeated index assigns
                    // the local again.
                    when (val tag = input.w(descriptor)) {
                        -1 -> complete = true
                        0 -> i0 = input.l(descriptor, 0, nq.k2_2.a, i0)
                        1 -> i1 = input.l(descriptor, 1, nq.k2_2.a, i1)
                        2 -> i2 = input.F(descriptor, 2)
                        3 -> i3 = input.F(descriptor, 3)
                        4 -> i4 = input.F(descriptor, 4)
                        5 -> i5 = input.t(descriptor, 5)
                        6 -> i6 = input.F(descriptor, 6)
                        7 -> i7 = input.F(descriptor, 7)
                        8 -> i8 = input.l(descriptor, 8, SettlementEntity.Serializer, i8)
                        9 -> i9 = input.l(descriptor, 9, PointBenefitsBean.Serializer, i9)
                        10 -> i10 = input.l(descriptor, 10, nq.k2_2.a, i10)
                        11 -> i11 = input.j(descriptor, 11)
                        12 -> i12 = input.l(
                            descriptor,
                            12,
                            DeliveryExpectBean.Serializer,
                            i12
                        )
                        // The cast to List<OrderDetailsBean> is unchecked because of generic
                        // erasure. It holds only as long as typeParams[13] yields OrderDetailsBean
                        // elements; otherwise the failure would surface later, at element access.
                        13 -> i13 = input.v(
                            descriptor,
                            13,
                            typeParams[13],
                            i13
                        ) as List<OrderDetailsBean>
                        14 -> i14 = input.l(descriptor, 14, nq.k2_2.a, i14)
                        15 -> i15 = input.l(
                            descriptor,
                            15,
                            CheckOutFastPayInfoData.Serializer,
                            i15
                        )
                        else -> throw jq.q_2(tag)
                    }
                }
                input.a(descriptor)
                // Arguments are positional: local iN, descriptor index N and constructor parameter
                // N must all refer to the same field.
                return DataEntity(i0, i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13, i14, i15)
            }

            /**
             * Each field is emitted when output.s(descriptor) is true or when it differs from its
             * constructor default. An omitted field decodes back to that same default.
             */
            override fun serialize(encoder: mq.d_2, value: DataEntity) {
                val output = encoder.c(descriptor)
                val typeParams = serializers
                if (output.s(descriptor) || value.order_id != null)
                    output.i(descriptor, 0, nq.k2_2.a, value.order_id)
                if (output.s(descriptor) || value.order_cd != null)
                    output.i(descriptor, 1, nq.k2_2.a, value.order_cd)
                if (output.s(descriptor) || value.total_product_price != 0)
                    output.d(2, value.total_product_price, descriptor)
                if (output.s(descriptor) || value.total_delivery_price != 0)
                    output.d(3, value.total_delivery_price, descriptor)
                if (output.s(descriptor) || value.discount_point != 0)
                    output.d(4, value.discount_point, descriptor)
                // Double.compareTo puts -0.0 below 0.0 and NaN above it, so both are written. Only
                // positive zero counts as the default and is skipped.
                if (output.s(descriptor) || value.settlement_price.compareTo(0.0) != 0)
                    output.e(descriptor, 5, value.settlement_price)
                if (output.s(descriptor) || value.saving_point != 0)
                    output.d(6, value.saving_point, descriptor)
                if (output.s(descriptor) || value.discount_coupon_price != 0)
                    output.d(7, value.discount_coupon_price, descriptor)
                if (output.s(descriptor) || value.settlement != null)
                    output.i(descriptor, 8, SettlementEntity.Serializer, value.settlement)
                if (output.s(descriptor) || value.point_benefits != null)
                    output.i(descriptor, 9, PointBenefitsBean.Serializer, value.point_benefits)
                if (output.s(descriptor) || value.delivery_expect_info != null)
                    output.i(descriptor, 10, nq.k2_2.a, value.delivery_expect_info)
                // false is the default, so the flag is written only when true, unless
                // output.s(descriptor) holds.
                if (output.s(descriptor) || value.is_first_purchase)
                    output.v(descriptor, 11, value.is_first_purchase)
                if (output.s(descriptor) || value.delivery_expect != null)
                    output.i(descriptor, 12, DeliveryExpectBean.Serializer, value.delivery_expect)
                // List equality compares contents, so any empty list is skipped, not just the
                // default instance.
                if (output.s(descriptor) || value.order_details != emptyList<OrderDetailsBean>())
                    output.n(descriptor, 13, typeParams[13], value.order_details)
                if (output.s(descriptor) || value.created_time != null)
                    output.i(descriptor, 14, nq.k2_2.a, value.created_time)
                if (output.s(descriptor) || value.fast_pay_info != null)
                    output.i(descriptor, 15, CheckOutFastPayInfoData.Serializer, value.fast_pay_info)
                output.a(descriptor)
            }
        }
        /**
         * The serializers table has one slot per field index so that typeParams[13] lines up with
         * field 13. If order_details moves, its entry must move with it.
         */
        companion object {
            fun serializer(): jq.b_2<DataEntity> = Serializer
            // Element serializers by index; only order_details needs its own
            private val serializers: Array<jq.b_2<Any?>?> = arrayOf(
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
                nq.f_2(OrderDetailsBean.Serializer) as jq.b_2<Any?>,
                null,
                null
            )
            @JvmField val CREATOR: Parcelable.Creator<DataEntity> =
                object : Parcelable.Creator<DataEntity> {

                    // Kotlin evaluates arguments left to right, which is what lets each read
                    // consume the parcel in the same sequence writeToParcel used. The
                    // order_details count is read before its elements, and List(n) then reads
                    // exactly n of them.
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

                    override fun newArray(size: Int): Array<DataEntity?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * data is never null, so it is written inline with no presence marker. meta goes through
     * writeParcelable, which records a null itself, so no manual 0/1 marker is needed here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `data`.writeToParcel(dest, flags)
        dest.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int = 0

    object Serializer : nq.l0_2<CheckOutCompleteData> {
        private val descriptor: nq.v1_2 =
            nq.v1_2(
                "kr.co.quavorix.design_system.domain.brandi.model.response.CheckOutCompleteData",
                this,
                2
            ).apply {
                // Both keys are flagged false here, while every nested field uses true. This pairs
                // with the seen check in deserialize and with data and meta having no constructor
                // defaults.
                k("data", false)
                k("meta", false)
            }

        override fun getDescriptor(): lq.e_2 = descriptor

        override fun childSerializers(): Array<jq.b_2<*>?> =
            arrayOf(DataEntity.Serializer, kq.a_2.b(ErrorDetail.Serializer))

        override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

        override fun deserialize(decoder: mq.c_2): CheckOutCompleteData {
            val input = decoder.c(descriptor)
            var i0: DataEntity? = null
            var i1: ErrorDetail? = null
            // Bit mask of keys decoded: bit 1 for data, bit 2 for meta. For example, if only data
            // appears, seen = 1 and 1 and 3 = 1 ≠ 3, so i9.f_2.a is called with seen and the mask
            // 3.
            var seen = 0
            var complete = false
            while (!complete) {
                when (val tag = input.w(descriptor)) {
                    -1 -> complete = true
                    0 -> {
                        i0 = input.v(
                            descriptor,
                            0,
                            DataEntity.Serializer,
                            i0
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        i1 = input.l(
                            descriptor,
                            1,
                            ErrorDetail.Serializer,
                            i1
                        )
                        seen = seen or 2
                    }
                    else -> throw jq.q_2(tag)
                }
            }
            input.a(descriptor)
            // Both "data" and "meta" are required
            if ((seen and 3) != 3) {
                i9.f_2.a(seen, 3, descriptor)
            }
            // The !! relies on bit 1 of seen being set, that is, on data having been decoded by
            // the loop.
            return CheckOutCompleteData(i0!!, i1)
        }

        /**
         * There is no default check here, unlike the nested serializers. Both keys are always
         * emitted, a null meta included, so the output always sets both seen bits when read back.
         */
        override fun serialize(encoder: mq.d_2, value: CheckOutCompleteData) {
            val output = encoder.c(descriptor)
            output.n(descriptor, 0, DataEntity.Serializer, value.`data`)
            output.i(descriptor, 1, ErrorDetail.Serializer, value.meta)
            output.a(descriptor)
        }
    }
    companion object {
        fun serializer(): jq.b_2<CheckOutCompleteData> = Serializer
        @JvmField val CREATOR: Parcelable.Creator<CheckOutCompleteData> =
            object : Parcelable.Creator<CheckOutCompleteData> {

                // Reads DataEntity first, then meta through readParcelable with this class's
                // loader. This mirrors the writeToParcel order.
                override fun createFromParcel(parcel: Parcel): CheckOutCompleteData =
                    CheckOutCompleteData(
                        DataEntity.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable(CheckOutCompleteData::class.java.classLoader)
                    )

                override fun newArray(size: Int): Array<CheckOutCompleteData?> = arrayOfNulls(size)
            }
    }
}
