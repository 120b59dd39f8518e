/*
 * Serializes a list of user reviews plus nullable error metadata, both of which are required in
 * the payload. serialize always writes the list and then meta, taking the list serializer from
 * slot 0 of the companion's dataSerializers. deserialize collects both values into locals, sets
 * one seen1 bit per key, and passes the mask with meta before data to the secondary constructor.
 * That constructor throws a missing-field error unless both keys arrived.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object UsersReviewsDataSerializer : GeneratedSerializer<UsersReviewsData> {
    override fun serialize(encoder: Encoder, value: UsersReviewsData) {
        val output = encoder.beginStructure(UsersReviewsDataDescriptor)
        // The list is always written, even when empty, because the descriptor marks data required.
        // meta follows, as an explicit null when absent.
        output.encodeSerializableElement(UsersReviewsDataDescriptor, 0, UsersReviewsData.dataSerializers[0] as KSerializer<List<UsersReviewsIsFirstData.DataBean.ReviewsBean>>, value.data)
        output.encodeNullableSerializableElement(UsersReviewsDataDescriptor, 1, ErrorDetail.MetaSerializer, value.meta)
        output.endStructure(UsersReviewsDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = UsersReviewsDataDescriptor
    /**
     * The order matches the descriptor, with the review list at 0 and nullable meta at 1. The !!
     * assumes slot 0 is set, which the companion does when it is initialized.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UsersReviewsData.dataSerializers[0]!!, ErrorDetail.MetaSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): UsersReviewsData {
        val dataSerial0 = UsersReviewsData.dataSerializers
        val input = decoder.beginStructure(UsersReviewsDataDescriptor)

        // Bit 0x1 means data was read and 0x2 means meta, so a complete payload ends with seen1 =
        // 3.
        var seen1 = 0
        var data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>? = null
        var meta: ErrorDetail? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor = UsersReviewsDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    data = input.decodeSerializableElement(
                        descriptor = UsersReviewsDataDescriptor,
                        index = 0,
                        deserializer = dataSerial0[0] as KSerializer<List<UsersReviewsIsFirstData.DataBean.ReviewsBean>>,
                        previousValue = data
                    ) as List<UsersReviewsIsFirstData.DataBean.ReviewsBean>
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    meta = input.decodeNullableSerializableElement(
                        descriptor = UsersReviewsDataDescriptor,
                        index = 1,
                        deserializer = ErrorDetail.MetaSerializer,
                        previousValue = meta
                    )
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(UsersReviewsDataDescriptor)
        // The argument order is seen1, meta, data, which matches the secondary constructor rather
        // than the primary one, since the primary one takes data first.
        return UsersReviewsData(seen1, meta, data)
    }

}

/**
 * Both elements are flagged required (false), and the secondary constructor enforces this through
 * the 3 mask.
 */
private val UsersReviewsDataDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsData",
    generatedSerializer = UsersReviewsDataSerializer,
    elementsCount = 2
).also { descriptor ->
    descriptor.addElement("data", false)
    descriptor.addElement("meta", false)
}

@Serializable(with = UsersReviewsDataSerializer::class)
data class UsersReviewsData(
    val data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>,
    override val meta: ErrorDetail?
) : BaseResponse() {
    // Used by the serializer; seen1 has one bit for each decoded field.
    constructor(
        seen1: Int,
        meta: ErrorDetail?,
        data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>?
    ) : this(
        data = kotlin.run {
            // Both bits must be set. A payload with only data yields seen1 = 1, and since 1 and 3
            // = 1 is not 3, throwMissingFieldException is called.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, UsersReviewsDataDescriptor)
            }
            // This line is reached only with bit 0x1 set, so data holds the list decoded at index
            // 0.
            data as List<UsersReviewsIsFirstData.DataBean.ReviewsBean>
        },
        meta = meta
    )

    companion object {
        // Indexed by field position. Slot 0 is data's list serializer. Slot 1 (meta) is null
        // because meta uses ErrorDetail.MetaSerializer directly.
        @JvmField
        val dataSerializers: Array<KSerializer<*>?> =
            arrayOf<KSerializer<*>?>(ArrayListSerializer(UsersReviewsIsFirstData.DataBean.ReviewsBean.serializer()), null)

    }
}
