/*
 * Carries a response with a required but nullable meta object and a list of order item data,
 * serialized by a hand-written kotlinx.serialization GeneratedSerializer. Decoding collects a
 * two-bit mask of the keys seen and passes it to a secondary constructor. That constructor rejects
 * a missing meta key and turns a missing data key into an empty mutable list. Encoding always
 * writes meta and writes data only when the list is non-empty or defaults are encoded. As a data
 * class, it gets equals, hashCode, toString and copy from its two properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OptionListData.OptionListDataSerializer::class)
data class OptionListData(
    override val meta: ErrorDetail?,
    val data: MutableList<BookMarkRoute.OrderModelGroup.OrderItemData> = mutableListOf()
): BaseResponse() {

    // Used by the serializer; meta is required, a missing data list becomes an empty one
    constructor(
        seen: Int,
        meta: ErrorDetail?,
        data: MutableList<BookMarkRoute.OrderModelGroup.OrderItemData>?
    ) : this(
        meta.also {
            // meta is bit 1 and must be present even though its value may be null. seen = 0b10
            // (only data present) throws, while seen = 0b01 keeps meta and gives data a new empty
            // list.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, OptionListDataSerializer.descriptor)
            }
        },
        if ((seen and 2) == 0) mutableListOf() else data as MutableList<BookMarkRoute.OrderModelGroup.OrderItemData>
    )

    object OptionListDataSerializer: GeneratedSerializer<OptionListData> {
        // meta is flagged non-optional and data optional, which matches the checks in the counting
        // constructor.
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.OptionListData", this, 2).
            apply {
                addElement("meta", false)
                addElement("data", true)

            }

        // Index 1 of the companion array holds the list serializer. Index 0 is null because meta's
        // serializer comes directly from ErrorDetail, so the non-null assertion is applied only to
        // index 1.
        override fun childSerializers(): Array<KSerializer<*>> {
           return arrayOf(ErrorDetail.MetaSerializer.nullable,
               serializers[1]!!)
        }

        override fun deserialize(decoder: Decoder): OptionListData {
            val descriptor1 = descriptor

            val companion = OptionListData
            val reader1 = decoder.beginStructure(descriptor1)
            val companion3 = companion.serializers

            var seen = 0
            var zero: ErrorDetail? = null
            var bitMap3: MutableList<BookMarkRoute.OrderModelGroup.OrderItemData>? = null

            var readAll = true

            // Index -1 ends the loop, 0 and 1 follow the descriptor, and any other index throws.
            while(readAll == true) {
                val index = reader1.decodeElementIndex(descriptor1)
                when (index) {
                    -1 -> readAll = false
                    0 -> {
                        zero = reader1.decodeNullableSerializableElement(descriptor1, 0, ErrorDetail.MetaSerializer, zero)
                        val bitMap2 = seen or 0b1
                        seen = bitMap2
                    }
                    1 -> {
                        bitMap3 = reader1.decodeSerializableElement(descriptor1, 1, companion3[1]!!, bitMap3) as MutableList<BookMarkRoute.OrderModelGroup.OrderItemData>?
                        val bitMap3 = seen or 0b10
                        // The Int bitMap3 declared just above is local to this branch and shadows
                        // the list variable. The list assigned before it is what reaches the
                        // constructor.
                        seen = bitMap3
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            reader1.endStructure(descriptor1)

            return OptionListData(seen, zero, bitMap3)
        }

        override fun serialize(encoder: Encoder, value: OptionListData) {
            val descriptor = descriptor
            val writer = encoder.beginStructure(descriptor)
            val companion = OptionListData
            val companion3 = companion.serializers
            val companion2 = ErrorDetail.MetaSerializer
            val bitMap = value.meta
            val seen = value.data
            // meta is written even when it is null, because the descriptor treats it as required
            // and decoding throws without the key.
            writer.encodeNullableSerializableElement(descriptor,0, companion2,bitMap)
            // A null or empty data list is dropped unless defaults are
            // encoded. An absent key decodes back to an empty mutable list.
            if( writer.shouldEncodeElementDefault(descriptor, 1) || !seen.isNullOrEmpty()){
                writer.encodeSerializableElement(descriptor,1,companion3[1] as KSerializer<MutableList<BookMarkRoute.OrderModelGroup.OrderItemData>>,seen)
            }
            writer.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return super.typeParametersSerializers()
        }
    }

    companion object {
        /**
         * Built once; the serializer methods read the list serializer at index 1 from this array.
         */
        val serializers: Array<KSerializer<*>?> =
            mutableListOf<KSerializer<*>?>(null, ListSerializer(
                BookMarkRoute.OrderModelGroup.OrderItemData.OrderItemDataSerializer
            ))
                .toTypedArray()
    }
}
