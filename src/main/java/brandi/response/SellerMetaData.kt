package brandi.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseResponse
import app.model.ErrorDetail
import app.serial.Codec
import app.serial.SerializationHelper
import app.serial.Serializable2
import app.serial.UnknownFieldException
import app.serial2.ValueReader
import app.serial2.ValueWriter
import app.serialization.SerialDescriptor
import app.serializer.internal.EmptyTypeParametersSerializers
import app.serializer.internal.GeneratedSerializer
import app.serializer.internal.PluginGeneratedSerialDescriptor
import app.serializer.nullable

/**
 * Field indexes 0 (data) and 1 (meta) must match the element order in SellerMetaDescriptor and the
 * bits set in deserialize.
 */
object SellerMetaDataSerializer : GeneratedSerializer<SellerMetaData> {
    override fun serialize(encoder: ValueWriter, value: SellerMetaData) {
        val output = encoder.beginMessage(SellerMetaDescriptor)
        output.writeWithParser(SellerMetaDescriptor, 0, SellerEntity.Serializer, value.data)
        // meta is written even when null, because its element is not marked optional and decoding
        // requires it.
        output.writeNullableWithParser(SellerMetaDescriptor, 1, ErrorDetail.Serializer, value.meta)
        output.endMessage(SellerMetaDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = SellerMetaDescriptor
    override fun childSerializers(): Array<Codec<*>> =
        arrayOf(SellerEntity.Serializer, nullable(ErrorDetail.Serializer))

    override fun typeParametersSerializers(): Array<out Codec<*>> = EmptyTypeParametersSerializers

    override fun deserialize(decoder: ValueReader): SellerMetaData {
        val input = decoder.beginMessage(SellerMetaDescriptor)

        var seen1 = 0
        var data: SellerEntity? = null
        var meta: ErrorDetail? = null
        loop@ while (true) {
            // Each pass yields the index of the next field. -1 ends the message, and any index
            // other than 0 or 1 throws.
            when (val index = input.readFieldCount(SellerMetaDescriptor)) {
                -1 -> break@loop
                0 -> {
                    data = input.readWithParser(
                        descriptor = SellerMetaDescriptor,
                        index = 0,
                        parser = SellerEntity.Serializer,
                        oldValue = data
                    )
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    meta = input.readWithDefault(
                        descriptor = SellerMetaDescriptor,
                        index = 1,
                        parser = ErrorDetail.Serializer,
                        oldValue = meta
                    )
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.skipField(SellerMetaDescriptor)
        // seen1 is 3 only when both fields arrived. Any other value makes the constructor throw.
        return SellerMetaData(seen1, data, meta)
    }

}

/**
 * The false flag marks both fields as required, which is why the constructor checks for mask 3.
 */
private val SellerMetaDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.SellerMetaData",
    serializer = SellerMetaDataSerializer,
    fields = 2
).also { obj ->
    obj.addElement("data", false)
    obj.addElement("meta", false)
}

@Serializable2
data class SellerMetaData(
    val data: SellerEntity,
    override val meta: ErrorDetail?
) : BaseResponse, Parcelable {
    // Used by the serializer; seen1 has one bit for each decoded field.
    constructor(seen1: Int, data: SellerEntity?, meta: ErrorDetail?) : this(
        data = run {
            // Both fields must have been seen, meta included, even though meta may decode to null.
            // For example, seen1 = 1 fails here.
            if (3 != (seen1 and 3)) {
                SerializationHelper.throwMissingFieldException(seen1, 3, SellerMetaDescriptor)
            }
            // Reached only when bit 0x1 is set, so data was assigned by the decoder.
            data as SellerEntity
        },
        meta = meta
    )

    /**
     * The write order here must match the reads in createFromParcel: data is written inline, then
     * meta goes through writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerMetaData> = object : Parcelable.Creator<SellerMetaData> {
            override fun createFromParcel(parcel: Parcel): SellerMetaData {
                // Reads in the order writeToParcel wrote. data has no class header, so
                // SellerEntity.CREATOR reads it directly. readParcelable can return null for meta.
                return SellerMetaData(
                    SellerEntity.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(SellerMetaData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SellerMetaData?> {
                return arrayOfNulls(size)
            }
        }

        fun serializer(): Codec<SellerMetaData> = SellerMetaDataSerializer
    }
}
