package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail

/**
 * Unlike ProductBean, neither field has a default, so both keys must appear in the input, though
 * either may hold null.
 */
@jq.h_2
data class SignupLoginTextData(
    val data: SignupLoginTextData.DataBean?,
    override val meta: ErrorDetail?,
) : BaseResponse() {
    /**
     * Used by the serializer; both fields are required, so a missing bit in [seenFields] fails.
     */
    constructor(seenFields: Int, data: DataBean?, meta: ErrorDetail?) : this(data, meta) {
        // 3 is the mask of both bits, 0x1 for data and 0x2 for meta. Example: input with only
        // "data" gives seenFields = 1, and 1 and 3 = 1, so this branch runs and passes the seen
        // and required masks. The check runs after the primary constructor has already stored both
        // values.
        if (3 != (seenFields and 3)) {
            i9.f_2.a(seenFields, 3, SignupLoginTextDataSerializer.descriptor)
        }
    }

    companion object Companion {
        fun serializer(): jq.b_2<SignupLoginTextData> = SignupLoginTextDataSerializer
    }

    object SignupLoginTextDataSerializer : nq.l0_2<SignupLoginTextData> {
        override val descriptor: nq.v1_2 =
            nq.v1_2(
                "kr.co.quavorix.design_system.domain.brandi.model.response.SignupLoginTextData",
                this,
                2
            ).apply {
                // Index 0 is data and index 1 is meta. The false flag here lines up with these
                // fields having no defaults and with mask 3 in the secondary constructor.
                k("data", false)
                k("meta", false)
            }

        /**
         * The class has no type parameters.
         */
        override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

        /**
         * Serializers of the fields, in element order.
         */
        override fun childSerializers(): Array<jq.b_2<*>> =
            arrayOf<jq.b_2<*>>(
                kq.a_2.b(DataBean.DataBeanSerializer),
                kq.a_2.b(ErrorDetail.ErrorDetailSerializer),
            )

        /**
         * Reads the fields in any order until the end of the structure.
         */
        override fun deserialize(decoder: mq.c_2): SignupLoginTextData {
            val serialDesc = descriptor
            val composite = decoder.c(serialDesc)
            var seenFields = 0
            var data: DataBean? = null
            var meta: ErrorDetail? = null
            var readEntity = true
            // -1 ends the loop and indexes above 1 throw. A missing key is not caught in this loop
            // but by the mask check in the constructor.
            while (readEntity) {
                when (val fieldIndex = composite.w(serialDesc)) {
                    -1 -> readEntity = false
                    0 -> {
                        // The value read so far is passed along with the serializer. On the first
                        // read for this index it is still null.
                        data = composite.l(serialDesc, fieldIndex, DataBean.DataBeanSerializer, data)
                        seenFields = seenFields or 0x1
                    }
                    1 -> {
                        meta = composite.l(serialDesc, fieldIndex, ErrorDetail.ErrorDetailSerializer, meta)
                        seenFields = seenFields or 0x2
                    }
                    else -> throw jq.q_2(fieldIndex)
                }
            }
            composite.a(serialDesc)
            return SignupLoginTextData(
                seenFields,
                data,
                meta,
            )
        }

        /**
         * Writes both fields, null or not.
         */
        override fun serialize(encoder: mq.d_2, value: SignupLoginTextData) {
            val localSerialDesc = descriptor
            val localOutput = encoder.c(localSerialDesc)
            localOutput.i(localSerialDesc, 0, DataBean.DataBeanSerializer, value.data)
            localOutput.i(localSerialDesc, 1, ErrorDetail.ErrorDetailSerializer, value.meta)
            localOutput.a(localSerialDesc)
        }
    }

    /**
     * All six texts default to "", so this nested object may lack any of its keys. Unlike
     * ProductBean, it has no Parcelable support.
     */
    @jq.h_2
    data class DataBean(
        val signupEntryText: String = "",
        val loginEntryText1: String = "",
        val loginEntryText2: String = "",
        val couponPack: String = "",
        val recoPoint: String = "",
        val signUpBenefitText: String = "",
    ) {
        /**
         * Used by the serializer; each bit of [seenFields] marks a field read from the input,
         * fields without their bit keep the empty default.
         */
        constructor(
            seenFields: Int,
            signupEntryText: String?,
            loginEntryText1: String?,
            loginEntryText2: String?,
            couponPack: String?,
            recoPoint: String?,
            signUpBenefitText: String?,
        ) : this(
            if ((seenFields and 0x1) == 0) "" else signupEntryText!!,
            if ((seenFields and 0x2) == 0) "" else loginEntryText1!!,
            if ((seenFields and 0x4) == 0) "" else loginEntryText2!!,
            if ((seenFields and 0x8) == 0) "" else couponPack!!,
            if ((seenFields and 0x10) == 0) "" else recoPoint!!,
            if ((seenFields and 0x20) == 0) "" else signUpBenefitText!!,
        )

        companion object Companion {
            fun serializer(): jq.b_2<DataBean> = DataBeanSerializer
        }

        object DataBeanSerializer : nq.l0_2<DataBean> {
            override val descriptor: nq.v1_2 =
                nq.v1_2(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.SignupLoginTextData.DataBean",
                    this,
                    6
                ).apply {
                    // Index order runs from signup_entry_text at 0 to sign_up_benefit_text at 5,
                    // matching the bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and the branches in
                    // deserialize. Serial names differ from property names, e.g.
                    // login_entry_text_1 for loginEntryText1, so renaming a property leaves the
                    // key unchanged.
                    k("signup_entry_text", true)
                    k("login_entry_text_1", true)
                    k("login_entry_text_2", true)
                    k("coupon_pack", true)
                    k("reco_point", true)
                    k("sign_up_benefit_text", true)
                }

            /**
             * The class has no type parameters.
             */
            override fun typeParametersSerializers(): Array<jq.b_2<*>> = nq.x1_2.a

            /**
             * Serializers of the fields, in element order.
             */
            override fun childSerializers(): Array<jq.b_2<*>> {
                val stringSerializer = nq.k2_2.a
                return arrayOf(
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                )
            }

            /**
             * Reads the fields in any order until the end of the structure.
             */
            override fun deserialize(decoder: mq.c_2): DataBean {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                // Example: input with only signup_entry_text and sign_up_benefit_text leaves
                // seenFields = 0x1 or 0x20 = 0x21 (33), and the other four fields become "".
                var seenFields = 0
                var signupEntryText: String? = null
                var loginEntryText1: String? = null
                var loginEntryText2: String? = null
                var couponPack: String? = null
                var recoPoint: String? = null
                var signUpBenefitText: String? = null
                var readEntity = true
                while (readEntity) {
                    // -1 ends reading and an index above 5 throws, so adding a field needs a new
                    // branch and a new bit.
                    when (val fieldIndex = composite.w(serialDesc)) {
                        -1 -> readEntity = false
                        0 -> {
                            signupEntryText = composite.y(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x1
                        }
                        1 -> {
                            loginEntryText1 = composite.y(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x2
                        }
                        2 -> {
                            loginEntryText2 = composite.y(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x4
                        }
                        3 -> {
                            couponPack = composite.y(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x8
                        }
                        4 -> {
                            recoPoint = composite.y(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x10
                        }
                        5 -> {
                            signUpBenefitText = composite.y(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x20
                        }
                        else -> throw jq.q_2(fieldIndex)
                    }
                }
                composite.a(serialDesc)
                return DataBean(
                    seenFields,
                    signupEntryText,
                    loginEntryText1,
                    loginEntryText2,
                    couponPack,
                    recoPoint,
                    signUpBenefitText,
                )
            }

            /**
             * Writes each field unless it holds the empty default and defaults are not to be encoded.
             */
            override fun serialize(encoder: mq.d_2, value: DataBean) {
                val localSerialDesc = descriptor
                val localOutput = encoder.c(localSerialDesc)

                // A field is left out only when it holds "" and the call on descriptor returns
                // false. In that case a key missing from the input also stays missing when the
                // value is written back.
                val shouldEmitField = localOutput.s(descriptor) || value.signupEntryText != ""
                if (shouldEmitField) {
                    localOutput.j(localSerialDesc, 0, value.signupEntryText)
                }

                val shouldEmitField2 = localOutput.s(descriptor) || value.loginEntryText1 != ""
                if (shouldEmitField2) {
                    localOutput.j(localSerialDesc, 1, value.loginEntryText1)
                }

                val shouldEmitField3 = localOutput.s(descriptor) || value.loginEntryText2 != ""
                if (shouldEmitField3) {
                    localOutput.j(localSerialDesc, 2, value.loginEntryText2)
                }

                val shouldEmitField4 = localOutput.s(descriptor) || value.couponPack != ""
                if (shouldEmitField4) {
                    localOutput.j(localSerialDesc, 3, value.couponPack)
                }

                val shouldEmitField5 = localOutput.s(descriptor) || value.recoPoint != ""
                if (shouldEmitField5) {
                    localOutput.j(localSerialDesc, 4, value.recoPoint)
                }

                val shouldEmitField6 = localOutput.s(descriptor) || value.signUpBenefitText != ""
                if (shouldEmitField6) {
                    localOutput.j(localSerialDesc, 5, value.signUpBenefitText)
                }
                localOutput.a(localSerialDesc)
            }
        }
    }
}
