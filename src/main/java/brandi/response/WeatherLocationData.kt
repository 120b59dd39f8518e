// The generated-serializer helpers used below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Holds a list of LocationData and a nullable meta, and both keys are optional. If data is absent
 * it becomes an empty list, and if meta is absent it becomes null.
 */
@Serializable(with = WeatherLocationData.Serializer::class)
class WeatherLocationData : BaseResponse {
    /**
     * Builds the same defaults that the seen0 constructor uses for absent keys.
     */
    constructor() {
        this.data = emptyList()
        this.meta = null
    }

    val data: List<LocationData>
    override val meta: ErrorDetail?

    constructor(seen0: Int, meta: ErrorDetail?, data: List<LocationData>?) {
        // Bit 1 marks data. If it is unset, the list is empty; if it is set, the decoded list is
        // used. For example, seen0 = 2 gives an empty list plus the decoded meta.
        this.data = if (seen0 and 1 == 0) emptyList() else data!!
        // Bit 2 marks meta. The decoded local is still null when the bit is unset, so both
        // branches give null in that case.
        if (seen0 and 2 == 0) {
            this.meta = null
        } else {
            this.meta = meta
        }
    }

    /**
     * List equality compares elements in order. Meta uses ErrorDetail's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherLocationData) return false
        if (data != other.data) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = result * 31 + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WeatherLocationData(data=" + data + ", meta=" + meta + ")"

    companion object Companion {
        /**
         * The array is indexed by element. Index 0 holds the LocationData list serializer cast to
         * a common type. Index 1 is null because meta uses ErrorDetail.MetaSerializer directly.
         */
        val serializers: Array<KSerializer<Any?>?> =
            arrayOf(ArrayListSerializer(LocationData.serializer()) as KSerializer<Any?>, null)
    }

    object Serializer : GeneratedSerializer<WeatherLocationData> {
        override val descriptor: SerialDescriptor

        init {
            val popCount = PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.WeatherLocationData",
                Serializer,
                2
            ).apply {
                // Both keys are marked optional, which is why the seen0 constructor supplies
                // defaults instead of throwing.
                addElement("data", true)
                addElement("meta", true)
            }
            descriptor = popCount
        }

        override fun serialize(encoder: Encoder, value: WeatherLocationData) {
            val c: WeatherLocationData = value
            val desc = this.descriptor
            val output = encoder.beginStructure(desc)
            val serializers = WeatherLocationData.serializers
            // The comparison with emptyList is structural, so any empty list counts as the default
            // and is skipped unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || c.data != emptyList<LocationData>()) {
                output.encodeSerializableElement(desc, 0, serializers[0]!!, c.data)
            }
            // A null meta is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || c.meta != null) {
                output.encodeNullableSerializableElement(desc, 1, ErrorDetail.MetaSerializer, c.meta)
            }
            output.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): WeatherLocationData {
            val desc = this.descriptor
            val input = decoder.beginStructure(desc)
            val serializers = WeatherLocationData.serializers
            var meta: ErrorDetail? = null
            var data: List<LocationData>? = null
            var loop = true
            var seen0 = 0
            while (loop) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> loop = false
                    0 -> {
                        // The serializer is typed as Any?, so the result is cast back to a list.
                        data = input.decodeSerializableElement(
                            desc,
                            0,
                            serializers[0]!!,
                            data
                        ) as List<LocationData>?
                        seen0 = seen0 or 1
                    }

                    1 -> {
                        meta = input.decodeNullableSerializableElement(
                            desc,
                            1,
                            ErrorDetail.MetaSerializer,
                            meta
                        )
                        seen0 = seen0 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            // This constructor takes meta before data, the reverse of the declaration order.
            return WeatherLocationData(seen0, meta, data)
        }

        /**
         * Reuses the companion's list serializer at index 0, so encoding and decoding share one
         * element serializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(WeatherLocationData.serializers[0]!!, ErrorDetail.MetaSerializer.nullable)

    }
}
