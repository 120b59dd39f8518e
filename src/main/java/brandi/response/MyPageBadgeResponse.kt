/*
 * Wraps a BaseResponse around optional badge data (MyPageBadgeData) and an optional meta
 * ErrorDetail, which responseMeta returns. Both elements are optional and default to null, so an
 * empty object decodes to an instance with both fields null. The deserializer records the elements
 * it reads in fieldMask and hands the mask to the three-argument constructor. The serializer
 * leaves out null fields unless the format encodes defaults, so a default instance is written as
 * an empty object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = MyPageBadgeResponse.Serializer::class)
class MyPageBadgeResponse : BaseResponse {
    val data: MyPageBadgeData?
    override val meta: ErrorDetail?

    companion object {
    }

    /**
     * Both fields start as null, matching the serializer's defaults.
     */
    constructor() : super() {
        data = null
        meta = null
    }

    // Used by the serializer; each bit of seen marks a field read from the input.
    constructor(seen: Int, data: MyPageBadgeData?, meta: ErrorDetail?) : super() {
        // Bit 1 stands for data and bit 2 for meta. The decode locals start as null, so an unread
        // field comes out null whether or not its bit is checked.
        if ((seen and 1) == 0) this.data = null else this.data = data
        if ((seen and 2) == 0) this.meta = null else this.meta = meta
    }

    override fun responseMeta(): ErrorDetail? {
        return meta
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyPageBadgeResponse) return false
        if (data != other.data) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, when both fields are null the hash is 31 * 0 + 0 = 0.
        return 31 * (data?.hashCode() ?: 0) + (meta?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "MyPageBadgeResponse(data=$data, meta=$meta)"
    }

    object Serializer : GeneratedSerializer<MyPageBadgeResponse> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.MyPageBadgeResponse",
                Serializer,
                2
            ).apply {
                // true marks both elements optional, so input that lacks either one decodes
                // without error.
                addElement("data", true)
                addElement("meta", true)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                MyPageBadgeData.serializer().nullable,
                ErrorDetail.MetaSerializer.nullable
            )
        }

        override fun serialize(encoder: Encoder, value: MyPageBadgeResponse) {
            val desc = descriptor
            val stream = encoder.beginStructure(desc)
            // A null data is written only when the format encodes defaults.
            if (stream.shouldEncodeElementDefault(desc, 0) || value.data != null) {
                stream.encodeNullableSerializableElement(desc, 0, MyPageBadgeData.serializer(), value.data)
            }
            if (stream.shouldEncodeElementDefault(desc, 1) || value.meta != null) {
                stream.encodeNullableSerializableElement(desc, 1, ErrorDetail.MetaSerializer, value.meta)
            }
            stream.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): MyPageBadgeResponse {
            val desc = descriptor
            val stream = decoder.beginStructure(desc)
            var data: MyPageBadgeData? = null
            var meta: ErrorDetail? = null
            var needsMore = true
            var fieldMask = 0
            while (needsMore) {
                // A result of -1 ends the loop, and an index other than 0 or 1 throws
                // UnknownFieldException.
                val index = stream.decodeElementIndex(desc)
                if (index == -1) {
                    needsMore = false
                    continue
                }
                when (index) {
                    0 -> {
                        data = stream.decodeNullableSerializableElement(desc, 0, MyPageBadgeData.serializer(), data)
                        fieldMask = fieldMask or 1
                    }
                    1 -> {
                        meta = stream.decodeNullableSerializableElement(desc, 1, ErrorDetail.MetaSerializer, meta)
                        fieldMask = fieldMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            stream.endStructure(desc)
            // fieldMask tells the constructor which of data and meta were read from the input.
            val result = MyPageBadgeResponse(fieldMask, data, meta)
            return result
        }
    }
}
