package brandi.response

import app.serial.Codec
import app.serial.Serializable2
import app.serial.UnknownFieldException
import app.serial2.ValueReader
import app.serial2.ValueWriter
import app.serialization.SerialDescriptor
import app.serializer.internal.ArrayListSerializer
import app.serializer.internal.EmptyTypeParametersSerializers
import app.serializer.internal.GeneratedSerializer
import app.serializer.internal.PluginGeneratedSerialDescriptor

/**
 * The only field, data, sits at index 0 and is optional.
 */
object FolderEditorDataSerializer : GeneratedSerializer<FolderEditorData> {
    override fun serialize(encoder: ValueWriter, value: FolderEditorData) {
        val data = value.data
        val output = encoder.beginMessage(FolderEditorDataDescriptor)
        val dataSerial0 = FolderEditorData.dataSerializers
        // An empty list is left out unless defaults are requested. Decoding an absent field yields
        // emptyList() again, so nothing is lost.
        if (output.shouldWriteDefault(FolderEditorDataDescriptor) || data != emptyList<BookmarkFolderData>()) {
            output.writeWithParser(FolderEditorDataDescriptor, 0, dataSerial0[0], data)
        }
        output.endMessage(FolderEditorDataDescriptor)
    }

    override val descriptor: SerialDescriptor
        get() = FolderEditorDataDescriptor
    override fun childSerializers(): Array<Codec<*>> = arrayOf(FolderEditorData.dataSerializers[0])

    override fun typeParametersSerializers(): Array<out Codec<*>> = EmptyTypeParametersSerializers

    override fun deserialize(decoder: ValueReader): FolderEditorData {
        val dataSerial0 = FolderEditorData.dataSerializers
        val input = decoder.beginMessage(FolderEditorDataDescriptor)

        var seen1 = 0
        var data: List<BookmarkFolderData>? = null
        loop@ while (true) {
            when (val index = input.readFieldCount(descriptor = FolderEditorDataDescriptor)) {
                -1 -> break@loop
                0 -> {
                    data = input.readWithParser(
                        descriptor = FolderEditorDataDescriptor,
                        index = 0,
                        parser = dataSerial0[0],
                        oldValue = data
                    ) as List<BookmarkFolderData>
                    seen1 = seen1 or 0x1
                }

                else -> throw UnknownFieldException(index = index)
            }
        }
        input.skipField(FolderEditorDataDescriptor)
        // seen1 is 0 or 1. With 0, the constructor falls back to an empty list.
        return FolderEditorData(seen1, data)
    }

}

/**
 * There is one optional element, so an empty message is valid input.
 */
private val FolderEditorDataDescriptor =
    PluginGeneratedSerialDescriptor(
        serialName = "kr.co.quavorix.design_system.domain.brandi.model.response.FolderEditorData",
        serializer = FolderEditorDataSerializer,
        fields = 1
    ).also { obj -> obj.addElement("data", true) }

@Serializable2
data class FolderEditorData(
    val data: List<BookmarkFolderData> = emptyList()
) {
    // Used by the serializer; data falls back to an empty list when absent.
    constructor(seen1: Int, data: List<BookmarkFolderData>?) : this(
        data = if ((seen1 and 1) == 0) emptyList() else data as List<BookmarkFolderData>
    )

    companion object {
        // A single-slot array whose index 0 is data's field index, as used by the serializer.
        @JvmField
        val dataSerializers =
            arrayOf(ArrayListSerializer(BookmarkFolderData.Serializer))

        fun serializer(): Codec<FolderEditorData> = FolderEditorDataSerializer
    }
}
