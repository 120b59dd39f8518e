/*
 * Converts a sign-up and login text response to and from kotlinx.serialization formats, using
 * hand-written serializers for the outer response and for its nested DataBean. Decoding goes
 * through SignupLoginTextDataSerializer.deserialize. It hands the data element to
 * DataBeanSerializer and the meta element to ErrorDetail.MetaSerializer, and it records which
 * elements appeared in a bitmask. The secondary constructors then use that bitmask to reject
 * missing keys or to fill in defaults. The outer object needs both keys present, even when their
 * values are null, while each DataBean string is optional and falls back to "". Encoding walks the
 * same element indices in order: 0 and 1 outside, 0 through 5 inside.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The with argument ties this class to the nested serializer object, so any lookup of its
 * serializer returns SignupLoginTextDataSerializer.
 */
@Serializable(with = SignupLoginTextData.SignupLoginTextDataSerializer::class)
data class SignupLoginTextData(
    val data: SignupLoginTextData.DataBean?,
    override val meta: ErrorDetail?,
) : BaseResponse() {
    /**
     * Used by the serializer; both fields are required, so a missing bit in [seenFields] fails.
     */
    constructor(seenFields: Int, data: DataBean?, meta: ErrorDetail?) : this(data, meta) {
        // Mask 3 covers bit 0x1 (data) and bit 0x2 (meta). For example, input with only a data key
        // gives seenFields 1, and 1 and 3 is 1, not 3, so it throws. Input with "meta": null still
        // sets bit 0x2 and passes.
        if (3 != (seenFields and 3)) {
            throwMissingFieldException(seenFields, 3, SignupLoginTextDataSerializer.descriptor)
        }
    }

    /**
     * The companion is empty and declares no members of its own.
     */
    companion object Companion {
    }

    /**
     * The element indices 0 and 1 used in deserialize and serialize must match the order of
     * addElement calls and of childSerializers, because formats resolve names and child
     * serializers by that index.
     */
    object SignupLoginTextDataSerializer : GeneratedSerializer<SignupLoginTextData> {
        /**
         * The second argument links the descriptor back to this serializer, and 2 is the number of
         * elements that follow.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.SignupLoginTextData",
                this,
                2
            ).apply {
                // Passing false marks the element as not optional, which is why a missing data key
                // is reported by the constructor check.
                addElement("data", false)
                addElement("meta", false)
            }

        /**
         * The class has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

        /**
         * Serializers of the fields, in element order.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(
                DataBean.DataBeanSerializer.nullable,
                ErrorDetail.MetaSerializer.nullable,
            )

        /**
         * Reads the fields in any order until the end of the structure.
         */
        override fun deserialize(decoder: Decoder): SignupLoginTextData {
            // The descriptor is read once and reused for every call on the decoder, so each call
            // sees the same element layout.
            val serialDesc = descriptor
            val composite = decoder.beginStructure(serialDesc)
            // Each element index sets its own bit: data is 0x1 and meta is 0x2.
            var seenFields = 0
            var data: DataBean? = null
            var meta: ErrorDetail? = null
            var readEntity = true
            while (readEntity) {
                // decodeElementIndex returns -1 once the structure has no more elements. An index
                // the descriptor does not know goes to the else branch and throws.
                when (val fieldIndex = composite.decodeElementIndex(serialDesc)) {
                    -1 -> readEntity = false
                    0 -> {
                        // Nullable decoding turns an explicit null into null but still counts the
                        // key as present. The current value is passed in as the previous value, so
                        // a repeated key goes through the same call again.
                        data = composite.decodeNullableSerializableElement(serialDesc, fieldIndex, DataBean.DataBeanSerializer, data)
                        seenFields = seenFields or 0x1
                    }
                    1 -> {
                        // This branch mirrors the data branch, using ErrorDetail.MetaSerializer
                        // for the meta block.
                        meta = composite.decodeNullableSerializableElement(serialDesc, fieldIndex, ErrorDetail.MetaSerializer, meta)
                        seenFields = seenFields or 0x2
                    }
                    else -> throw UnknownFieldException(fieldIndex)
                }
            }
            // endStructure runs before the object is built, so a format can finish consuming the
            // input even when the constructor then throws for a missing key.
            composite.endStructure(serialDesc)
            // The bitmask goes to the validating constructor, not to the primary one, so the
            // required-field check always runs on decoded input.
            return SignupLoginTextData(
                seenFields,
                data,
                meta,
            )
        }

        /**
         * Writes both fields, null or not.
         */
        override fun serialize(encoder: Encoder, value: SignupLoginTextData) {
            val localSerialDesc = descriptor
            val localOutput = encoder.beginStructure(localSerialDesc)
            // Both elements are written unconditionally, null included. Output from serialize
            // therefore always carries both bits when it is read back.
            localOutput.encodeNullableSerializableElement(localSerialDesc, 0, DataBean.DataBeanSerializer, value.data)
            localOutput.encodeNullableSerializableElement(localSerialDesc, 1, ErrorDetail.MetaSerializer, value.meta)
            localOutput.endStructure(localSerialDesc)
        }
    }

    /**
     * All six strings default to "", so a DataBean can be built from an empty object or from any
     * subset of its keys.
     */
    @Serializable(with = SignupLoginTextData.DataBean.DataBeanSerializer::class)
    data class DataBean(
        @JvmField val signupEntryText: String = "",
        val loginEntryText1: String = "",
        @JvmField val loginEntryText2: String = "",
        @JvmField val couponPack: String = "",
        @JvmField val recoPoint: String = "",
        @JvmField val signUpBenefitText: String = "",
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

        /**
         * The companion is empty and adds nothing to the serializer lookup done through the
         * annotation.
         */
        companion object Companion {
        }

        /**
         * Same pattern as the outer serializer, but with six optional string elements and no
         * required check.
         */
        object DataBeanSerializer : GeneratedSerializer<DataBean> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.SignupLoginTextData.DataBean",
                    this,
                    6
                ).apply {
                    // Passing true marks each element optional, so a missing key is allowed. Note
                    // that the serial names are snake_case and differ from the property names.
                    addElement("signup_entry_text", true)
                    addElement("login_entry_text_1", true)
                    addElement("login_entry_text_2", true)
                    addElement("coupon_pack", true)
                    addElement("reco_point", true)
                    addElement("sign_up_benefit_text", true)
                }

            /**
             * The class has no type parameters.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

            /**
             * Serializers of the fields, in element order.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                // One string serializer is reused for all six slots, because every element is a
                // non-null String.
                val stringSerializer = StringSerializer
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
            override fun deserialize(decoder: Decoder): DataBean {
                val serialDesc = descriptor
                val composite = decoder.beginStructure(serialDesc)
                // Bits 0x1 through 0x20 follow indices 0 through 5, doubling at each step: 0x4 is
                // index 2 and 0x20 is index 5.
                var seenFields = 0
                var signupEntryText: String? = null
                var loginEntryText1: String? = null
                var loginEntryText2: String? = null
                var couponPack: String? = null
                var recoPoint: String? = null
                var signUpBenefitText: String? = null
                var readEntity = true
                while (readEntity) {
                    when (val fieldIndex = composite.decodeElementIndex(serialDesc)) {
                        -1 -> readEntity = false
                        0 -> {
                            // decodeStringElement returns a non-null String. So a variable whose
                            // bit is set is never null, which is what the !! calls in the
                            // secondary constructor depend on.
                            signupEntryText = composite.decodeStringElement(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x1
                        }
                        1 -> {
                            loginEntryText1 = composite.decodeStringElement(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x2
                        }
                        2 -> {
                            loginEntryText2 = composite.decodeStringElement(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x4
                        }
                        3 -> {
                            couponPack = composite.decodeStringElement(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x8
                        }
                        4 -> {
                            recoPoint = composite.decodeStringElement(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x10
                        }
                        5 -> {
                            signUpBenefitText = composite.decodeStringElement(serialDesc, fieldIndex)
                            seenFields = seenFields or 0x20
                        }
                        else -> throw UnknownFieldException(fieldIndex)
                    }
                }
                composite.endStructure(serialDesc)
                // For example, input holding only coupon_pack yields seenFields 0x8. The
                // constructor then takes couponPack and substitutes "" for the other five fields.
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
            override fun serialize(encoder: Encoder, value: DataBean) {
                val localSerialDesc = descriptor
                val localOutput = encoder.beginStructure(localSerialDesc)

                // An element is written when the format asks for defaults to be encoded, or when
                // the value differs from the "" default. A field left at "" can therefore be
                // omitted, and decoding restores the same "" through the constructor.
                val shouldEmitField = localOutput.shouldEncodeElementDefault(descriptor, 0) || value.signupEntryText != ""
                if (shouldEmitField) {
                    localOutput.encodeStringElement(localSerialDesc, 0, value.signupEntryText)
                }

                // Same rule for index 1, loginEntryText1.
                val shouldEmitField2 = localOutput.shouldEncodeElementDefault(descriptor, 1) || value.loginEntryText1 != ""
                if (shouldEmitField2) {
                    localOutput.encodeStringElement(localSerialDesc, 1, value.loginEntryText1)
                }

                // Same rule for index 2, loginEntryText2.
                val shouldEmitField3 = localOutput.shouldEncodeElementDefault(descriptor, 2) || value.loginEntryText2 != ""
                if (shouldEmitField3) {
                    localOutput.encodeStringElement(localSerialDesc, 2, value.loginEntryText2)
                }

                // Same rule for index 3, couponPack.
                val shouldEmitField4 = localOutput.shouldEncodeElementDefault(descriptor, 3) || value.couponPack != ""
                if (shouldEmitField4) {
                    localOutput.encodeStringElement(localSerialDesc, 3, value.couponPack)
                }

                // Same rule for index 4, recoPoint.
                val shouldEmitField5 = localOutput.shouldEncodeElementDefault(descriptor, 4) || value.recoPoint != ""
                if (shouldEmitField5) {
                    localOutput.encodeStringElement(localSerialDesc, 4, value.recoPoint)
                }

                // Same rule for index 5, signUpBenefitText, the last element in descriptor order.
                val shouldEmitField6 = localOutput.shouldEncodeElementDefault(descriptor, 5) || value.signUpBenefitText != ""
                if (shouldEmitField6) {
                    localOutput.encodeStringElement(localSerialDesc, 5, value.signUpBenefitText)
                }
                // The structure is closed only after all six checks, so skipped elements leave no
                // gap the format must fill.
                localOutput.endStructure(localSerialDesc)
            }
        }
    }
}
