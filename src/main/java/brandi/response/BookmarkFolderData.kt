/*
 * Holds a bookmark folder's id and name as two non-null strings and carries them through two
 * channels: kotlinx.serialization through the nested Serializer, and Android Parcel through
 * Creator. When decoding, Serializer reads the "id" and "name" elements in any order and sets one
 * bit in a mask for each. It passes the mask to the three-argument constructor, which puts "" in
 * place of any field not read. When encoding, a field equal to "" is skipped unless the format
 * asks for defaults. The parcel path writes folderId then folderName, and Creator reads them back
 * in that same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = BookmarkFolderData.Serializer::class)
class BookmarkFolderData : Parcelable {
    @SerialName("id")
    @JvmField val folderId: String
    @SerialName("name")
    @JvmField val folderName: String

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkFolderData> = Creator()

    }

    /**
     * Both fields start as "", the same value the serializer uses for missing fields and skips on
     * output.
     */
    constructor() : this("", "")

    constructor(id: String, name: String) {
        this.folderId = id
        this.folderName = name
    }

    // Used by the serializer; each bit of seen marks a field read from the input.
    constructor(seen: Int, folderId: String?, folderName: String?) {
        // Bit 1 stands for element 0 (id) and bit 2 for element 1 (name). For example, seen = 2
        // gives folderId "" and takes folderName from the input. The !! only runs for a field
        // whose bit is set, and decodeStringElement never returns null.
        if ((seen and 1) == 0) this.folderId = "" else this.folderId = folderId!!
        if ((seen and 2) == 0) this.folderName = "" else this.folderName = folderName!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which reads the id first and then the name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderId)
        dest.writeString(folderName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkFolderData) return false
        if (folderId != other.folderId) return false
        if (folderName != other.folderName) return false
        return true
    }

    /**
     * Combines both fields with the multiplier 31, so objects that are equal under equals hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = folderId.hashCode()
        result = 31 * result + folderName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookmarkFolderData(id=$folderId, name=$folderName)"
    }

    object Serializer : GeneratedSerializer<BookmarkFolderData> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkFolderData",
                Serializer,
                2
            ).apply {
                // Passing true marks the element optional, so decoding accepts input that lacks it
                // instead of throwing.
                addElement("id", true)
                addElement("name", true)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = String.serializer()
            return arrayOf(stringSerializer, stringSerializer)
        }

        override fun serialize(encoder: Encoder, value: BookmarkFolderData) {
            val desc = descriptor
            val stream = encoder.beginStructure(desc)
            // For example, a value with folderId "" writes no id element unless the format encodes
            // defaults.
            if (stream.shouldEncodeElementDefault(desc, 0) || value.folderId != "") {
                stream.encodeStringElement(desc, 0, value.folderId)
            }
            if (stream.shouldEncodeElementDefault(desc, 1) || value.folderName != "") {
                stream.encodeStringElement(desc, 1, value.folderName)
            }
            stream.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): BookmarkFolderData {
            val desc = descriptor
            val stream = decoder.beginStructure(desc)
            var loopFlag = true
            var exceptionFlag = 0
            var folderId: String? = null
            var folderName: String? = null
            while (loopFlag) {
                // decodeElementIndex returns -1 once the structure is finished, which ends the
                // loop; any index other than 0 or 1 throws UnknownFieldException.
                val index = stream.decodeElementIndex(desc)
                if (index == -1) {
                    loopFlag = false
                    continue
                }
                when (index) {
                    0 -> { folderId = stream.decodeStringElement(desc, 0); exceptionFlag = exceptionFlag or 1 }
                    1 -> { folderName = stream.decodeStringElement(desc, 1); exceptionFlag = exceptionFlag or 2 }
                    else -> throw UnknownFieldException(index)
                }
            }
            stream.endStructure(desc)
            // The mask tells the constructor which fields to take from the input and which to set
            // to "".
            return BookmarkFolderData(exceptionFlag, folderId, folderName)
        }
    }

    class Creator : Parcelable.Creator<BookmarkFolderData> {
        override fun createFromParcel(parcel: Parcel): BookmarkFolderData {
            // The strings are read in write order; !! throws if the parcel holds a null string at
            // that position.
            return BookmarkFolderData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BookmarkFolderData?> {
            return arrayOfNulls(size)
        }
    }
}
