/*
 * Wraps a notice detail payload and its meta block as a BaseResponse that kotlinx.serialization
 * can read and write. The nested Serializer declares two optional elements, data at index 0 and
 * meta at index 1, and uses those indices consistently in childSerializers, deserialize and
 * serialize. Decoding collects both values in any key order and builds the response at
 * DECODE_DONE. Encoding skips a null element unless the format encodes defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * meta overrides the BaseResponse member, so code holding a BaseResponse sees the decoded meta.
 */
data class UserNoticeDetailResponse(
    val data: UserNoticeDetail? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {
    override fun toString(): String {
        return "UserNoticeDetailResponse(data=$data, meta=$meta)"
    }

    companion object {

        fun serializer(): KSerializer<UserNoticeDetailResponse> = Serializer

        // Both elements are optional; nulls are only written when defaults are encoded.
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        object Serializer : GeneratedSerializer<UserNoticeDetailResponse> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.UserNoticeDetailResponse",this, 2).apply {
                    addElement("data", isOptional = true)
                    addElement("meta", isOptional = true)
                }

            /**
             * The order must match the addElement order; both entries are nullable because both
             * properties default to null.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                UserNoticeDetail.serializer().nullable,
                ErrorDetail.serializer().nullable,
            )

            override fun deserialize(decoder: Decoder): UserNoticeDetailResponse {
                val desc = descriptor

                decoder.beginStructure(desc).apply {
                    // A key missing from the input leaves its local null, which matches the
                    // constructor default.
                    var data: UserNoticeDetail? = null
                    var meta: ErrorDetail? = null

                    var complete = true
                    while (complete) {
                        // Any index other than 0, 1 or DECODE_DONE throws SerializationException;
                        // a repeated key is reassigned from its later occurrence.
                        when (val index = decodeElementIndex(desc)) {
                            0 -> data = decodeNullableSerializableElement(desc, 0, UserNoticeDetail.serializer(), data)
                            1 -> meta = decodeNullableSerializableElement(desc, 1, ErrorDetail.serializer(), meta)
                            CompositeDecoder.DECODE_DONE -> complete = false
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }

                    // Closes the structure before the response is built.
                    endStructure(desc)

                    return UserNoticeDetailResponse(
                        data = data,
                        meta = meta,
                    )
                }
            }

            /**
             * Only data and meta pass through this serializer. With default Json settings,
             * UserNoticeDetailResponse(data = d) encodes just the data key.
             */
            override fun serialize(encoder: Encoder, value: UserNoticeDetailResponse) {
                val desc = descriptor
                encoder.beginStructure(desc).apply {
                    if(shouldEncodeElementDefault(desc, 0) || value.data != null) encodeNullableSerializableElement(desc, 0,UserNoticeDetail.serializer(), value.data)
                    if(shouldEncodeElementDefault(desc, 1) || value.meta != null) encodeNullableSerializableElement(desc, 1,ErrorDetail.serializer(), value.meta)
                    endStructure(desc)
                }
            }

            /**
             * Empty because the class has no type parameters.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                emptyArray()
        }
    }
}
