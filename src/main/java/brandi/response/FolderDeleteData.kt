/*
 * Converts the folder deletion response, an object with a data key and a meta key, to and from a
 * structured format. The outer FolderDeleteDataSerializer delegates the data element to the nested
 * DataBean serializer and the meta element to ErrorDetail.MetaSerializer, wrapped to accept null.
 * The outer type demands both keys and tracks them with a bit mask. The inner DataBean treats its
 * two lists as optional and defaults them to empty. Each serializer's descriptor order defines the
 * element indexes its encode and decode calls use.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

/**
 * Both properties lack defaults, so both keys must be present in input. meta may still be an
 * explicit null.
 */
@ExperimentalSerializationApi
@Serializable(with = FolderDeleteData.FolderDeleteDataSerializer::class)
data class FolderDeleteData (
    // 응답 데이터
    val data: DataBean,
    override val meta: ErrorDetail?,
) : BaseResponse() {
    companion object {
    }

    @OptIn(InternalSerializationApi::class)
    object FolderDeleteDataSerializer : GeneratedSerializer<FolderDeleteData> {
        /**
         * false marks both keys as required. This is what makes the mask check in deserialize
         * reject input that lacks either key.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.FolderDeleteData", this, 2).apply {
                addElement("data", false)
                addElement("meta", false)
            }

        /**
         * The meta entry uses the nullable wrapper, matching the nullable decode and encode calls
         * below. Entries follow the descriptor order of data, then meta.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(DataBean.FolderDeleteDataBeanSerializer, ErrorDetail.MetaSerializer.nullable)

        override fun deserialize(decoder: Decoder): FolderDeleteData {
            val serialDesc = descriptor
            val parser = decoder.beginStructure(serialDesc)
            var data: DataBean? = null
            var meta: ErrorDetail? = null
            // Bit 1 records that data was read and bit 2 records that meta was read. For example,
            // input with only a data key ends with mask 1, and 1 and 3 is not 3, so decoding fails
            // naming the missing meta key.
            var mask = 0
            var loop = true
            while (loop) {
                when (val index = parser.decodeElementIndex(serialDesc)) {
                    -1 -> loop = false
                    0 -> {
                        data = parser.decodeSerializableElement(serialDesc, 0, DataBean.FolderDeleteDataBeanSerializer, data) as DataBean?
                        mask = mask or 1
                    }
                    1 -> {
                        // The nullable decode accepts an explicit null. In that case meta stays
                        // null, but bit 2 is still set, so {"data": {...}, "meta": null} passes
                        // the required-key check.
                        meta = parser.decodeNullableSerializableElement(serialDesc,
                        1,
                        ErrorDetail.MetaSerializer,
                        meta) as ErrorDetail?
                        mask = mask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            parser.endStructure(serialDesc)
            // both "data" and "meta" are required
            if ((mask and 3) != 3) throwMissingFieldException(mask, 3, serialDesc)
            // The mask check has already confirmed that the data branch ran, and data!! depends on
            // that check coming first.
            return FolderDeleteData(data!!, meta)
        }

        override fun serialize(encoder: Encoder, value: FolderDeleteData) {
            val serialDesc = descriptor
            val composite = encoder.beginStructure(serialDesc)
            // Both keys are always written, with no default check. A null meta is encoded as an
            // explicit null, so the output can be read back by deserialize, which requires the
            // key.
            composite.encodeSerializableElement(serialDesc, 0, DataBean.FolderDeleteDataBeanSerializer, value.data)
            composite.encodeNullableSerializableElement(serialDesc, 1, ErrorDetail.MetaSerializer, value.meta)
            composite.endStructure(serialDesc)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }

    @ExperimentalSerializationApi
    @Serializable(with = DataBean.FolderDeleteDataBeanSerializer::class)
    data class DataBean (
        // 소식받기 폴더 상품 및 판매자 삭제 후에 남은 폴더 리스트
        val folders: List<BookmarkFolderData> = emptyList(),
        // 폴더에서 삭제되어지는 찜 아이디
        val unbookmarkIds: List<String> = emptyList()
        
    ) {
        companion object {
            /**
             * Index 0 serializes the folder list and index 1 serializes the id list. These
             * positions must stay aligned with the descriptor order below.
             */
            val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(BookmarkFolderData.Serializer), ListSerializer(String.serializer()))

        }

        @OptIn(InternalSerializationApi::class)
        object FolderDeleteDataBeanSerializer : GeneratedSerializer<DataBean> {
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.FolderDeleteData.DataBean", this, 2).apply {
                    // Both keys are optional, so an empty data object such as {} decodes to two
                    // empty lists.
                    addElement("folders", true)
                    addElement("unbookmark_ids", true)
                }

            override fun childSerializers(): Array<KSerializer<*>> =
                Companion.let {
                    arrayOf(it.serializers[0], it.serializers[1]) }

            @Suppress("UNCHECKED_CAST")
            override fun deserialize(decoder: Decoder): DataBean {
                val serialDesc = descriptor
                val parser = decoder.beginStructure(serialDesc)
                val lst = Companion.serializers
                var decodedFolders: List<BookmarkFolderData>? = null
                var decodedUnbookmarkIds: List<String>? = null
                var loop = true
                while (loop) {
                    // Loops until decodeElementIndex returns -1. An index outside 0 and 1 raises
                    // UnknownFieldException.
                    when (val index = parser.decodeElementIndex(serialDesc)) {
                        -1 -> loop = false
                        0 -> decodedFolders = parser.decodeSerializableElement(serialDesc, 0, lst[0], decodedFolders) as List<BookmarkFolderData>?
                        1 -> decodedUnbookmarkIds = parser.decodeSerializableElement(serialDesc, 1, lst[1], decodedUnbookmarkIds) as List<String>?
                        else -> throw UnknownFieldException(index)
                    }
                }
                parser.endStructure(serialDesc)
                // A key that never appeared leaves its variable null, and null is replaced with an
                // empty list to match the constructor defaults.
                val folders = decodedFolders ?: emptyList()
                val unbookmarkIds = decodedUnbookmarkIds ?: emptyList()
                return DataBean(folders, unbookmarkIds)
            }

            @Suppress("UNCHECKED_CAST")
            override fun serialize(encoder: Encoder, value: DataBean) {
                val serialDesc = descriptor
                val composite = encoder.beginStructure(serialDesc)
                val lst = Companion.serializers
                // An empty list is skipped unless the encoder asks for defaults. For example, a
                // DataBean with folders but no unbookmarkIds is written with only the folders key
                // when defaults are not encoded.
                if (composite.shouldEncodeElementDefault(serialDesc, 0)
                    || value.folders != emptyList<BookmarkFolderData>())
                    composite.encodeSerializableElement(serialDesc, 0, lst[0] as KSerializer<List<BookmarkFolderData>>, value.folders)
                if (composite.shouldEncodeElementDefault(serialDesc, 1)
                    || value.unbookmarkIds != emptyList<String>())
                    composite.encodeSerializableElement(serialDesc, 1, lst[1] as KSerializer<List<String>>, value.unbookmarkIds)
                composite.endStructure(serialDesc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
        }


    }
}
