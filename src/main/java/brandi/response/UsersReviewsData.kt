package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import app.serial.Codec
import app.serial.SerializationHelper
import app.serial.Serializable2
import app.serial.UnknownFieldException
import app.serial2.ValueReader
import app.serial2.ValueWriter
import app.serialization.SerialDescriptor
import app.serializer.internal.ArrayListSerializer
import app.serializer.internal.EmptyTypeParametersSerializers
import app.serializer.internal.GeneratedSerializer
import app.serializer.internal.PluginGeneratedSerialDescriptor
import app.serializer.nullable

object UsersReviewsDataSerializer : GeneratedSerializer<UsersReviewsData> {
    override fun serialize(encoder: ValueWriter, value: UsersReviewsData) {
        val output = encoder.beginMessage(UsersReviewsDataDescriptor)
        // Slot 0 of dataSerializers holds the list serializer for data. Slot 1 is null and is
        // never read.
        output.writeWithParser(UsersReviewsDataDescriptor, 0, UsersReviewsData.dataSerializers[0], value.data)
        output.writeNullableWithParser(UsersReviewsDataDescriptor, 1, ErrorDetail.Serializer, value.meta)
        output.endMessage(UsersReviewsDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = UsersReviewsDataDescriptor
    override fun childSerializers(): Array<Codec<*>> =
        arrayOf(UsersReviewsData.dataSerializers[0], nullable(ErrorDetail.Serializer))

    override fun typeParametersSerializers(): Array<out Codec<*>> = EmptyTypeParametersSerializers

    override fun deserialize(decoder: ValueReader): UsersReviewsData {
        val dataSerial0 = UsersReviewsData.dataSerializers
        val input = decoder.beginMessage(UsersReviewsDataDescriptor)

        var seen1 = 0
        var data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>? = null
        var meta: ErrorDetail? = null
        loop@ while (true) {
            when (val index = input.readFieldCount(descriptor = UsersReviewsDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    // The cast is unchecked. Element types come from the list serializer in
                    // dataSerializers[0].
                    data = input.readWithParser(
                        descriptor = UsersReviewsDataDescriptor,
                        index = 0,
                        parser = dataSerial0[0],
                        oldValue = data
                    ) as List<UsersReviewsIsFirstData.DataBean.ReviewsBean>
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    meta = input.readWithDefault(
                        descriptor = UsersReviewsDataDescriptor,
                        index = 1,
                        parser = ErrorDetail.Serializer,
                        oldValue = meta
                    )
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.skipField(UsersReviewsDataDescriptor)
        // Arguments go as (seen1, meta, data), matching the secondary constructor rather than the
        // primary's order.
        return UsersReviewsData(seen1, meta, data)
    }

}

/**
 * Both elements are flagged required, so decoding fails unless data and meta are both present.
 */
private val UsersReviewsDataDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.UsersReviewsData",
    serializer = UsersReviewsDataSerializer,
    fields = 2
).also { obj ->
    obj.addElement("data", false)
    obj.addElement("meta", false)
}

@Serializable2
data class UsersReviewsData(
    val data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>,
    override val meta: ErrorDetail?
) : BaseResponse {
    // Used by the serializer; seen1 has one bit for each decoded field.
    constructor(
        seen1: Int,
        meta: ErrorDetail?,
        data: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>?
    ) : this(
        data = run {
            // Mask 3 covers data (0x1) and meta (0x2). A message with only data gives seen1 = 1
            // and throws.
            if (3 != (seen1 and 3)) {
                SerializationHelper.throwMissingFieldException(seen1, 3, UsersReviewsDataDescriptor)
            }
            data as List<UsersReviewsIsFirstData.DataBean.ReviewsBean>
        },
        meta = meta
    )

    companion object {
        // Indexed by field position. Slot 0 is data's list serializer. Slot 1 (meta) is null
        // because meta uses ErrorDetail.Serializer directly.
        @JvmField
        val dataSerializers: Array<Codec<*>?> =
            arrayOf<Codec<*>?>(ArrayListSerializer(UsersReviewsIsFirstData.DataBean.ReviewsBean.Serializer), null)

        fun serializer(): Codec<UsersReviewsData> = UsersReviewsDataSerializer
    }
}
