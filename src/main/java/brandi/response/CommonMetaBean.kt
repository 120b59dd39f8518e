/*
 * Maps the shared metadata block of a response to and from any kotlinx.serialization format
 * through a hand-written GeneratedSerializer. The descriptor fixes eight optional elements at
 * indices 0 to 7. childSerializers, deserialize and serialize all address the same fields by those
 * same indices, so the four lists must stay in step. Decoding fills eight nullable locals in
 * whatever key order the input arrives, then builds the bean once the decoder reports DECODE_DONE.
 * Encoding writes each element only when it is non-null or the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Every property is nullable and defaults to null, so a bean decoded from input that lacks a key
 * equals one built without that argument.
 */
data class CommonMetaBean(
    val user: UserBean? = null,
    val urls: UrlsData? = null,
    val texts: TextBean? = null,
    val categories: Categories? = null,
    val images: ImageBean? = null,
    val categoryFilters: CategoryFilterData? = null,
    val filters: FilterBean? = null,
    val deliveryInfo: DeliveryInfoBean? = null
) {

    /**
     * Written out by hand, listing all eight properties in constructor order; a property added to
     * the class must be added here too or it will be missing from the text.
     */
    override fun toString(): String {
        return "CommonMetaBean(user=$user, urls=$urls, texts=$texts, categories=$categories, images=$images, categoryFilters=$categoryFilters, filters=$filters, deliveryInfo=$deliveryInfo)"
    }

    companion object {

        /**
         * Returns the single Serializer object, so every caller shares one descriptor instance.
         */
        fun serializer(): KSerializer<CommonMetaBean> = Serializer

        // Every element is optional; nulls are only written when defaults are encoded.
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        object Serializer : GeneratedSerializer<CommonMetaBean>{
            /**
             * The order of addElement calls defines the indices 0 to 7 used by decodeElementIndex
             * and by the encode calls below. The element names are the keys seen in the encoded
             * form, which is why two of them are snake_case rather than the property names.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.CommonMetaBean",this, 8).apply {
                    addElement("user", isOptional = true)
                    addElement("urls", isOptional = true)
                    addElement("texts", isOptional = true)
                    addElement("categories", isOptional = true)
                    addElement("images", isOptional = true)
                    addElement("category_filters", isOptional = true)
                    addElement("filters", isOptional = true)
                    addElement("delivery_info", isOptional = true)
                }


            /**
             * The descriptor takes element descriptors from this array by position, so entry n
             * must describe the element added at index n; each is wrapped in nullable because
             * every property accepts null.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                UserBean.serializer().nullable,
                UrlsData.serializer().nullable,
                TextBean.serializer().nullable,
                Categories.serializer().nullable,
                ImageBean.serializer().nullable,
                CategoryFilterData.serializer().nullable,
                FilterBean.serializer().nullable,
                DeliveryInfoBean.serializer().nullable,
            )

            override fun deserialize(decoder: Decoder): CommonMetaBean {
                val desc = descriptor

                // The return inside apply leaves deserialize directly, since apply is inline, and
                // endStructure runs before it.
                decoder.beginStructure(desc).apply {
                    // Each local starts at the constructor default, so a key missing from the
                    // input leaves its property null.
                    var user: UserBean? = null
                    var urls: UrlsData? = null
                    var texts: TextBean? = null
                    var categories: Categories? = null
                    var images: ImageBean? = null
                    var categoryFilters: CategoryFilterData? = null
                    var filters: FilterBean? = null
                    var deliveryInfo: DeliveryInfoBean? = null

                    var complete = true
                    // Keys may arrive in any order; each turn handles one element, and the loop
                    // ends only when decodeElementIndex returns DECODE_DONE.
                    while (complete) {
                        // Any index outside 0 to 7, other than DECODE_DONE, means the decoder and
                        // this descriptor disagree, and decoding stops with a
                        // SerializationException.
                        when (val index = decodeElementIndex(desc)) {
                            // The current value is passed in as the old value; if the input
                            // repeats a key, the variable is reassigned from the later occurrence.
                            0 -> user = decodeNullableSerializableElement(desc, 0, UserBean.serializer(), user)
                            1 -> urls = decodeNullableSerializableElement(desc, 1, UrlsData.serializer(), urls)
                            2 -> texts = decodeNullableSerializableElement(desc, 2, TextBean.serializer(), texts)
                            3 -> categories = decodeNullableSerializableElement(desc, 3, Categories.serializer(), categories)
                            4 -> images = decodeNullableSerializableElement(desc, 4, ImageBean.serializer(), images)
                            5 -> categoryFilters = decodeNullableSerializableElement(desc, 5, CategoryFilterData.serializer(), categoryFilters)
                            6 -> filters = decodeNullableSerializableElement(desc, 6, FilterBean.serializer(), filters)
                            7 -> deliveryInfo = decodeNullableSerializableElement(desc, 7, DeliveryInfoBean.serializer(), deliveryInfo)
                            CompositeDecoder.DECODE_DONE -> complete = false
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }

                    // Must follow the loop so the decoder can finish the structure before the bean
                    // is built.
                    endStructure(desc)

                    return CommonMetaBean(
                        user = user,
                        urls = urls,
                        texts = texts,
                        categories = categories,
                        images = images,
                        categoryFilters = categoryFilters,
                        filters = filters,
                        deliveryInfo = deliveryInfo,
                    )
                }
            }

            override fun serialize(encoder: Encoder, value: CommonMetaBean) {
                val desc = descriptor
                encoder.beginStructure(desc).apply {
                    // With default Json settings shouldEncodeElementDefault is false, so
                    // CommonMetaBean(user = u) encodes only the user key. With encodeDefaults on,
                    // all eight keys are written, the null ones as null.
                    if(shouldEncodeElementDefault(desc, 0) || value.user != null) encodeNullableSerializableElement(desc, 0, UserBean.serializer(), value.user)
                    if(shouldEncodeElementDefault(desc, 1) || value.urls != null) encodeNullableSerializableElement(desc, 1, UrlsData.serializer(), value.urls)
                    if(shouldEncodeElementDefault(desc, 2) || value.texts != null) encodeNullableSerializableElement(desc, 2, TextBean.serializer(), value.texts)
                    if(shouldEncodeElementDefault(desc, 3) || value.categories != null) encodeNullableSerializableElement(desc, 3, Categories.serializer(), value.categories)
                    if(shouldEncodeElementDefault(desc, 4) || value.images != null) encodeNullableSerializableElement(desc, 4, ImageBean.serializer(), value.images)
                    if(shouldEncodeElementDefault(desc, 5) || value.categoryFilters != null) encodeNullableSerializableElement(desc, 5, CategoryFilterData.serializer(), value.categoryFilters)
                    if(shouldEncodeElementDefault(desc, 6) || value.filters != null) encodeNullableSerializableElement(desc, 6, FilterBean.serializer(), value.filters)
                    if(shouldEncodeElementDefault(desc, 7) || value.deliveryInfo != null) encodeNullableSerializableElement(desc, 7, DeliveryInfoBean.serializer(), value.deliveryInfo)
                    endStructure(desc)
                }
            }

            /**
             * Empty because CommonMetaBean has no type parameters.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> =
                emptyArray()
        }
    }
}
