/*
 * Models a response whose data object may carry one point entry (id, name, price, end time), plus
 * a nullable meta error detail, and converts it to and from kotlinx.serialization formats through
 * three explicit serializer objects, one per class. The outer serializer delegates the "data"
 * element to DataBean's serializer, which delegates "point" to PointBean's serializer, and
 * serialization walks the same chain top down. Each serializer loops over element indices until
 * the decoder reports -1, recording decoded elements in a bitmask, and only the outer one enforces
 * required keys. The file-level suppressions and opt-ins let the code use kotlinx.serialization
 * declarations marked internal or experimental.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The annotation binds the class to the Serializer object in its companion, and the
 * DataBean.serializer() and PointBean.serializer() calls below resolve to the matching objects the
 * same way.
 */
@Serializable(with = PointCallBackData.Companion.Serializer::class)
class PointCallBackData(
    val data: DataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {

    /**
     * Wraps the optional point. point defaults to null and its descriptor element is optional, so
     * an empty object decodes to DataBean(null).
     */
    @Serializable(with = PointCallBackData.DataBean.Companion.Serializer::class)
    class DataBean(val point: PointBean? = null) {

        /**
         * All four properties have defaults and every descriptor element is optional, so any
         * subset of keys decodes. A missing key keeps null for the strings and 0 for endTime.
         */
        @Serializable(with = PointCallBackData.DataBean.PointBean.Companion.Serializer::class)
        class PointBean(
            val id: String? = null,
            val name: String? = null,
            val price: String? = null,
            val endTime: Long = 0
        ) {
            /**
             * Compares all four properties by value, so two beans decoded from the same payload
             * are equal, and DataBean.equals relies on this when comparing point.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PointBean) return false

                if (id != other.id) return false
                if (name != other.name) return false
                if (price != other.price) return false
                if (endTime != other.endTime) return false

                return true
            }

            /**
             * Folds each property with multiplier 31, counting null as 0, which keeps it
             * consistent with equals. Example: id "a" (hash 97), other strings null and endTime 0
             * give ((97*31+0)*31+0)*31+0 = 2889727.
             */
            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (price?.hashCode() ?: 0)
                result = 31 * result + endTime.hashCode()
                return result
            }

            /**
             * Labels endTime as end_time, the same key the descriptor uses.
             */
            override fun toString(): String {
                return "PointBean(id=$id, name=$name, price=$price, end_time=$endTime)"
            }

            companion object {

                /**
                 * Reads and writes PointBean as a four-element structure. The indices 0 to 3 tie
                 * the descriptor, childSerializers and both the when and if chains together, so
                 * reordering one means reordering all of them.
                 */
                object Serializer : GeneratedSerializer<PointBean> {
                    /**
                     * The element count 4 must equal the number of addElement calls below, and
                     * passing this links the descriptor back to this serializer.
                     */
                    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                            "kr.co.quavorix.design_system.domain.brandi.model.response.PointCallBackData.DataBean.PointBean",
                            this,
                            4
                    ).apply {
                        // true marks each element optional, which lets deserialize accept payloads
                        // with keys missing.
                        addElement("id", true)
                        addElement("name", true)
                        addElement("price", true)
                        // endTime uses end_time on the wire, and decoding matches keys by these
                        // names, so a payload key spelled endTime would not map to index 3.
                        addElement("end_time", true)
                    }

                    /**
                     * PointBean has no type parameters, so the interface default is kept.
                     */
                    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

                    /**
                     * Order must match the element indices: three nullable strings, then a
                     * non-null Long for end_time.
                     */
                    override fun childSerializers(): Array<KSerializer<*>> {
                        val stringSerializer = String.serializer()
                        return arrayOf(
                                stringSerializer.nullable,
                                stringSerializer.nullable,
                                stringSerializer.nullable,
                                Long.serializer()
                        )
                    }

                    /**
                     * Decodes elements in whatever order the decoder yields their indices, with
                     * each local starting from the constructor default so an absent key falls back
                     * to it.
                     */
                    override fun deserialize(decoder: Decoder): PointBean {
                        val serialDescriptor: SerialDescriptor = descriptor
                        val compositeDecoder = decoder.beginStructure(serialDescriptor)

                        var seen = 0
                        var id: String? = null
                        var name: String? = null
                        var price: String? = null
                        // 0L matches the constructor default, so a payload without end_time yields
                        // endTime 0.
                        var endTime = 0L
                        var loopDecoding = true
                        while (loopDecoding) {
                            // decodeElementIndex returns the next present element's index, or -1
                            // when the object ends, and the else branch rejects any other index.
                            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                                0 -> {
                                    // The current local is passed as the previous value, and a
                                    // JSON null for id decodes to null.
                                    id = compositeDecoder.decodeNullableSerializableElement(
                                            descriptor,
                                            0,
                                            String.serializer(),
                                            id
                                    )
                                    seen = seen or (1 shl 0)
                                }

                                1 -> {
                                    name = compositeDecoder.decodeNullableSerializableElement(
                                            descriptor,
                                            1,
                                            String.serializer(),
                                            name
                                    )
                                    seen = seen or (1 shl 1)
                                }

                                2 -> {
                                    price = compositeDecoder.decodeNullableSerializableElement(
                                            descriptor,
                                            2,
                                            String.serializer(),
                                            price
                                    )
                                    seen = seen or (1 shl 2)
                                }

                                3 -> {
                                    // end_time is decoded as a non-nullable Long, unlike the three
                                    // string elements.
                                    endTime = compositeDecoder.decodeLongElement(descriptor, 3)
                                    seen = seen or (1 shl 3)
                                }

                                -1 -> loopDecoding = false

                                else -> throw UnknownFieldException(elementIndex)
                            }
                        }

                        // endStructure has to follow the loop so the decoder can finish the object
                        // before the bean is built.
                        compositeDecoder.endStructure(serialDescriptor)

                        return PointBean(
                                id,
                                name,
                                price,
                                endTime
                        )
                    }

                    /**
                     * Writes each element only when the format asks for defaults or the value
                     * differs from its default. Example: PointBean(id = "7") with defaults off
                     * writes only id.
                     */
                    override fun serialize(encoder: Encoder, value: PointBean) {
                        val localEndTime = value.endTime
                        val localPrice = value.price
                        val localName = value.name
                        val localId = value.id

                        val serialDescriptor: SerialDescriptor = descriptor
                        val compositeOut = encoder.beginStructure(serialDescriptor)

                        if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 0) || localId != null) {
                            compositeOut.encodeNullableSerializableElement(
                                    descriptor,
                                    0,
                                    String.serializer(),
                                    localId
                            )
                        }

                        if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 1) || localName != null) {
                            compositeOut.encodeNullableSerializableElement(
                                    descriptor,
                                    1,
                                    String.serializer(),
                                    localName
                            )
                        }

                        if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 2) || localPrice != null) {
                            compositeOut.encodeNullableSerializableElement(
                                    descriptor,
                                    2,
                                    String.serializer(),
                                    localPrice
                            )
                        }

                        // endTime 0 counts as the default, so a real zero end time is omitted as
                        // well and reads back as 0 from the decoder's starting value.
                        if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 3) || localEndTime != 0L) {
                            compositeOut.encodeLongElement(descriptor, 3, localEndTime)
                        }
                        compositeOut.endStructure(serialDescriptor)
                    }
                }
            }
        }

        /**
         * Equality delegates to PointBean.equals through point, and two null points count as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false

            if (point != other.point) return false

            return true
        }

        /**
         * Matches equals: a null point hashes to 0, otherwise the value is PointBean's hash.
         */
        override fun hashCode(): Int {
            return point?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DataBean(point=$point)"
        }

        companion object {

            /**
             * Single-element serializer that nests PointBean's serializer under the key point.
             */
            object Serializer : GeneratedSerializer<DataBean> {

                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.PointCallBackData.DataBean",
                        this,
                        1
                ).apply {
                    addElement("point", true)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

                /**
                 * nullable wraps PointBean's serializer because point may be null.
                 */
                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                            PointBean.serializer().nullable
                    )
                }

                /**
                 * A missing point leaves the local null, which equals the constructor default.
                 */
                override fun deserialize(decoder: Decoder): DataBean {
                    val serialDescriptor: SerialDescriptor = descriptor
                    val compositeDecoder = decoder.beginStructure(serialDescriptor)

                    var seen = 0
                    var point: PointBean? = null
                    var loopDecoding = true
                    while (loopDecoding) {
                        when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                            0 -> {
                                // The nested object is decoded by PointBean's own serializer.
                                point = compositeDecoder.decodeNullableSerializableElement(
                                        descriptor,
                                        0,
                                        PointBean.serializer(),
                                        point
                                )
                                seen = seen or (1 shl 0)
                            }

                            -1 -> loopDecoding = false

                            else -> throw UnknownFieldException(elementIndex)
                        }
                    }

                    compositeDecoder.endStructure(serialDescriptor)

                    return DataBean(
                            point
                    )
                }

                /**
                 * point is written only when it is non-null or when the format encodes defaults,
                 * so DataBean(null) with defaults off becomes an empty object.
                 */
                override fun serialize(encoder: Encoder, value: DataBean) {
                    val localPoint = value.point

                    val serialDescriptor: SerialDescriptor = descriptor
                    val compositeOut = encoder.beginStructure(serialDescriptor)

                    if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 0) || localPoint != null) {
                        compositeOut.encodeNullableSerializableElement(descriptor, 0, PointBean.serializer(), localPoint)
                    }

                    compositeOut.endStructure(serialDescriptor)
                }
            }
        }
    }

    /**
     * Compares data through DataBean.equals and meta through ErrorDetail's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointCallBackData) return false

        if (data != other.data) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the nested classes, with a null meta counted as 0.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PointCallBackData(data=$data, meta=$meta)"
    }

    companion object {

        /**
         * Top-level serializer. Unlike the nested ones, it requires both keys, and the bitmask
         * check after the loop verifies them.
         */
        object Serializer : GeneratedSerializer<PointCallBackData> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.PointCallBackData",
                    this,
                    2
            ).apply {
                // false makes data and meta required. meta may still be null, but its key has to
                // be present.
                addElement("data", false)
                addElement("meta", false)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

            /**
             * data uses DataBean's serializer as non-null, while meta is wrapped nullable to match
             * its property type.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(
                        DataBean.serializer(),
                        ErrorDetail.serializer().nullable
                )
            }

            /**
             * Decodes into nullable locals because neither property has a default, and the mask
             * check afterwards turns an absent key into an exception rather than a null value.
             */
            override fun deserialize(decoder: Decoder): PointCallBackData {
                val serialDescriptor: SerialDescriptor = descriptor
                val compositeDecoder = decoder.beginStructure(serialDescriptor)

                var seen = 0
                var data: DataBean? = null
                var meta: ErrorDetail? = null
                var loopDecoding = true
                while (loopDecoding) {
                    when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                        0 -> {
                            // This is a non-nullable decode, so once bit 0 is set, data holds a
                            // DataBean.
                            data = compositeDecoder.decodeSerializableElement(
                                    descriptor,
                                    0,
                                    DataBean.serializer(),
                                    data
                            )
                            seen = seen or (1 shl 0)
                        }

                        1 -> {
                            // A JSON null for meta still sets bit 1, so it satisfies the
                            // requirement.
                            meta = compositeDecoder.decodeNullableSerializableElement(
                                    descriptor,
                                    1,
                                    ErrorDetail.serializer(),
                                    meta
                            )
                            seen = seen or (1 shl 1)
                        }

                        -1 -> loopDecoding = false

                        else -> throw UnknownFieldException(elementIndex)
                    }
                }

                compositeDecoder.endStructure(serialDescriptor)

                // both "data" and "meta" are required
                if (3 != (seen and 3)) {
                    // Mask 3 covers bits 0 and 1. Example: a payload with only "data" leaves seen
                    // = 1, and 1 and 3 = 1 ≠ 3, so the exception reports "meta" as missing.
                    throwMissingFieldException(seen, 3, serialDescriptor)
                }

                // data!! cannot throw here, because the mask check above has already required bit
                // 0.
                return PointCallBackData(
                        data!!,
                        meta
                )
            }

            /**
             * Writes both elements unconditionally because the decoder demands both keys, and meta
             * is handed to the encoder even when it is null.
             */
            override fun serialize(encoder: Encoder, value: PointCallBackData) {
                val localData = value.data
                val localMeta = value.meta

                val serialDescriptor: SerialDescriptor = descriptor
                val compositeOut = encoder.beginStructure(serialDescriptor)

                compositeOut.encodeSerializableElement(descriptor, 0, DataBean.serializer(), localData)
                compositeOut.encodeNullableSerializableElement(descriptor, 1, ErrorDetail.serializer(), localMeta)

                compositeOut.endStructure(serialDescriptor)
            }
        }
    }
}
