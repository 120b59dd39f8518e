package brandi.response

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
import app.serializer.internal.ArrayListSerializer
import app.serializer.internal.EmptyTypeParametersSerializers
import app.serializer.internal.GeneratedSerializer
import app.serializer.internal.PluginGeneratedSerialDescriptor
import app.serializer.internal.StringSerializer
import app.serializer.nullable
import kotlinx.parcelize.Parcelize

/**
 * Here meta is at index 0 and data at index 1. dataSerializers, the descriptor and the seen1 bits
 * all follow this order.
 */
object CouponShopBrandsDataSerializer : GeneratedSerializer<CouponShopBrandsData> {
    override fun serialize(encoder: ValueWriter, value: CouponShopBrandsData) {
        val output = encoder.beginMessage(CouponShopBrandsDataDescriptor)
        val dataSerial0 = CouponShopBrandsData.dataSerializers
        val meta = value.meta
        val data = value.data
        // meta is always written, null included, because decoding requires it.
        output.writeNullableWithParser(CouponShopBrandsDataDescriptor, 0, ErrorDetail.Serializer, meta)
        // An empty data list is omitted unless the encoder asks for defaults. Decoding restores it
        // as emptyList(), so the round trip keeps the value.
        if (output.shouldWriteDefault(CouponShopBrandsDataDescriptor) ||
            data != emptyList<CouponShopBrandsData.DataBean>()
        ) {
            // dataSerial0[1] is the DataBean list serializer. Slot 0 is null.
            output.writeWithParser(CouponShopBrandsDataDescriptor, 1, dataSerial0[1], data)
        }
        output.endMessage(CouponShopBrandsDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = CouponShopBrandsDataDescriptor
    override fun childSerializers(): Array<Codec<*>> =
        arrayOf(nullable(ErrorDetail.Serializer), CouponShopBrandsData.dataSerializers[1])

    override fun typeParametersSerializers(): Array<out Codec<*>> = EmptyTypeParametersSerializers

    override fun deserialize(decoder: ValueReader): CouponShopBrandsData {
        val dataSerial0 = CouponShopBrandsData.dataSerializers
        val input = decoder.beginMessage(CouponShopBrandsDataDescriptor)

        var seen1 = 0
        var meta: ErrorDetail? = null
        var data: List<CouponShopBrandsData.DataBean>? = null
        loop@ while (true) {
            when (val index = input.readFieldCount(descriptor = CouponShopBrandsDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    meta = input.readWithDefault(
                        descriptor = CouponShopBrandsDataDescriptor,
                        index = 0,
                        parser = ErrorDetail.Serializer,
                        oldValue = meta
                    )
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    // The cast is unchecked. Element types come from the list serializer in
                    // dataSerializers[1].
                    data = input.readWithParser(
                        descriptor = CouponShopBrandsDataDescriptor,
                        index = 1,
                        parser = dataSerial0[1],
                        oldValue = data
                    ) as List<CouponShopBrandsData.DataBean>
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.skipField(CouponShopBrandsDataDescriptor)
        // Bit 0x1 marks meta and bit 0x2 marks data. Only 0x1 is required by the constructor.
        return CouponShopBrandsData(seen1, meta, data)
    }

}

/**
 * meta is required and data optional, matching mask 1 in the constructor and its emptyList
 * fallback.
 */
private val CouponShopBrandsDataDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopBrandsData",
    serializer = CouponShopBrandsDataSerializer,
    fields = 2
).also { obj ->
    obj.addElement("meta", false)
    obj.addElement("data", true)
}

/**
 * Element names are the wire keys, so imageUrl travels as "image_url". Indexes 0 to 3 must match
 * the writeString and readString calls in DataBean.Serializer.
 */
private val DataBeanDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopBrandsData.DataBean",
    serializer = CouponShopBrandsData.DataBean.Serializer,
    fields = 4
).also { obj ->
    obj.addElement("id", false)
    obj.addElement("code", false)
    obj.addElement("name", false)
    obj.addElement("image_url", false)
}

@Serializable2
data class CouponShopBrandsData(
    override val meta: ErrorDetail?,
    val data: List<DataBean> = emptyList()
) : BaseResponse {
    // Used by the serializer; meta is required, data falls back to an empty list.
    constructor(seen1: Int, meta: ErrorDetail?, data: List<DataBean>?) : this(
        meta = run {
            // Only bit 0x1 (meta) is checked. For example, seen1 = 2 throws, while seen1 = 1
            // builds with an empty data list.
            if (1 != (seen1 and 1)) {
                SerializationHelper.throwMissingFieldException(seen1, 1, CouponShopBrandsDataDescriptor)
            }
            // meta can still be null here when the input carried it as null.
            meta
        },
        data = if ((seen1 and 2) == 0) emptyList() else data as List<DataBean>
    )

    companion object {
        // Slot 1 lines up with data's field index 1. Slot 0 (meta) is null because meta is encoded
        // with ErrorDetail.Serializer.
        @JvmField
        val dataSerializers: Array<Codec<*>?> =
            arrayOf(null, ArrayListSerializer(DataBean.Serializer))

        fun serializer(): Codec<CouponShopBrandsData> = CouponShopBrandsDataSerializer
    }

    @Serializable2
    @Parcelize
    data class DataBean(
        val id: String,
        val code: String,
        val name: String,
        val imageUrl: String
    ) : Parcelable {
        // Used by the serializer; all four fields are required.
        constructor(seen1: Int, id: String?, code: String?, name: String?, imageUrl: String?) : this(
            id = run {
                // 15 is 0x1|0x2|0x4|0x8, one bit per field. Any missing field throws; for example,
                // seen1 = 7 means image_url was absent.
                if (15 != (seen1 and 15)) {
                    SerializationHelper.throwMissingFieldException(seen1, 15, DataBeanDescriptor)
                }
                // The check covers all four fields, so the casts below are reached only after
                // every string was read.
                id as String
            },
            code = code as String,
            name = name as String,
            imageUrl = imageUrl as String
        )

        /**
         * Writes and reads the four strings at fixed indexes 0 to 3. Reordering them needs the
         * same change in DataBeanDescriptor.
         */
        object Serializer : GeneratedSerializer<DataBean> {
            override fun serialize(encoder: ValueWriter, value: DataBean) {
                val output = encoder.beginMessage(DataBeanDescriptor)
                output.writeString(DataBeanDescriptor, 0, value.id)
                output.writeString(DataBeanDescriptor, 1, value.code)
                output.writeString(DataBeanDescriptor, 2, value.name)
                output.writeString(DataBeanDescriptor, 3, value.imageUrl)
                output.endMessage(DataBeanDescriptor)
            }

            override val descriptor: SerialDescriptor
                get() = DataBeanDescriptor
            override fun childSerializers(): Array<Codec<*>> =
                arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

            override fun typeParametersSerializers(): Array<out Codec<*>> = EmptyTypeParametersSerializers

            override fun deserialize(decoder: ValueReader): DataBean {
                val input = decoder.beginMessage(DataBeanDescriptor)

                var seen1 = 0
                var id: String? = null
                var code: String? = null
                var name: String? = null
                var imageUrl: String? = null
                loop@ while (true) {
                    when (val index = input.readFieldCount(descriptor = DataBeanDescriptor)) {
                        -1 -> break@loop
                        0 -> {
                            id = input.readString(DataBeanDescriptor, 0)
                            seen1 = seen1 or 0x1
                        }

                        1 -> {
                            code = input.readString(DataBeanDescriptor, 1)
                            seen1 = seen1 or 0x2
                        }

                        2 -> {
                            name = input.readString(DataBeanDescriptor, 2)
                            seen1 = seen1 or 0x4
                        }

                        3 -> {
                            imageUrl = input.readString(DataBeanDescriptor, 3)
                            seen1 = seen1 or 0x8
                        }

                        else -> throw UnknownFieldException(index = index)
                    }
                }
                input.skipField(DataBeanDescriptor)
                return DataBean(seen1, id, code, name, imageUrl)
            }
        }

        companion object {
            fun serializer(): Codec<DataBean> =
                DataBean.Serializer
        }
    }
}
