/*
 * Carries one product entry that can pass both through kotlinx.serialization and through an
 * Android Parcel. For parcels, writeToParcel and the CREATOR's createFromParcel handle the five
 * fields in the same fixed order, with the boolean packed as an int. For serialization, the nested
 * Serializer maps the same fields to five optional elements at indices 0 to 4. Four of them are
 * nullable strings, and is_cloth is a plain boolean that defaults to false.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Strings default to null and isCloth to false. These defaults are what a missing key decodes to,
 * and what the serializer leaves out when defaults are not encoded.
 */
data class ProductBean(
    val id : String? = null,
    val parentId : String? = null,
    val optionName : String? = null,
    val sellerId : String? = null,
    val isCloth : Boolean = false,
) : Parcelable {

    /**
     * The labels use the snake_case element names, not the property names.
     */
    override fun toString(): String {
        return "ProductBean(id=$id, parent_id=$parentId, option_name=$optionName, seller_id=$sellerId, is_cloth=$isCloth)"
    }

    /**
     * The write order here is the read order in createFromParcel; swapping two of the string lines
     * would move values into the wrong fields with no error raised.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(optionName)
        parcel.writeString(sellerId)
        // Stored as an int, so true becomes 1 and false becomes 0.
        parcel.writeInt(if (isCloth) 1 else 0)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        fun serializer(): KSerializer<ProductBean> = Serializer

        @JvmField
        val CREATOR: Parcelable.Creator<ProductBean> = object : Parcelable.Creator<ProductBean> {
            // Reads in writeToParcel order; any nonzero int reads back as true, so a stored 1
            // restores true and 0 restores false.
            override fun createFromParcel(parcel: Parcel): ProductBean {
                return ProductBean(
                    id = parcel.readString(),
                    parentId = parcel.readString(),
                    optionName = parcel.readString(),
                    sellerId = parcel.readString(),
                    isCloth = parcel.readInt() != 0,
                )
            }

            // Returns an array of nulls of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<ProductBean?> {
                return arrayOfNulls(size)
            }
        }

        // Every element is optional; null values and a false flag are only written when defaults are encoded.
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        object Serializer : GeneratedSerializer<ProductBean> {
            /**
             * Indices 0 to 4 follow the addElement order below and must match childSerializers,
             * deserialize and serialize.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.ReviewsData.DataBean.ProductBean",
                generatedSerializer = this, 5
            ).apply {
                addElement("id", isOptional = true)
                addElement("parent_id", isOptional = true)
                addElement("option_name", isOptional = true)
                addElement("seller_id", isOptional = true)
                addElement("is_cloth", isOptional = true)
            }

            /**
             * The last entry is not wrapped in nullable because isCloth cannot hold null.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer()
            )

            override fun deserialize(decoder: Decoder): ProductBean {
                val desc = descriptor
                decoder.beginStructure(desc).apply {
                    var id : String? = null
                    var parentId : String? = null
                    var optionName : String? = null
                    var sellerId : String? = null
                    // Starts false so an input without is_cloth gives the constructor default.
                    var isCloth = false
                    var complete = true
                    // Reads elements until DECODE_DONE; an index outside 0 to 4 throws
                    // SerializationException, and a repeated key is reassigned from its later
                    // occurrence.
                    while (complete) {
                        when (val index = decodeElementIndex(desc)) {
                            0 -> id = decodeNullableSerializableElement(desc, 0, String.serializer(), id)
                            1 -> parentId = decodeNullableSerializableElement(desc, 1, String.serializer(), parentId)
                            2 -> optionName = decodeNullableSerializableElement(desc, 2, String.serializer(), optionName)
                            3 -> sellerId = decodeNullableSerializableElement(desc, 3, String.serializer(), sellerId)
                            // Read as a primitive boolean rather than through a nullable
                            // serializer.
                            4 -> isCloth = decodeBooleanElement(desc, 4)
                            CompositeDecoder.DECODE_DONE -> complete = false
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                    endStructure(desc)

                    // Positional arguments follow constructor order: id, parentId, optionName,
                    // sellerId, isCloth.
                    return ProductBean(id, parentId, optionName, sellerId, isCloth)
                }
            }

            override fun serialize(encoder: Encoder, value: ProductBean) {
                val desc = descriptor
                encoder.beginStructure(desc).apply {
                    if (shouldEncodeElementDefault(desc, 0) || value.id != null) encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
                    if (shouldEncodeElementDefault(desc, 1) || value.parentId != null) encodeNullableSerializableElement(desc, 1, String.serializer(), value.parentId)
                    if (shouldEncodeElementDefault(desc, 2) || value.optionName != null) encodeNullableSerializableElement(desc, 2, String.serializer(), value.optionName)
                    if (shouldEncodeElementDefault(desc, 3) || value.sellerId != null) encodeNullableSerializableElement(desc, 3, String.serializer(), value.sellerId)
                    // A true flag is always written, and false only when defaults are encoded. For
                    // example, ProductBean(id = "a") with default Json settings encodes just the
                    // id key.
                    if (shouldEncodeElementDefault(desc, 4) || value.isCloth) encodeBooleanElement(desc, 4, value.isCloth)

                    endStructure(desc)
                }
            }

            /**
             * Empty because ProductBean is not generic.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
        }
    }
}
