/*
 * Models a filter option as a mutable object with an ImageUrl and three nullable strings, and it
 * can be sent through kotlinx.serialization and through Android Parcel. Deserialization first
 * builds a default instance and then assigns each var according to the bit mask. A missing
 * image_url becomes ImageUrl(null, null), and missing strings become null. Serialization skips
 * values equal to those defaults unless the format asks for them. For parcels, ImageUrl writes
 * itself and is read back through ImageUrl.CREATOR before the three strings, so the write and read
 * orders must stay aligned.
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = FilterEntity.Serializer::class)
class FilterEntity : Parcelable {
    @SerialName("image_url")
    var imageUrl: ImageUrl
    @SerialName("en_name")
    var enName: String?
    @SerialName("name")
    var name: String?
    @SerialName("id")
    @JvmField var id: String?

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterEntity> = Creator()

    }

    /**
     * These defaults match what the deserializer assigns for missing elements.
     */
    constructor() : this(ImageUrl(null, null), null, null, null)

    constructor(imageUrl: ImageUrl, enName: String?, name: String?, id: String?) {
        this.imageUrl = imageUrl
        this.enName = enName
        this.name = name
        this.id = id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // imageUrl goes first because createFromParcel reads it first through ImageUrl.CREATOR.
        // The strings follow in the order enName, name, id.
        imageUrl.writeToParcel(dest, flags)
        dest.writeString(enName)
        dest.writeString(name)
        dest.writeString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterEntity) return false
        if (imageUrl != other.imageUrl) return false
        if (enName != other.enName) return false
        if (name != other.name) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Combines the four fields with the multiplier 31, counting a null string as 0.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + (enName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterEntity(image_url=$imageUrl, en_name=$enName, name=$name, id=$id)"
    }

    object Serializer : GeneratedSerializer<FilterEntity> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.FiltersData.FilterEntity",
                Serializer,
                4
            ).apply {
                // All four elements are optional, so any of them may be absent from the input.
                addElement("image_url", true)
                addElement("en_name", true)
                addElement("name", true)
                addElement("id", true)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                ImageUrl.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable
            )
        }

        override fun serialize(encoder: Encoder, value: FilterEntity) {
            val desc = descriptor
            val stream = encoder.beginStructure(desc)
            // Whether imageUrl is skipped depends on how ImageUrl's equals compares it with a
            // fresh ImageUrl(null, null).
            if (stream.shouldEncodeElementDefault(desc, 0) || value.imageUrl != ImageUrl(null, null)) {
                stream.encodeSerializableElement(desc, 0, ImageUrl.serializer(), value.imageUrl)
            }
            if (stream.shouldEncodeElementDefault(desc, 1) || value.enName != null) {
                stream.encodeNullableSerializableElement(desc, 1, String.serializer(), value.enName)
            }
            if (stream.shouldEncodeElementDefault(desc, 2) || value.name != null) {
                stream.encodeNullableSerializableElement(desc, 2, String.serializer(), value.name)
            }
            if (stream.shouldEncodeElementDefault(desc, 3) || value.id != null) {
                stream.encodeNullableSerializableElement(desc, 3, String.serializer(), value.id)
            }
            stream.endStructure(desc)
        }

        override fun deserialize(decoder: Decoder): FilterEntity {
            val desc = descriptor
            val stream = decoder.beginStructure(desc)
            var imageUrl: ImageUrl? = null
            var enName: String? = null
            var name: String? = null
            var id: String? = null
            var loopFlag = true
            var exceptionFlag = 0
            while (loopFlag) {
                // A result of -1 ends the loop, and an index outside 0 to 3 throws
                // UnknownFieldException.
                val index = stream.decodeElementIndex(desc)
                if (index == -1) {
                    loopFlag = false
                    continue
                }
                when (index) {
                    // Bit 1 stands for image_url, bit 2 for en_name, bit 4 for name and bit 8 for
                    // id.
                    0 -> { imageUrl = stream.decodeSerializableElement(desc, 0, ImageUrl.serializer(), imageUrl); exceptionFlag = exceptionFlag or 1 }
                    1 -> { enName = stream.decodeNullableSerializableElement(desc, 1, String.serializer(), enName); exceptionFlag = exceptionFlag or 2 }
                    2 -> { name = stream.decodeNullableSerializableElement(desc, 2, String.serializer(), name); exceptionFlag = exceptionFlag or 4 }
                    3 -> { id = stream.decodeNullableSerializableElement(desc, 3, String.serializer(), id); exceptionFlag = exceptionFlag or 8 }
                    else -> throw UnknownFieldException(index)
                }
            }
            stream.endStructure(desc)
            // Fields missing from the input take their defaults.
            val res = FilterEntity()
            // For example, exceptionFlag = 10 (bits 2 and 8) gives a default imageUrl, the decoded
            // enName, a null name and the decoded id. The !! runs only when bit 1 is set, which
            // means imageUrl was decoded through a non-nullable serializer.
            if ((exceptionFlag and 1) == 0) res.imageUrl = ImageUrl(null, null) else res.imageUrl = imageUrl!!
            if ((exceptionFlag and 2) == 0) res.enName = null else res.enName = enName
            if ((exceptionFlag and 4) == 0) res.name = null else res.name = name
            if ((exceptionFlag and 8) == 0) res.id = null else res.id = id
            return res
        }
    }

    class Creator : Parcelable.Creator<FilterEntity> {
        /**
         * The arguments are read in the same order writeToParcel uses. readString may return null,
         * which fits the nullable string fields.
         */
        override fun createFromParcel(parcel: Parcel): FilterEntity {
            return FilterEntity(
                ImageUrl.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterEntity?> {
            return arrayOfNulls(size)
        }
    }
}
