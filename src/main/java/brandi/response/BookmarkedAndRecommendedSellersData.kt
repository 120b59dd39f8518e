package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import app.serial.Codec
import app.serial.Serializable2
import app.serial2.ValueReader
import app.serial2.ValueWriter
import app.serialization.SerialDescriptor
import app.serializer.internal.EmptyTypeParametersSerializers
import app.serializer.internal.GeneratedSerializer
import app.serializer.internal.PluginGeneratedSerialDescriptor
import app.serializer.nullable
import app.serial.UnknownFieldException

object BookmarkedAndRecommendedSellersDataSerializer : GeneratedSerializer<BookmarkedAndRecommendedSellersData> {
    override fun serialize(encoder: ValueWriter, value: BookmarkedAndRecommendedSellersData) {
        val meta = value.meta
        val data = value.data
        val output = encoder.beginMessage(BookmarkedAndRecommendedSellersDataDescriptor)
        // A null data is left out of the message unless the encoder asks for default values to be
        // written.
        if (output.shouldWriteDefault(BookmarkedAndRecommendedSellersDataDescriptor) || data != null) {
            output.writeNullableWithParser(
                BookmarkedAndRecommendedSellersDataDescriptor,
                0,
                BookmarkedAndRecommendedSellersBean.Serializer,
                data
            )
        }
        // The same rule applies to meta: it is omitted when null unless defaults are requested.
        if (output.shouldWriteDefault(BookmarkedAndRecommendedSellersDataDescriptor) || meta != null) {
            output.writeNullableWithParser(
                BookmarkedAndRecommendedSellersDataDescriptor,
                1,
                ErrorDetail.Serializer,
                meta
            )
        }
        output.endMessage(BookmarkedAndRecommendedSellersDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = BookmarkedAndRecommendedSellersDataDescriptor
    /**
     * Both children are nullable, matching the optional flags in the descriptor.
     */
    override fun childSerializers(): Array<Codec<*>> = arrayOf(
        nullable(BookmarkedAndRecommendedSellersBean.Serializer),
        nullable(ErrorDetail.Serializer)
    )

    override fun typeParametersSerializers(): Array<out Codec<*>> = EmptyTypeParametersSerializers

    override fun deserialize(decoder: ValueReader): BookmarkedAndRecommendedSellersData {
        val input = decoder.beginMessage(BookmarkedAndRecommendedSellersDataDescriptor)

        var seen1 = 0
        var data: BookmarkedAndRecommendedSellersBean? = null
        var meta: ErrorDetail? = null
        loop@ while (true) {
            when (val index = input.readFieldCount(descriptor = BookmarkedAndRecommendedSellersDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    data = input.readWithDefault(
                        descriptor = BookmarkedAndRecommendedSellersDataDescriptor,
                        index = 0,
                        parser = BookmarkedAndRecommendedSellersBean.Serializer,
                        oldValue = data
                    )
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    meta = input.readWithDefault(
                        descriptor = BookmarkedAndRecommendedSellersDataDescriptor,
                        index = 1,
                        parser = ErrorDetail.Serializer,
                        oldValue = meta
                    )
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.skipField(BookmarkedAndRecommendedSellersDataDescriptor)
        // Fields missing from the input leave their bit unset, and the constructor turns those
        // into null. For example, seen1 = 2 keeps meta and drops data.
        return BookmarkedAndRecommendedSellersData(
            seen1,
            data,
            meta
        )
    }

}

/**
 * Both elements are flagged optional, so an empty message decodes to data = null and meta = null.
 */
private val BookmarkedAndRecommendedSellersDataDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkedAndRecommendedSellersData",
    serializer = BookmarkedAndRecommendedSellersDataSerializer,
    fields = 2
).also { obj ->
    obj.addElement("data", true)
    obj.addElement("meta", true)
}

@Serializable2
data class BookmarkedAndRecommendedSellersData(
    val data: BookmarkedAndRecommendedSellersBean?,
    override val meta: ErrorDetail?
) : BaseResponse {
    /**
     * Gives the same value the serializer builds from a message with neither field present.
     */
    constructor() : this(data = null, meta = null)

    // Used by the serializer; fields whose bit in seen1 is unset stay null.
    constructor(seen1: Int, data: BookmarkedAndRecommendedSellersBean?, meta: ErrorDetail?) : this(
        data = if ((seen1 and 1) == 0) null else data,
        meta = if ((seen1 and 2) == 0) null else meta
    )

    companion object {
        fun serializer(): Codec<BookmarkedAndRecommendedSellersData> =
            BookmarkedAndRecommendedSellersDataSerializer
    }
}
