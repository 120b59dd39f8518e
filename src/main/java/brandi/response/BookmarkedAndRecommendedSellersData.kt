/*
 * Converts a response that holds an optional seller bean and optional error metadata to and from a
 * serial format, using a GeneratedSerializer paired with a private descriptor that lists data and
 * then meta. serialize follows the descriptor's element order and skips a null field unless the
 * encoder asks for defaults. deserialize fills locals, records in seen1 which keys arrived, and
 * passes that mask to the class's bit-checking constructor. Both elements are marked optional, so
 * a missing key leaves the field null instead of failing.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

object BookmarkedAndRecommendedSellersDataSerializer : GeneratedSerializer<BookmarkedAndRecommendedSellersData> {
    override fun serialize(encoder: Encoder, value: BookmarkedAndRecommendedSellersData) {
        val meta = value.meta
        val data = value.data
        val output = encoder.beginStructure(BookmarkedAndRecommendedSellersDataDescriptor)
        // A null data is left out of the output by default. It is written as an explicit null only
        // when shouldEncodeElementDefault returns true for index 0, which fits the optional flag
        // set on the descriptor.
        if (output.shouldEncodeElementDefault(BookmarkedAndRecommendedSellersDataDescriptor, 0) || data != null) {
            output.encodeNullableSerializableElement(
                BookmarkedAndRecommendedSellersDataDescriptor,
                0,
                BookmarkedAndRecommendedSellersBean.BookmarkedAndRecommendedSellersBeanSerializer,
                data
            )
        }
        if (output.shouldEncodeElementDefault(BookmarkedAndRecommendedSellersDataDescriptor, 1) || meta != null) {
            output.encodeNullableSerializableElement(
                BookmarkedAndRecommendedSellersDataDescriptor,
                1,
                ErrorDetail.MetaSerializer,
                meta
            )
        }
        output.endStructure(BookmarkedAndRecommendedSellersDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = BookmarkedAndRecommendedSellersDataDescriptor
    /**
     * These are the element serializers in descriptor index order. Both are wrapped in nullable,
     * so null values are accepted at index 0 and index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BookmarkedAndRecommendedSellersBean.BookmarkedAndRecommendedSellersBeanSerializer.nullable,
        ErrorDetail.MetaSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): BookmarkedAndRecommendedSellersData {
        val input = decoder.beginStructure(BookmarkedAndRecommendedSellersDataDescriptor)

        // Bit 0x1 marks data as read and 0x2 marks meta; for example, input with only a meta key
        // ends with seen1 = 0x2.
        var seen1 = 0
        var data: BookmarkedAndRecommendedSellersBean? = null
        var meta: ErrorDetail? = null
        loop@ while (true) {
            // decodeElementIndex returns -1 once the structure has no more keys, and any index
            // beyond the two declared elements throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor = BookmarkedAndRecommendedSellersDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    data = input.decodeNullableSerializableElement(
                        descriptor = BookmarkedAndRecommendedSellersDataDescriptor,
                        index = 0,
                        deserializer = BookmarkedAndRecommendedSellersBean.BookmarkedAndRecommendedSellersBeanSerializer,
                        previousValue = data
                    )
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    meta = input.decodeNullableSerializableElement(
                        descriptor = BookmarkedAndRecommendedSellersDataDescriptor,
                        index = 1,
                        deserializer = ErrorDetail.MetaSerializer,
                        previousValue = meta
                    )
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(BookmarkedAndRecommendedSellersDataDescriptor)
        return BookmarkedAndRecommendedSellersData(
            seen1,
            data,
            meta
        )
    }

}

/**
 * The element order here sets indices 0 and 1, which the serializer uses throughout. The true flag
 * marks each element as optional, so a missing key is not reported as missing.
 */
private val BookmarkedAndRecommendedSellersDataDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkedAndRecommendedSellersData",
    generatedSerializer = BookmarkedAndRecommendedSellersDataSerializer,
    elementsCount = 2
).also { descriptor ->
    descriptor.addElement("data", true)
    descriptor.addElement("meta", true)
}

@Serializable(with = BookmarkedAndRecommendedSellersDataSerializer::class)
data class BookmarkedAndRecommendedSellersData(
    val data: BookmarkedAndRecommendedSellersBean?,
    override val meta: ErrorDetail?
) : BaseResponse() {
    /**
     * The no-argument constructor gives an instance with both fields null.
     */
    constructor() : this(data = null, meta = null)

    // Used by the serializer; fields whose bit in seen1 is unset stay null.
    constructor(seen1: Int, data: BookmarkedAndRecommendedSellersBean?, meta: ErrorDetail?) : this(
        data = if ((seen1 and 1) == 0) null else data,
        meta = if ((seen1 and 2) == 0) null else meta
    )

    companion object {
    }
}
