/*
 * Carries three optional string keys, "type", "value" and "name", that can be decoded and encoded
 * with kotlinx.serialization and passed between Android components as a Parcelable.
 * LinkBeanSerializer accepts the keys in any order and records each one it sees in a bitmask. It
 * then builds the object through a secondary constructor that nulls every field whose bit is
 * clear. Encoding skips null fields unless the format encodes defaults. The Parcelable side writes
 * and reads the three strings in the fixed order type, value, name.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = LinkBean.LinkBeanSerializer::class)
data class LinkBean(
        val type: String? = null,

        val value: String? = null,

        val name: String? = null
) : Parcelable {

    // Used by the serializer: bits of seen mark the fields that were present in the input.
    constructor(type: String?, seen: Int, value: String?, name: String?) : this(
        if ((seen and 0x1) == 0) null else type,
        if ((seen and 0x2) == 0) null else value,
        if ((seen and 0x4) == 0) null else name
    )

    /**
     * Returns 0, which declares that the parceled content holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the three reads in CREATOR.createFromParcel. writeString
     * accepts null, so null fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(value)
            writeString(name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinkBean> = object : Parcelable.Creator<LinkBean> {

            // Reads in the same order as writeToParcel: type, value, name. Three String? arguments
            // resolve to the primary constructor. The mask-taking constructor is set apart by its
            // Int second parameter.
            override fun createFromParcel(parcel: Parcel): LinkBean {
                return LinkBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LinkBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    @OptIn(InternalSerializationApi::class)
    object LinkBeanSerializer : GeneratedSerializer<LinkBean> {
        /**
         * All three elements are registered as optional (true) with index 0 for type, 1 for value
         * and 2 for name. childSerializers and the when branches in deserialize use the same
         * order.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.MainHomeData.DataBean.ZoningBean.LinkBean", // ktlint-disable max-line-length
                this,
                3
            ).apply {
                addElement("type", true)
                addElement("value", true)
                addElement("name", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            val named = StringSerializer.nullable
            val named2 = StringSerializer.nullable
            return arrayOf(named, named2, StringSerializer.nullable)
        }

        override fun deserialize(decoder: Decoder): LinkBean {
            val desc = descriptor
            val inp = decoder.beginStructure(desc)
            var type: String? = null
            var value: String? = null
            var name: String? = null
            var seen = 0
            var continueLoop = true
            // Reads element indexes until -1 marks the end. An index above 2 raises
            // UnknownFieldException.
            while (continueLoop) {
                when (val index = inp.decodeElementIndex(desc)) {
                    -1 -> continueLoop = false
                    0 -> {
                        type = inp.decodeNullableSerializableElement(desc, 0, StringSerializer, type)
                        // Bits 0x1, 0x2 and 0x4 mark type, value and name as seen. A key sent as
                        // an explicit null also sets its bit but stores null.
                        seen = seen or 0x1
                    }
                    1 -> {
                        value = inp.decodeNullableSerializableElement(desc, 1, StringSerializer, value)
                        seen = seen or 0x2
                    }
                    2 -> {
                        name = inp.decodeNullableSerializableElement(desc, 2, StringSerializer, name)
                        seen = seen or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }

            }
            // Example: input with only "type" and "name" gives seen 0x5, so the constructor forces
            // value to null and keeps the other two.
            val linkBean = LinkBean(type, seen, value, name)
            inp.endStructure(desc)
            return linkBean
        }

        override fun serialize(encoder: Encoder, value: LinkBean) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // Each key is written only when it is non-null or when the format asks for defaults. A
            // LinkBean whose fields are all null therefore encodes as an empty structure.
            if (output.shouldEncodeElementDefault(desc, 0) || value.type != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.type)
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.value != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.value)
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.name != null) {
                     output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.name)
            }
            output.endStructure(desc)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
