/*
 * Models a seller list response: a data object holding a total count, an optional searchStore
 * string and a list of Seller entries, plus a nullable meta error detail, with explicit
 * kotlinx.serialization serializers for the outer class and for DataBean. The outer serializer
 * delegates data to DataBean's serializer, which decodes the list through a ListSerializer of
 * Seller kept in a shared field array. Every DataBean element and data itself are optional, so a
 * payload holding only meta decodes to an empty DataBean. Only meta is required, and serialization
 * drops values equal to their defaults unless the format encodes defaults.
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import brandi.response.BookMarkRoute.Seller

/**
 * data defaults to an empty DataBean, and both the decoder's fallback and the serializer's default
 * comparison rely on that value.
 */
@Serializable(with = SellerListDataWithTotalCount.Companion.Serializer::class)
class SellerListDataWithTotalCount(
    val data: DataBean = DataBean(),
    override val meta: ErrorDetail?
) : BaseResponse() {

    /**
     * Each property has a default, and the serializer falls back to the same values, so an empty
     * JSON object also decodes to DataBean().
     */
    @Serializable(with = SellerListDataWithTotalCount.DataBean.Companion.Serializer::class)
    class DataBean(
        val totalCount: Int = 0,
        val searchStore: String? = null,
        val sellers: List<Seller> = ArrayList()
    ) {
        /**
         * Compares sellers with List equality element by element, so an empty ArrayList equals any
         * other empty list, and the outer serializer's default check depends on this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBean) return false

            if (totalCount != other.totalCount) return false
            if (searchStore != other.searchStore) return false
            if (sellers != other.sellers) return false

            return true
        }

        /**
         * Starts the fold from totalCount itself. Example: totalCount 2, searchStore null and
         * empty sellers give (2*31+0)*31+1 = 1923, since an empty list hashes to 1.
         */
        override fun hashCode(): Int {
            var result = totalCount
            result = 31 * result + (searchStore?.hashCode() ?: 0)
            result = 31 * result + sellers.hashCode()
            return result
        }

        /**
         * Labels totalCount as total_count, its key on the wire.
         */
        override fun toString(): String {
            return "DataBean(total_count=$totalCount, searchStore=$searchStore, sellers=$sellers)"
        }

        companion object {

            /**
             * Indices 0 to 2 tie together the descriptor names, childSerializers, the
             * fieldSerializers slots and the when and if chains.
             */
            object Serializer : GeneratedSerializer<DataBean> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.SellerListDataWithTotalCount.DataBean",
                        this,
                        3
                ).apply {
                    // total_count is the wire key for totalCount, while searchStore and sellers
                    // keep their property names.
                    addElement("total_count", true)
                    addElement("searchStore", true)
                    addElement("sellers", true)
                }

                /**
                 * Holds one slot per element. Null slots mean the serializer is built in place,
                 * and slot 2 holds the single list serializer instance reused by childSerializers,
                 * deserialize and serialize. The cast to KSerializer<Any?> lets it sit in the
                 * shared array.
                 */
                @Suppress("UNCHECKED_CAST")
                private val fieldSerializers: Array<KSerializer<Any?>?> = arrayOf(
                        null,
                        null,
                        ListSerializer(Seller.serializer()) as KSerializer<Any?>
                )

                /**
                 * DataBean has no type parameters, so the interface default is kept.
                 */
                override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

                /**
                 * fieldSerializers[2] is non-null from construction, so the !! here and below
                 * cannot throw.
                 */
                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                            Int.serializer(),
                            String.serializer().nullable,
                            fieldSerializers[2]!!
                    )
                }

                /**
                 * Locals start at the constructor defaults except sellers, which starts null and
                 * is replaced after the loop.
                 */
                override fun deserialize(decoder: Decoder): DataBean {
                    val serialDescriptor: SerialDescriptor = descriptor
                    val compositeDecoder = decoder.beginStructure(serialDescriptor)

                    var seen = 0
                    var totalCount = 0
                    var searchStore: String? = null
                    var sellers: List<Seller>? = null
                    var loopDecoding = true
                    while (loopDecoding) {
                        when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                            0 -> {
                                // Decoded as a plain Int, so an absent total_count keeps 0.
                                totalCount = compositeDecoder.decodeIntElement(descriptor, 0)
                                seen = seen or (1 shl 0)
                            }

                            1 -> {
                                // A JSON null leaves searchStore null, the same result as an
                                // absent key.
                                searchStore = compositeDecoder.decodeNullableSerializableElement(
                                        descriptor,
                                        1,
                                        String.serializer(),
                                        searchStore
                                )
                                seen = seen or (1 shl 1)
                            }

                            // The cast back to List<Seller> holds because slot 2 is a
                            // ListSerializer of Seller.
                            2 -> {
                                @Suppress("UNCHECKED_CAST")
                                sellers = compositeDecoder.decodeSerializableElement(
                                        descriptor,
                                        2,
                                        fieldSerializers[2]!!,
                                        sellers
                                ) as List<Seller>?
                                seen = seen or (1 shl 2)
                            }

                            -1 -> loopDecoding = false

                            else -> throw UnknownFieldException(elementIndex)
                        }
                    }

                    // The structure is closed before the DataBean is built, so the decoder has
                    // finished the object first.
                    compositeDecoder.endStructure(serialDescriptor)

                    // A missing "sellers" key leaves sellers null, and it becomes an empty ArrayList
                    // here, so sellers is never null.
                    return DataBean(
                            totalCount,
                            searchStore,
                            sellers ?: ArrayList()
                    )
                }

                /**
                 * Writes each element only when defaults are encoded or it differs from its
                 * constructor default. Example: DataBean(totalCount = 3) with defaults off writes
                 * only total_count.
                 */
                override fun serialize(encoder: Encoder, value: DataBean) {
                    val localSellers = value.sellers
                    val localSearchStore = value.searchStore
                    val localTotalCount = value.totalCount

                    val serialDescriptor: SerialDescriptor = descriptor
                    val compositeOut = encoder.beginStructure(serialDescriptor)

                    // A real count of 0 cannot be told apart from the default, so it is omitted
                    // and decodes back as 0.
                    if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 0) || localTotalCount != 0) {
                        compositeOut.encodeIntElement(descriptor, 0, localTotalCount)
                    }

                    if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 1) || localSearchStore != null) {
                        compositeOut.encodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                localSearchStore
                        )
                    }

                    // The list is written when defaults are encoded or it has entries.
                    // An omitted list decodes to an empty ArrayList.
                    if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 2) || !(
                                    localSellers
                            ).isEmpty()
                    ) {
                        compositeOut.encodeSerializableElement(
                                descriptor,
                                2,
                                fieldSerializers[2]!!,
                                localSellers
                        )
                    }

                    compositeOut.endStructure(serialDescriptor)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerListDataWithTotalCount) return false

        if (data != other.data) return false
        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SellerListDataWithTotalCount(data=$data, meta=$meta)"
    }

    companion object {

        /**
         * Unlike PointCallBackData, data is optional here, and only meta is enforced after the
         * loop.
         */
        object Serializer : GeneratedSerializer<SellerListDataWithTotalCount> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.SellerListDataWithTotalCount",
                    this,
                    2
            ).apply {
                // true for data and false for meta match the mask value 2 used in deserialize.
                addElement("data", true)
                addElement("meta", false)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

            /**
             * Follows the indices: data is non-null and meta is nullable.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(
                        DataBean.serializer(),
                        ErrorDetail.serializer().nullable
                )
            }

            /**
             * data starts null so the fallback after the mask check can tell an absent key from a
             * decoded one.
             */
            override fun deserialize(decoder: Decoder): SellerListDataWithTotalCount {
                val serialDescriptor: SerialDescriptor = descriptor
                val compositeDecoder = decoder.beginStructure(serialDescriptor)

                var seen = 0
                var data: DataBean? = null
                var meta: ErrorDetail? = null
                var loopDecoding = true
                while (loopDecoding) {
                    when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                        0 -> {
                            data = compositeDecoder.decodeSerializableElement(
                                    descriptor,
                                    0,
                                    DataBean.serializer(),
                                    data
                            )
                            seen = seen or (1 shl 0)
                        }

                        1 -> {
                            // A null meta value still sets bit 1, so only the key's presence is
                            // required.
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

                // only "meta" is required
                if (2 != (seen and 2)) {
                    // Mask 2 is bit 1, "meta". Example: only "meta" present gives seen = 2, which
                    // passes, and data falls back to DataBean(). Only "data" present gives seen =
                    // 1, which throws.
                    throwMissingFieldException(seen, 2, serialDescriptor)
                }

                // An absent data key falls back to DataBean(), matching the constructor default.
                return SellerListDataWithTotalCount(
                        data ?: DataBean(),
                        meta
                )
            }

            /**
             * data is skipped when it equals DataBean(), which the decoder restores, while meta is
             * always handed to the encoder because decoding requires its key.
             */
            override fun serialize(encoder: Encoder, value: SellerListDataWithTotalCount) {
                val localData = value.data
                val localMeta = value.meta

                val serialDescriptor: SerialDescriptor = descriptor
                val compositeOut = encoder.beginStructure(serialDescriptor)
                // A new DataBean() is built on each call for the comparison, and DataBean.equals
                // decides the result, so DataBean(0, null, emptyList()) also counts as the
                // default.
                if (compositeOut.shouldEncodeElementDefault(serialDescriptor, 0) || localData != DataBean()) {
                    compositeOut.encodeSerializableElement(
                            descriptor,
                            0,
                            DataBean.serializer(),
                            localData
                    )
                }

                compositeOut.encodeNullableSerializableElement(descriptor, 1, ErrorDetail.serializer(), localMeta)

                compositeOut.endStructure(serialDescriptor)
            }
        }
    }
}
