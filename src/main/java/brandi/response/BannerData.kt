/*
 * Holds one banner's eight optional string fields and moves them to and from keyed serial formats
 * through a kotlinx serializer, and to and from Android Parcels. Decoding takes keys in whatever
 * order the input gives them, sets one bit per key read, and passes the mask and values to the
 * mask-taking constructor, which gives absent fields their defaults. Encoding writes a field only
 * when it differs from its default or when the format asks for defaults. Parceling writes the
 * eight fields in declaration order, and the creator reads them back in that same order, so the
 * two must change together. Equality and hashing compare all eight fields by value.
 */
@file:OptIn(InternalSerializationApi::class)
// The hand-written serializer uses the library's plugin-only helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Every property defaults to null except name, which defaults to the empty string; the serializer,
 * the mask constructors and the parcel code all rely on these same defaults.
 */
@Serializable(with = BannerData.BannerDataBeanSerializer::class)
class BannerData (
    val id: String? = null,

    val imageUrl:String? = null,

    val type: String? = null,

    val link: String? = null,

    val name: String = "",

    val colorCode: String? = null,

    val title: String? = null,

    val subTitle: String? = null
) : Parcelable{
    /**
     * With a mask of 255, every bit is set: 255 and 2 is 2, so imageUrl becomes null, and 255 and
     * 4 is 4, so type becomes null, which leaves every field at its default.
     */
    constructor() : this(null, 255)
    // Bit 2 of defaultsMask drops imageUrl; type is "TODAY_DELAY_DIALOG" unless bit 4 is set.
    constructor(imageUrl: String?, defaultsMask: Int) : this(
        null,
        if ((defaultsMask and 2) != 0) null else imageUrl,
        if ((defaultsMask and 4) == 0) "TODAY_DELAY_DIALOG" else null,
        null,
        "",
        null,
        null,
        null
    )
    // Fields whose bit is not set in seenFields get their defaults.
    constructor(
        seenFields: Int,
        id: String?,
        imageUrl: String?,
        type: String?,
        link: String?,
        name: String,
        colorCode: String?,
        title: String?,
        subTitle: String?
    ) : this(
        if ((seenFields and 0x01) == 0) null else id,
        if ((seenFields and 0x02) == 0) null else imageUrl,
        if ((seenFields and 0x04) == 0) null else type,
        if ((seenFields and 0x08) == 0) null else link,
        if ((seenFields and 0x10) == 0) "" else name,
        if ((seenFields and 0x20) == 0) null else colorCode,
        if ((seenFields and 0x40) == 0) null else title,
        if ((seenFields and 0x80) == 0) null else subTitle
    )
    companion object {

        // Android finds a Parcelable's creator through a static field named CREATOR, and @JvmField
        // exposes this companion property as that field.
        @JvmField
        val CREATOR: Parcelable.Creator<BannerData> = BannerDataBeanCreator()
    }
    /**
     * Element index i stands for the i-th constructor property, and that index must agree across
     * the descriptor, childSerializers, deserialize and serialize.
     */
    object BannerDataBeanSerializer : GeneratedSerializer<BannerData> {

        /**
         * Every element is added as optional, so input missing any key still decodes; the key
         * names are snake case, such as image_url, rather than the property names.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.BannerListData.BannerDataBean", this, 8).apply {
                addElement("id", true)
                addElement("image_url", true)
                addElement("type", true)
                addElement("link", true)
                addElement("name", true)
                addElement("color_code", true)
                addElement("title", true)
                addElement("sub_title", true)
            }

        /**
         * One serializer per element, in descriptor order; only name, at index 4, is non-nullable,
         * matching its property type.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

        override fun deserialize(decoder: Decoder): BannerData {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)

            // flag keeps the loop running until the decoder reports the end, and seenFields gets
            // bit i once element i has been read.
            var flag = true
            var seenFields = 0

            // The locals start at the property defaults, so a field absent from the input already
            // holds the value the constructor would substitute.
            var field0: String? = null
            var field1: String? = null
            var field2: String? = null
            var field3: String? = null
            var field4: String = ""
            var field5: String? = null
            var field6: String? = null
            var field7: String? = null

            while (flag) {
                // The decoder returns element indices in input order, not declaration order, and
                // returns -1 once no elements remain; any other index outside 0..7 raises
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        // The current value is passed in as the previous one, and the assignment
                        // keeps whatever is decoded, so a key repeated in the input ends with its
                        // last value.
                        field0 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field0
                        )
                        seenFields = seenFields or 0b00000001
                    }
                    1 -> {
                        field1 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field1
                        )
                        seenFields = seenFields or 0b00000010
                    }
                    2 -> {
                        field2 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field2
                        )
                        seenFields = seenFields or 0b00000100
                    }
                    3 -> {
                        field3 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field3
                        )
                        seenFields = seenFields or 0b00001000
                    }
                    4 -> {
                        // name is read as a plain, non-nullable string element rather than through
                        // the nullable serializer.
                        field4= input.decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0b00010000
                    }
                    5 -> {
                        field5 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field5
                        )
                        seenFields = seenFields or 0b00100000
                    }
                    6 -> {
                        field6 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field6
                        )
                        seenFields = seenFields or 0b01000000
                    }
                    7 -> {
                        field7 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StringSerializer,
                            field7
                        )
                        seenFields = seenFields or 0b10000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // Example: input carrying only image_url and name leaves seenFields at 0x02 or 0x10,
            // which is 0x12, so the constructor keeps those two values and sets the other six to
            // their defaults.
            return BannerData(seenFields, field0, field1, field2, field3, field4, field5, field6, field7)
        }

        /**
         * Each element is written only if the format asks for defaults or its value differs from
         * its default, so a banner with only title set encodes only the title key unless defaults
         * are requested.
         */
        override fun serialize(encoder: Encoder, value: BannerData) {
            val field0 = value.id
            val field1 = value.imageUrl
            val field2 = value.type
            val field3 = value.link
            val field4 = value.name
            val field5 = value.colorCode
            val field6 = value.title
            val field7 = value.subTitle
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            if (output.shouldEncodeElementDefault(descriptor, 0) || field0 != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, field0)
            if (output.shouldEncodeElementDefault(descriptor, 1) || field1 != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, field1)
            if (output.shouldEncodeElementDefault(descriptor, 2) || field2 != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, field2)
            if (output.shouldEncodeElementDefault(descriptor, 3) || field3 != null) output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, field3)
            // name's default is the empty string rather than null, so this comparison is against
            // "".
            if (output.shouldEncodeElementDefault(descriptor, 4) || field4 != "") output.encodeStringElement(descriptor, 4, field4)
            if (output.shouldEncodeElementDefault(descriptor, 5) || field5 != null) output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, field5)
            if (output.shouldEncodeElementDefault(descriptor, 6) || field6 != null) output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, field6)
            if (output.shouldEncodeElementDefault(descriptor, 7) || field7 != null) output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, field7)
            output.endStructure(descriptor)
        }

        /**
         * BannerData has no type parameters, so this array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Reads the eight strings in the exact order that writeToParcel writes them; reordering either
     * side shifts every later field.
     */
    class BannerDataBeanCreator : Parcelable.Creator<BannerData> {
        /**
         * name is written from a non-null property, so the !! holds as long as the read and write
         * orders match.
         */
        override fun createFromParcel(parcel: Parcel) = BannerData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Only allocates a null-filled array of the requested size, which the platform then fills.
         */
        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, imageUrl, type, link, name, colorCode, title and subTitle in declaration order;
     * flags is not consulted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(type)
        dest.writeString(link)
        dest.writeString(name)
        dest.writeString(colorCode)
        dest.writeString(title)
        dest.writeString(subTitle)
    }

    /**
     * Two banners are equal when all eight fields match by value, whether or not they are the same
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerData) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (link != other.link) return false
        if (name != other.name) return false
        if (colorCode != other.colorCode) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    /**
     * Folds the eight fields in the same order as equals, multiplying by 31 at each step with null
     * counting as 0, so equal banners get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (colorCode?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * The text uses the serial key names, such as image_url, rather than the property names.
     */
    override fun toString(): String {
        return "BannerDataBean(id=$id, image_url=$imageUrl, type=$type, link=$link, name=$name, color_code=$colorCode, title=$title, sub_title=$subTitle)"
    }
}
