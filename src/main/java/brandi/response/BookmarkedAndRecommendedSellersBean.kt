/*
 * Converts BookmarkedAndRecommendedSellersBean to and from a structured format with three list
 * keys, through the nested serializer object that the @Serializable annotation selects. The
 * companion's serializers array is the one table of element serializers. childSerializers,
 * deserialize and serialize all index it by the same positions as the descriptor's elements:
 * position 0 is the id list, and positions 1 and 2 are the two seller lists. Decoding fills any
 * missing key with an empty list. Encoding leaves out an empty list unless the encoder asks for
 * defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(with = BookmarkedAndRecommendedSellersBean.BookmarkedAndRecommendedSellersBeanSerializer::class)
data class BookmarkedAndRecommendedSellersBean(
    val bookmarkedSellerIds: List<String> = emptyList(),
    val bookmarkedSellerList: List<BookMarkRoute.Seller> = emptyList(),
    val recommendedSellerList: List<BookMarkRoute.Seller> = emptyList()
) {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object BookmarkedAndRecommendedSellersBeanSerializer : GeneratedSerializer<BookmarkedAndRecommendedSellersBean> {
        /**
         * Element order fixes the indexes used everywhere below: 0 is bookmarked_seller_ids, 1 is
         * bookmarked_sellers and 2 is recommended_sellers. Passing true marks each key optional,
         * so input without it is accepted and the property falls back to its empty default.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.BookmarkedAndRecommendedSellersBean", this, 3).apply {
                addElement("bookmarked_seller_ids", true)
                addElement("bookmarked_sellers", true)
                addElement("recommended_sellers", true)
            }

        /**
         * Returns the serializers in descriptor order. Reordering either this array or the
         * addElement calls would pair a key with the wrong element serializer.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            Companion.let {
                arrayOf(it.serializers[0], it.serializers[1], it.serializers[2]) }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): BookmarkedAndRecommendedSellersBean {
            val serialDesc = descriptor
            val parser = decoder.beginStructure(serialDesc)
            val lst = Companion.serializers
            var decodedBookmarkedSellerIds: List<String>? = null
            var decodedBookmarkedSellerList: List<BookMarkRoute.Seller>? = null
            var decodedRecommendedSellerList: List<BookMarkRoute.Seller>? = null
            // Reads elements in whatever order the input presents them, until decodeElementIndex
            // reports -1. Keys may therefore come in any order, and a key may come more than once.
            var loop = true
            while (loop) {
                when (val index = parser.decodeElementIndex(serialDesc)) {
                    -1 -> loop = false
                    // The variable's current value is passed back, so a repeated key reaches the
                    // list serializer together with what was already read. The cast is unchecked
                    // because lst holds star-projected serializers.
                    0 -> decodedBookmarkedSellerIds = parser.decodeSerializableElement(serialDesc, 0, lst[0], decodedBookmarkedSellerIds) as List<String>?
                    1 -> decodedBookmarkedSellerList = parser.decodeSerializableElement(serialDesc, 1, lst[1], decodedBookmarkedSellerList) as List<BookMarkRoute.Seller>?
                    2 -> decodedRecommendedSellerList = parser.decodeSerializableElement(serialDesc, 2, lst[2], decodedRecommendedSellerList) as List<BookMarkRoute.Seller>?
                    else -> throw UnknownFieldException(index)
                }
            }
            parser.endStructure(serialDesc)
            // A key that never appeared leaves its variable null, and null becomes an empty list
            // here, matching the constructor defaults.
            val bookmarkedSellerIds = decodedBookmarkedSellerIds ?: emptyList()
            val bookmarkedSellerList = decodedBookmarkedSellerList ?: emptyList()
            val recommendedSellerList = decodedRecommendedSellerList ?: emptyList()
            return BookmarkedAndRecommendedSellersBean(bookmarkedSellerIds, bookmarkedSellerList, recommendedSellerList)
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: BookmarkedAndRecommendedSellersBean) {
            val serialDesc = descriptor
            val composite = encoder.beginStructure(serialDesc)
            val lst = Companion.serializers
            // An empty list is written only when the encoder asks for defaults. For example, a
            // Json instance with encodeDefaults false writes a bean with no bookmarked ids without
            // the bookmarked_seller_ids key, and deserialize restores that key as an empty list.
            if (composite.shouldEncodeElementDefault(serialDesc, 0)
                || value.bookmarkedSellerIds != emptyList<String>())
                composite.encodeSerializableElement(serialDesc, 0, lst[0] as KSerializer<List<String>>, value.bookmarkedSellerIds)
            if (composite.shouldEncodeElementDefault(serialDesc, 1)
                || value.bookmarkedSellerList != emptyList<BookMarkRoute.Seller>())
                composite.encodeSerializableElement(serialDesc, 1, lst[1] as KSerializer<List<BookMarkRoute.Seller>>, value.bookmarkedSellerList)
            if (composite.shouldEncodeElementDefault(serialDesc, 2)
                || value.recommendedSellerList != emptyList<BookMarkRoute.Seller>())
                composite.encodeSerializableElement(serialDesc, 2, lst[2] as KSerializer<List<BookMarkRoute.Seller>>, value.recommendedSellerList)
            composite.endStructure(serialDesc)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }

    companion object {

        /**
         * Order must match the descriptor: index 0 serializes List<String>, and indexes 1 and 2
         * serialize lists of BookMarkRoute.Seller through its SellerSerializer.
         */
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(String.serializer()),
            ListSerializer(BookMarkRoute.Seller.SellerSerializer),
            ListSerializer(BookMarkRoute.Seller.SellerSerializer)
        )
    }
}
