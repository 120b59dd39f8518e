/*
 * Wraps a ReviewDatas payload and a nullable meta error detail into one response, with an explicit
 * kotlinx.serialization serializer for it. The serializer delegates data to the ReviewDatas
 * serializer and loops over element indices until the decoder returns -1. It then requires both
 * keys through a bitmask check. Serialization writes both elements every time, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Neither property has a default, and the descriptor marks both required, so neither key may be
 * missing from a payload.
 */
@Serializable(with = UsersReviewWriteIsFirstData.Companion.Serializer::class)
class UsersReviewWriteIsFirstData(
    val data: ReviewDatas,
    override val meta: ErrorDetail?
) :
    BaseResponse() {

    /**
     * Value equality over data and meta, which relies on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersReviewWriteIsFirstData) return false

        if (data != other.data) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * Folds with multiplier 31, counting a null meta as 0, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UsersReviewWriteIsFirstData(data=$data, meta=$meta)"
    }

    companion object {

        object Serializer : GeneratedSerializer<UsersReviewWriteIsFirstData> {

            /**
             * The element count 2 must equal the addElement calls, and false marks both elements
             * required.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewWriteIsFirstData",
                    this,
                    2
            ).apply {
                addElement("data", false)
                addElement("meta", false)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

            /**
             * Follows the indices: data is non-null and meta is nullable.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(
                        ReviewDatas.serializer(),
                        ErrorDetail.serializer().nullable
                )
            }

            /**
             * data and meta start null, and only the mask check after the loop guarantees that
             * both were decoded.
             */
            override fun deserialize(decoder: Decoder): UsersReviewWriteIsFirstData {
                val serialDescriptor: SerialDescriptor = descriptor
                val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)

                var seen = 0
                var data: ReviewDatas? = null
                var meta: ErrorDetail? = null
                var loopDecoding = true
                while (loopDecoding) {
                    val elementIndex: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
                    when (elementIndex) {
                        0 -> {
                            data = compositeDecoder.decodeSerializableElement(
                                    descriptor,
                                    0,
                                    ReviewDatas.serializer(),
                                    data
                            )
                            seen = seen or (1 shl 0)
                        }

                        1 -> {
                            // A JSON null for meta still sets bit 1, so the key's presence is what
                            // counts.
                            meta = compositeDecoder.decodeNullableSerializableElement(
                                    descriptor,
                                    1,
                                    ErrorDetail.serializer(),
                                    meta
                            )
                            seen = seen or (1 shl 1)
                        }

                        -1 -> loopDecoding = false
                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
                compositeDecoder.endStructure(serialDescriptor)
                // both "data" and "meta" are required
                if (3 != (seen and 3)) {
                    // Example: only "meta" present gives seen = 2, and 2 and 3 = 2 ≠ 3, so
                    // decoding fails with "data" reported as missing.
                    throwMissingFieldException(seen, 3, serialDescriptor)
                }
                // The cast cannot fail: reaching this line needs bit 0, and bit 0 is only set
                // after a non-null decode of data.
                return UsersReviewWriteIsFirstData(
                        data as ReviewDatas,
                        meta
                )
            }

            /**
             * Both elements are always handed to the encoder, matching the decoder's requirement
             * for both keys.
             */
            override fun serialize(encoder: Encoder, value: UsersReviewWriteIsFirstData) {
                val localData = value.data
                val localMeta = value.meta

                val serialDescriptor: SerialDescriptor = descriptor
                val compositeOut: CompositeEncoder = encoder.beginStructure(serialDescriptor)
                compositeOut.encodeSerializableElement(
                        descriptor,
                        0,
                        ReviewDatas.serializer(),
                        localData
                )
                compositeOut.encodeNullableSerializableElement(descriptor, 1, ErrorDetail.serializer(), localMeta)
                compositeOut.endStructure(serialDescriptor)
            }
        }
    }
}
