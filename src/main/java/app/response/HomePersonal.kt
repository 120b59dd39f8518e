/*
 * HomePersonal wraps a serialized home-screen response: a data bean with recommendation text,
 * three product lists, next-product ids and tracker entries, plus a nullable meta error detail.
 * Deserialization fills the bean's nullable properties, and the firstPage and secondPage getters
 * then split products2 into two pages on demand. The nested beans are plain classes, so their
 * equals, hashCode and toString are written by hand over the same fields.
 */
package app.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import brandi.response.Product

/**
 * The class-level SerialName sets the name kotlinx.serialization records for this type, for
 * example as the discriminator in polymorphic serialization. Equality comes from the data class
 * and covers data and meta.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomePersonal")
data class HomePersonal(
    val data: HomePersonalDataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {

    /**
     * Every property defaults to null, so any key missing from the JSON leaves that property null
     * rather than failing decoding.
     */
    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomePersonal.BrandiHomePersonalDataBean")
    class HomePersonalDataBean {

        @SerialName("recommend_text")
        var recommendText: String? = null
        /**
         * Without a SerialName, the JSON key is the property name itself.
         */
        var recommend: RecommendBean? = null
        @SerialName("products_1")
        var products1: List<Product>? = null
        @SerialName("products_2")
        var products2: List<Product>? = null
        @SerialName("products_3")
        var products3: List<Product>? = null
        @SerialName("next_products")
        var nextProducts: List<String>? = null
        @SerialName("next_moloco_products")
        var nextMolocoProducts: List<NextProductsBean>? = null

        // products2 trimmed to an even count, split into chunks of at most 10; the first chunk
        val firstPage: List<Product>
            get() {
                // Worked example: 15 products are trimmed to 14 and chunked by 10 into [10, 4], so
                // firstPage has 10 and secondPage has 4. Seven products become 6 in one chunk of
                // 6, and secondPage is empty. Twenty-five become 24 in chunks [10, 10, 4], and the
                // third chunk is never shown. A single product trims to empty and takes the
                // isEmpty branch.
                val list = if (products2.isNullOrEmpty()) {
                    null
                } else {
                    products2?.let {
                        // Dropping the last element of an odd count, together with a chunk size of
                        // 10, gives each page an even number of items.
                        if (it.size % 2 == 1) it.subList(0, it.size - 1) else it
                    }?.let { product ->
                        if (product.isEmpty()) emptyList()
                        else product.chunked(minOf(10, product.size)).getOrNull(0)
                    }
                }
                // Both the null and empty check and an out-of-range getOrNull end here, so the
                // getter never returns null. There is no backing field, so the split is recomputed
                // on every access.
                return list ?: emptyList()
            }

        // Same split as firstPage; the second chunk
        val secondPage: List<Product>
            get() {
                // This getter repeats firstPage's computation independently and keeps no shared
                // result, so both getters must be changed together to keep the pages consistent.
                val list = if (products2.isNullOrEmpty()) {
                    null
                } else {
                    products2?.let {
                        if (it.size % 2 == 1) it.subList(0, it.size - 1) else it
                    }?.let { product ->
                        if (product.isEmpty()) emptyList()
                        else product.chunked(minOf(10, product.size)).getOrNull(1)
                    }
                }
                return list ?: emptyList()
            }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomePersonal.BrandiHomePersonalDataBean.NextProductsBean")
        class NextProductsBean {

            var id: String? = null
            @SerialName("imp_trackers")
            var impTrackers: String? = null
            @SerialName("click_trackers")
            var clickTrackers: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NextProductsBean) return false
                if (this.id != other.id) return false
                if (this.impTrackers != other.impTrackers) return false
                if (this.clickTrackers != other.clickTrackers) return false
                return true
            }
            override fun hashCode(): Int {
                // Kotlin's hashCode on a null reference returns 0, so null fields do not throw.
                // The fields match those compared in equals.
                var result = id.hashCode()
                result = 31 * result + impTrackers.hashCode()
                result = 31 * result + clickTrackers.hashCode()
                return result
            }
            override fun toString(): String {
                return "NextProductsBean(" +
                        "id=$id, " +
                        "imp_trackers=$impTrackers, " +
                        "click_trackers=$clickTrackers" +
                        ")"
            }
        }

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomePersonal.BrandiHomePersonalDataBean.RecommendBean")
        class RecommendBean {

            /**
             * These are vals, yet deserialization still sets them through the serializer's
             * generated constructor. In code they stay null unless decoded.
             */
            val guest: String? = null
            val user: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RecommendBean) return false
                if (this.guest != other.guest) return false
                if (this.user != other.user) return false
                return true
            }
            override fun hashCode(): Int {
                var result = guest.hashCode()
                result = 31 * result + user.hashCode()
                return result
            }
            override fun toString(): String {
                return "RecommendBean(" +
                        "guest=$guest, " +
                        "user=$user" +
                        ")"
            }
        }

        /**
         * List fields compare element by element in order, so equality also depends on how Product
         * defines equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomePersonalDataBean) return false
            if (this.recommendText != other.recommendText) return false
            if (this.recommend != other.recommend) return false
            if (this.products1 != other.products1) return false
            if (this.products2 != other.products2) return false
            if (this.products3 != other.products3) return false
            if (this.nextProducts != other.nextProducts) return false
            if (this.nextMolocoProducts != other.nextMolocoProducts) return false
            return true
        }
        /**
         * The hash uses the same seven properties as equals, so equal beans always produce equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = recommendText.hashCode()
            result = 31 * result + recommend.hashCode()
            result = 31 * result + products1.hashCode()
            result = 31 * result + products2.hashCode()
            result = 31 * result + products3.hashCode()
            result = 31 * result + nextProducts.hashCode()
            result = 31 * result + nextMolocoProducts.hashCode()
            return result
        }
        /**
         * The label uses the name given in SerialName, not the Kotlin class name, and the last two
         * fields appear under their JSON keys.
         */
        override fun toString(): String {
            return "BrandiHomePersonalDataBean(" +
                    "recommendText=$recommendText, " +
                    "recommend=$recommend, " +
                    "products1=$products1, " +
                    "products2=$products2, " +
                    "products3=$products3, " +
                    "next_products=$nextProducts, " +
                    "next_moloco_products=$nextMolocoProducts" +
                    ")"
        }
    }

    /**
     * This override replaces the data class's generated text, printing the serial-name label
     * instead of the Kotlin class name.
     */
    override fun toString(): String {
        return "BrandiHomePersonal(data=$data, meta=$meta)"
    }
}
