/*
 * Wraps a list of bookmark folders for serialization, with one optional element named data.
 * serialize leaves the list out when it is empty and the encoder does not force defaults.
 * deserialize decodes the list through the companion's list serializer and records its presence in
 * bit 0x1 of seen1. The secondary constructor turns a clear bit into an empty list, so both absent
 * and empty input produce emptyList().
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brandi.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FolderEditorDataSerializer : GeneratedSerializer<FolderEditorData> {
    override fun serialize(encoder: Encoder, value: FolderEditorData) {
        val data = value.data
        val output = encoder.beginStructure(FolderEditorDataDescriptor)
        val dataSerial0 = FolderEditorData.dataSerializers
        // An empty list matches the property default, so the output for FolderEditorData() has no
        // data key unless shouldEncodeElementDefault asks for it.
        if (output.shouldEncodeElementDefault(FolderEditorDataDescriptor, 0) || data != emptyList<BookmarkFolderData>()) {
            output.encodeSerializableElement(FolderEditorDataDescriptor, 0, dataSerial0[0], data)
        }
        output.endStructure(FolderEditorDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = FolderEditorDataDescriptor
    /**
     * This is the single child serializer at index 0, the same list serializer stored in the
     * companion.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FolderEditorData.dataSerializers[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): FolderEditorData {
        val dataSerial0 = FolderEditorData.dataSerializers
        val input = decoder.beginStructure(FolderEditorDataDescriptor)

        var seen1 = 0
        var data: List<BookmarkFolderData>? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor = FolderEditorDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    // The list is decoded through
                    // ArrayListSerializer(BookmarkFolderData.Serializer), taken from slot 0.
                    data = input.decodeSerializableElement(
                        descriptor = FolderEditorDataDescriptor,
                        index = 0,
                        deserializer = dataSerial0[0],
                        previousValue = data
                    ) as List<BookmarkFolderData>
                    seen1 = seen1 or 0x1
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(FolderEditorDataDescriptor)
        // seen1 is 0 when the input had no data key and 1 otherwise. The constructor uses it to
        // choose between emptyList() and the decoded list.
        return FolderEditorData(seen1, data)
    }

}

private val FolderEditorDataDescriptor =
    PluginGeneratedSerialDescriptor(
        serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.FolderEditorData",
        generatedSerializer = FolderEditorDataSerializer,
        elementsCount = 1
    ).also { descriptor -> descriptor.addElement("data", true) }

@Serializable(with = FolderEditorDataSerializer::class)
data class FolderEditorData(
    val data: List<BookmarkFolderData> = emptyList()
) {
    // Used by the serializer; data falls back to an empty list when absent.
    constructor(seen1: Int, data: List<BookmarkFolderData>?) : this(
        data = if ((seen1 and 1) == 0) emptyList() else data as List<BookmarkFolderData>
    )

    companion object {
        // The array is typed as serializers of List<BookmarkFolderData>, so slot 0 can be passed
        // to encodeSerializableElement without a cast.
        @JvmField
        val dataSerializers: Array<KSerializer<List<BookmarkFolderData>>> =
            arrayOf(ArrayListSerializer(BookmarkFolderData.Serializer))

    }
}
