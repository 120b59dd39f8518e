/*
 * Maps a coupon-shop brand list response: a required but nullable meta, plus an optional list of
 * brand entries that each hold four required strings. The outer serializer writes meta first and
 * writes the list only when it is non-empty. On reading, it collects keys into locals tracked by
 * the seen1 bitmask and hands them to the mask-checking constructor. List handling goes through
 * the companion's dataSerializers array, whose slot 1 wraps DataBean.Serializer in a list
 * serializer, so entries decode through the nested serializer and its own descriptor. DataBean is
 * also Parcelable, so entries can be carried in Android bundles.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brandi.response

import android.os.Parcelable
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.parcelize.Parcelize

object CouponShopBrandsDataSerializer : GeneratedSerializer<CouponShopBrandsData> {
    override fun serialize(encoder: Encoder, value: CouponShopBrandsData) {
        val output = encoder.beginStructure(CouponShopBrandsDataDescriptor)
        val dataSerial0 = CouponShopBrandsData.dataSerializers
        val meta = value.meta
        val data = value.data
        // meta is written every time, as an explicit null when absent, because the descriptor
        // marks it required.
        output.encodeNullableSerializableElement(CouponShopBrandsDataDescriptor, 0, ErrorDetail.MetaSerializer, meta)
        // An empty list equals the default, so it is left out. For example, data = emptyList()
        // produces output with only a meta key, and reading that back restores emptyList through
        // the secondary constructor.
        if (output.shouldEncodeElementDefault(CouponShopBrandsDataDescriptor, 1) ||
            data != emptyList<CouponShopBrandsData.DataBean>()
        ) {
            // Slot 1 holds ArrayListSerializer(DataBean.Serializer), so the cast to a
            // List<DataBean> serializer matches what the companion stores.
            output.encodeSerializableElement(CouponShopBrandsDataDescriptor, 1, dataSerial0[1] as KSerializer<List<CouponShopBrandsData.DataBean>>, data)
        }
        output.endStructure(CouponShopBrandsDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = CouponShopBrandsDataDescriptor
    /**
     * The order must follow the descriptor, with meta at 0 and the list at 1. The !! relies on
     * slot 1 being filled in the companion.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ErrorDetail.MetaSerializer.nullable, CouponShopBrandsData.dataSerializers[1]!!)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): CouponShopBrandsData {
        val dataSerial0 = CouponShopBrandsData.dataSerializers
        val input = decoder.beginStructure(CouponShopBrandsDataDescriptor)

        // 0x1 records meta and 0x2 records data. A payload without a meta key leaves bit 0x1
        // clear, and the constructor then throws.
        var seen1 = 0
        var meta: ErrorDetail? = null
        var data: List<CouponShopBrandsData.DataBean>? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor = CouponShopBrandsDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    meta = input.decodeNullableSerializableElement(
                        descriptor = CouponShopBrandsDataDescriptor,
                        index = 0,
                        deserializer = ErrorDetail.MetaSerializer,
                        previousValue = meta
                    )
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    data = input.decodeSerializableElement(
                        descriptor = CouponShopBrandsDataDescriptor,
                        index = 1,
                        deserializer = dataSerial0[1] as KSerializer<List<CouponShopBrandsData.DataBean>>,
                        previousValue = data
                    ) as List<CouponShopBrandsData.DataBean>
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(CouponShopBrandsDataDescriptor)
        return CouponShopBrandsData(seen1, meta, data)
    }

}

/**
 * meta is flagged required (false) and data optional (true). These flags agree with the checks in
 * the secondary constructor, where meta must appear and data falls back to an empty list.
 */
private val CouponShopBrandsDataDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopBrandsData",
    generatedSerializer = CouponShopBrandsDataSerializer,
    elementsCount = 2
).also { descriptor ->
    descriptor.addElement("meta", false)
    descriptor.addElement("data", true)
}

/**
 * This is the descriptor for each brand entry. The serial key image_url maps to the imageUrl
 * property, while the other three keys match their property names.
 */
private val DataBeanDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.CouponShopBrandsData.DataBean",
    generatedSerializer = CouponShopBrandsData.DataBean.Serializer,
    elementsCount = 4
).also { descriptor ->
    descriptor.addElement("id", false)
    descriptor.addElement("code", false)
    descriptor.addElement("name", false)
    descriptor.addElement("image_url", false)
}

@Serializable(with = CouponShopBrandsDataSerializer::class)
data class CouponShopBrandsData(
    override val meta: ErrorDetail?,
    val data: List<DataBean> = emptyList()
) : BaseResponse() {
    // Used by the serializer; meta is required, data falls back to an empty list.
    constructor(seen1: Int, meta: ErrorDetail?, data: List<DataBean>?) : this(
        meta = kotlin.run {
            // This throws when bit 0x1 is clear, so a missing meta key fails decoding even though
            // a present null value is accepted.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, CouponShopBrandsDataDescriptor)
            }
            meta
        },
        data = if ((seen1 and 2) == 0) emptyList() else data as List<DataBean>
    )

    companion object {
        // Slot 1 lines up with data's field index 1. Slot 0 (meta) is null because meta is encoded
        // with ErrorDetail.MetaSerializer.
        @JvmField
        val dataSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ArrayListSerializer(DataBean.Serializer))

    }

    @Serializable(with = CouponShopBrandsData.DataBean.Serializer::class)
    @Parcelize
    data class DataBean(
        val id: String,
        val code: String,
        val name: String,
        val imageUrl: String
    ) : Parcelable {
        // Used by the serializer; all four fields are required.
        constructor(seen1: Int, id: String?, code: String?, name: String?, imageUrl: String?) : this(
            id = kotlin.run {
                // All four bits must be set, meaning seen1 and 15 must equal 15. For example, an
                // entry without name gives seen1 = 0b1011 = 11, and since 11 is not 15,
                // throwMissingFieldException reports the missing field.
                if (15 != (seen1 and 15)) {
                    throwMissingFieldException(seen1, 15, DataBeanDescriptor)
                }
                // Once past the check, every field was decoded by decodeStringElement, so these
                // casts from nullable String never meet a null.
                id as String
            },
            code = code as String,
            name = name as String,
            imageUrl = imageUrl as String
        )

        /**
         * This serializer handles one brand entry, reading and writing its four string fields
         * through DataBeanDescriptor.
         */
        object Serializer : GeneratedSerializer<DataBean> {
            override fun serialize(encoder: Encoder, value: DataBean) {
                val output = encoder.beginStructure(DataBeanDescriptor)
                // The strings are written in descriptor order every time, since all four elements
                // are required.
                output.encodeStringElement(DataBeanDescriptor, 0, value.id)
                output.encodeStringElement(DataBeanDescriptor, 1, value.code)
                output.encodeStringElement(DataBeanDescriptor, 2, value.name)
                output.encodeStringElement(DataBeanDescriptor, 3, value.imageUrl)
                output.endStructure(DataBeanDescriptor)
            }

            override val descriptor: SerialDescriptor
                get() = DataBeanDescriptor
            override fun childSerializers(): Array<KSerializer<*>> =
                arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

            override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

            override fun deserialize(decoder: Decoder): DataBean {
                val input = decoder.beginStructure(DataBeanDescriptor)

                var seen1 = 0
                var id: String? = null
                var code: String? = null
                var name: String? = null
                var imageUrl: String? = null
                loop@ while (true) {
                    // Each key sets its own bit, from 0x1 to 0x8. Unknown indices throw, and -1
                    // ends the loop.
                    when (val index = input.decodeElementIndex(descriptor = DataBeanDescriptor)) {
                        -1 -> break@loop
                        0 -> {
                            id = input.decodeStringElement(DataBeanDescriptor, 0)
                            seen1 = seen1 or 0x1
                        }

                        1 -> {
                            code = input.decodeStringElement(DataBeanDescriptor, 1)
                            seen1 = seen1 or 0x2
                        }

                        2 -> {
                            name = input.decodeStringElement(DataBeanDescriptor, 2)
                            seen1 = seen1 or 0x4
                        }

                        3 -> {
                            imageUrl = input.decodeStringElement(DataBeanDescriptor, 3)
                            seen1 = seen1 or 0x8
                        }

                        else -> throw UnknownFieldException(index = index)
                    }
                }
                input.endStructure(DataBeanDescriptor)
                // The mask and the raw values go to the checking constructor, which throws unless
                // all four keys appeared.
                return DataBean(seen1, id, code, name, imageUrl)
            }
        }

        companion object {
        }
    }
}
