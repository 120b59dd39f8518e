/*
 * Carries a bookmarked seller together with nullable error metadata in two forms: a kotlinx serial
 * form and an Android Parcel. The serializer writes and reads data with BookMarkRoute.Seller's own
 * serializer and meta with ErrorDetail.MetaSerializer, tracking the keys it reads in seen1. The
 * secondary constructor then requires that both keys were present. The Parcelable side is
 * implemented directly, and createFromParcel must read fields in exactly the order writeToParcel
 * writes them: data inline, then meta with a class header.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brandi.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object SellerMetaDataSerializer : GeneratedSerializer<SellerMetaData> {
    override fun serialize(encoder: Encoder, value: SellerMetaData) {
        val output = encoder.beginStructure(SellerMetaDescriptor)
        // Both elements are written every time, including meta when it is null, which fits their
        // required flags in the descriptor.
        output.encodeSerializableElement(SellerMetaDescriptor, 0, BookMarkRoute.Seller.serializer(), value.data)
        output.encodeNullableSerializableElement(SellerMetaDescriptor, 1, ErrorDetail.MetaSerializer, value.meta)
        output.endStructure(SellerMetaDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = SellerMetaDescriptor
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BookMarkRoute.Seller.serializer(), ErrorDetail.MetaSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): SellerMetaData {
        val input = decoder.beginStructure(SellerMetaDescriptor)

        var seen1 = 0
        var data: BookMarkRoute.Seller? = null
        var meta: ErrorDetail? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(SellerMetaDescriptor)) {
                -1 -> break@loop
                0 -> {
                    data = input.decodeSerializableElement(
                        descriptor = SellerMetaDescriptor,
                        index = 0,
                        deserializer = BookMarkRoute.Seller.serializer(),
                        previousValue = data
                    )
                    // 0x1 marks data and 0x2 marks meta.
                    seen1 = seen1 or 0x1
                }

                1 -> {
                    meta = input.decodeNullableSerializableElement(
                        descriptor = SellerMetaDescriptor,
                        index = 1,
                        deserializer = ErrorDetail.MetaSerializer,
                        previousValue = meta
                    )
                    seen1 = seen1 or 0x2
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(SellerMetaDescriptor)
        return SellerMetaData(seen1, data, meta)
    }

}

/**
 * Both elements are marked required (false), so a payload without either key fails in the
 * secondary constructor.
 */
private val SellerMetaDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.SellerMetaData",
    generatedSerializer = SellerMetaDataSerializer,
    elementsCount = 2
).also { descriptor ->
    descriptor.addElement("data", false)
    descriptor.addElement("meta", false)
}

@Serializable(with = SellerMetaDataSerializer::class)
data class SellerMetaData(
    val data: BookMarkRoute.Seller,
    override val meta: ErrorDetail?
) : BaseResponse(), Parcelable {
    // Used by the serializer; seen1 has one bit for each decoded field.
    constructor(seen1: Int, data: BookMarkRoute.Seller?, meta: ErrorDetail?) : this(
        data = kotlin.run {
            // Both bits are checked at once. An input with data but no meta key gives seen1 = 0x1,
            // and 1 and 3 = 1, which is not 3, so decoding throws even though meta itself may be
            // null.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, SellerMetaDescriptor)
            }
            // Reaching this line means bit 0x1 was set, so data holds the value decoded at index
            // 0.
            data as BookMarkRoute.Seller
        },
        meta = meta
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // data is written without a class name header, so the reader must already know its type;
        // createFromParcel uses the Seller creator for that.
        data.writeToParcel(parcel, flags)
        // writeParcelable records meta's class or a null marker, which readParcelable then decodes
        // with this class's ClassLoader.
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        // A return of 0 means no file descriptors are among the written contents.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerMetaData> = object : Parcelable.Creator<SellerMetaData> {
            override fun createFromParcel(parcel: Parcel): SellerMetaData {
                // Reads in the order writeToParcel wrote. data has no class header, so
                // BookMarkRoute.Seller.CREATOR reads it directly. readParcelable can return null for meta.
                return SellerMetaData(
                    parcelableCreator<BookMarkRoute.Seller>().createFromParcel(parcel),
                    parcel.readParcelable(SellerMetaData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SellerMetaData?> {
                // This creates the typed array that Parcelable.Creator needs for arrays of this
                // type, with every element null.
                return arrayOfNulls(size)
            }
        }

    }
}
