/*
 * Models a category response made of three lists of filter entries and moves it through two
 * channels: kotlinx.serialization, using hand-written serializers, and Android Parcels. When
 * decoding, CategoryBeanSerializer reads each list through
 * ListSerializer(CategorySubBeanSerializer). Each item is decoded one element at a time, and a
 * seen1 bit mask records which keys were present. The bit-mask constructors then fill defaults for
 * the keys that were absent. When encoding, any field still equal to its default is skipped unless
 * the encoder asks for defaults. For Parcels, writeToParcel and the Creator classes must read and
 * write the same fields in the same order, and descriptor element order, when-branch indices,
 * seen1 bits and constructor parameters must stay aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package brandi.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Decoded and encoded only through CategoryBeanSerializer. Each list defaults to a fresh empty
 * ArrayList built on every construction, so a payload lacking any of the three keys still gives
 * lists that can be iterated and are not shared between instances.
 */
@Serializable(with = Categories.CategoryBeanSerializer::class)
data class Categories(
    @SerialName("all")
    val all: ArrayList<FilterSpecItem> = ArrayList(),
    @SerialName("today")
    val today: ArrayList<FilterSpecItem> = ArrayList(),
    @SerialName("style")
    val style: ArrayList<FilterSpecItem> = ArrayList()
): Parcelable {
    // Fields whose bit is missing from seen1 take their default values
    constructor(
        seen1: Int,
        all: ArrayList<FilterSpecItem>?,
        today: ArrayList<FilterSpecItem>?,
        style: ArrayList<FilterSpecItem>?
    ) : this(
        if ((seen1 and 0x1) == 0) ArrayList() else all!!,
        if ((seen1 and 0x2) == 0) ArrayList() else today!!,
        if ((seen1 and 0x4) == 0) ArrayList() else style!!
    )

    /**
     * Prints a fixed text label followed by the three lists. Each list renders its items through
     * FilterSpecItem.toString, so the output grows with every nested entry.
     */
    override fun toString(): String {
        return "CategoryBean(all=$all, today=$today, style=$style)"
    }

    /**
     * Returns 0, so this Parcelable declares no special object kinds such as file descriptors in
     * its flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each list as an Int count followed by its items, in the order all, today, style.
     * Items go through their own writeToParcel rather than writeParcelable, so no class name is
     * stored and the reader must know the type. For example, all with two items and empty today
     * and style gives: 2, item, item, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(all.size)
        all.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The today count must follow the last all item directly, because createFromParcel reads
        // the next Int as this size.
        parcel.writeInt(today.size)
        today.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(style.size)
        style.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CategoryBeanCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<Categories> = CategoryBeanCreator()

    }

    /**
     * Rebuilds Categories from a Parcel laid out exactly as Categories.writeToParcel wrote it.
     */
    class CategoryBeanCreator : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories {
            // Each list is stored as its size followed by the items
            val allSize = parcel.readInt()
            // Preallocating with the size just read throws IllegalArgumentException if that size
            // is negative. The loop then consumes exactly allSize items, so the following readInt
            // lands on the today count.
            val all = ArrayList<FilterSpecItem>(allSize)
            for (index in 0 until allSize) {
                all.add(FilterSpecItem.CREATOR.createFromParcel(parcel))
            }
            val todaySize = parcel.readInt()
            val today = ArrayList<FilterSpecItem>(todaySize)
            for (index in 0 until todaySize) {
                today.add(FilterSpecItem.CREATOR.createFromParcel(parcel))
            }
            val styleSize = parcel.readInt()
            val style = ArrayList<FilterSpecItem>(styleSize)
            for (index in 0 until styleSize) {
                style.add(FilterSpecItem.CREATOR.createFromParcel(parcel))
            }
            // Uses the primary constructor, so all three lists read from the Parcel are kept as
            // they are, even when empty.
            return Categories(all, today, style)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A single filter or category entry with 23 properties. Every property has a default of 0,
     * null, false or an empty list. The bit-mask constructor falls back to these defaults, and the
     * serializer compares against them to decide which fields to skip. Declaration order fixes the
     * descriptor indices 0 to 22.
     */
    @Serializable(with = Categories.FilterSpecItem.CategorySubBeanSerializer::class)
    data class FilterSpecItem(
        @SerialName("id")
        val id: Int = 0,
        @SerialName("name")
        val name: String? = null,
        @SerialName("color_code")
        val colorCode: String? = null,
        @SerialName("icon_off_image_url")
        val iconOffImageUrl: String? = null,
        @SerialName("icon_on_image_url")
        val iconOnImageUrl: String? = null,
        @SerialName("image_url")
        val imageUrl: String? = null,
        @SerialName("is_color_filter")
        val isColorFilter: Boolean = false,
        @SerialName("is_age_filter")
        val isAgeFilter: Boolean = false,
        @SerialName("is_style_filter")
        val isStyleFilter: Boolean = false,
        @SerialName("is_price_range_filter")
        val isPriceRangeFilter: Boolean = false,
        @SerialName("is_discount_rate_filter")
        val isDiscountRateFilter: Boolean = false,
        @SerialName("is_todaydelivery_filter")
        val isTodaydeliveryFilter: Boolean = false,
        @SerialName("store_type_parameter")
        val storeTypeParameter: String? = null,
        @SerialName("app_link_name")
        val appLinkName: String? = null,
        @SerialName("is_main_default_view")
        val isMainDefaultView: Boolean = false,
        @SerialName("is_category_page_default_view")
        val isCategoryPageDefaultView: Boolean = false,
        @SerialName("is_new_page_default_view")
        val isNewPageDefaultView: Boolean = false,
        @SerialName("categories")
        val categories: List<CategoryData> = emptyList(),
        @SerialName("is_style_categories")
        val isStyleCategories: Boolean = false,
        @SerialName("style_code")
        val styleCode: String? = null,
        @SerialName("product_count")
        val productCount: Int = 0,
        @SerialName("is_overseas")
        val isOverseas: Boolean = false,
        @SerialName("top_name")
        val topName: String? = null): Parcelable {
        // Fields whose bit is missing from seen1 take their default values
        constructor(
            seen1: Int,
            id: Int,
            name: String?,
            colorCode: String?,
            iconOffImageUrl: String?,
            iconOnImageUrl: String?,
            imageUrl: String?,
            isColorFilter: Boolean,
            isAgeFilter: Boolean,
            isStyleFilter: Boolean,
            isPriceRangeFilter: Boolean,
            isDiscountRateFilter: Boolean,
            isTodaydeliveryFilter: Boolean,
            storeTypeParameter: String?,
            appLinkName: String?,
            isMainDefaultView: Boolean,
            isCategoryPageDefaultView: Boolean,
            isNewPageDefaultView: Boolean,
            categories: List<CategoryData>?,
            isStyleCategories: Boolean,
            styleCode: String?,
            productCount: Int,
            isOverseas: Boolean,
            topName: String?
        ) : this(
            if ((seen1 and 0x1) == 0) 0 else id,
            if ((seen1 and 0x2) == 0) null else name,
            if ((seen1 and 0x4) == 0) null else colorCode,
            if ((seen1 and 0x8) == 0) null else iconOffImageUrl,
            if ((seen1 and 0x10) == 0) null else iconOnImageUrl,
            if ((seen1 and 0x20) == 0) null else imageUrl,
            if ((seen1 and 0x40) == 0) false else isColorFilter,
            if ((seen1 and 0x80) == 0) false else isAgeFilter,
            if ((seen1 and 0x100) == 0) false else isStyleFilter,
            if ((seen1 and 0x200) == 0) false else isPriceRangeFilter,
            if ((seen1 and 0x400) == 0) false else isDiscountRateFilter,
            if ((seen1 and 0x800) == 0) false else isTodaydeliveryFilter,
            if ((seen1 and 0x1000) == 0) null else storeTypeParameter,
            if ((seen1 and 0x2000) == 0) null else appLinkName,
            if ((seen1 and 0x4000) == 0) false else isMainDefaultView,
            if ((seen1 and 0x8000) == 0) false else isCategoryPageDefaultView,
            if ((seen1 and 0x10000) == 0) false else isNewPageDefaultView,
            if ((seen1 and 0x20000) == 0) emptyList() else categories!!,
            if ((seen1 and 0x40000) == 0) false else isStyleCategories,
            if ((seen1 and 0x80000) == 0) null else styleCode,
            if ((seen1 and 0x100000) == 0) 0 else productCount,
            if ((seen1 and 0x200000) == 0) false else isOverseas,
            if ((seen1 and 0x400000) == 0) null else topName
        )

        // Renders every property in declaration order. The line for isStyleCategories uses the
        // label is_style_categories, while the others use the Kotlin property names.
        override fun toString(): String {
            return "CategorySubBean(id=$id, name=$name, colorCode=$colorCode, iconOffImageUrl=$iconOffImageUrl" +
                ", iconOnImageUrl=$iconOnImageUrl, imageUrl=$imageUrl, isColorFilter=$isColorFilter" +
                ", isAgeFilter=$isAgeFilter, isStyleFilter=$isStyleFilter, isPriceRangeFilter=$isPriceRangeFilter" +
                ", isDiscountRateFilter=$isDiscountRateFilter, isTodaydeliveryFilter=$isTodaydeliveryFilter" +
                ", storeTypeParameter=$storeTypeParameter, appLinkName=$appLinkName" +
                ", isMainDefaultView=$isMainDefaultView, isCategoryPageDefaultView=$isCategoryPageDefaultView" +
                ", isNewPageDefaultView=$isNewPageDefaultView, categories=$categories" +
                ", is_style_categories=$isStyleCategories, styleCode=$styleCode, productCount=$productCount" +
                ", isOverseas=$isOverseas, topName=$topName)"
        }

        // Returns 0 because nothing written by writeToParcel here is flagged as a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // Writes fields in declaration order. Int fields go through writeInt, and nullable strings
        // through writeString, which records null so that readString gives null back.
        // CategorySubBeanCreator.createFromParcel mirrors this sequence call for call, so adding,
        // removing or reordering a write here needs the same change there.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(colorCode)
            parcel.writeString(iconOffImageUrl)
            parcel.writeString(iconOnImageUrl)
            parcel.writeString(imageUrl)
            // Each Boolean is stored as an Int, 1 or 0. The reader treats any nonzero value as
            // true.
            parcel.writeInt(if (isColorFilter) 1 else 0)
            parcel.writeInt(if (isAgeFilter) 1 else 0)
            parcel.writeInt(if (isStyleFilter) 1 else 0)
            parcel.writeInt(if (isPriceRangeFilter) 1 else 0)
            parcel.writeInt(if (isDiscountRateFilter) 1 else 0)
            parcel.writeInt(if (isTodaydeliveryFilter) 1 else 0)
            parcel.writeString(storeTypeParameter)
            parcel.writeString(appLinkName)
            parcel.writeInt(if (isMainDefaultView) 1 else 0)
            parcel.writeInt(if (isCategoryPageDefaultView) 1 else 0)
            parcel.writeInt(if (isNewPageDefaultView) 1 else 0)
            // The count comes first so the reader knows how many CategoryData records to consume
            // before it reads isStyleCategories.
            parcel.writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isStyleCategories) 1 else 0)
            parcel.writeString(styleCode)
            parcel.writeInt(productCount)
            parcel.writeInt(if (isOverseas) 1 else 0)
            // topName is the last value, so a reader that stops early or reads too far only
            // surfaces here or in the next Parcelable in the stream.
            parcel.writeString(topName)
        }

        // Exposes the static CREATOR field through @JvmField so that Android can unparcel
        // FilterSpecItem, the same way as for Categories.
        companion object CategorySubBeanCompanion {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterSpecItem> = CategorySubBeanCreator()

        }

        // Reads the fields back in exactly the sequence FilterSpecItem.writeToParcel wrote them.
        class CategorySubBeanCreator : Parcelable.Creator<FilterSpecItem> {
            override fun createFromParcel(parcel: Parcel): FilterSpecItem {
                // Each read consumes the next value in the stream. One extra or missing read
                // shifts every later field onto the wrong value without raising any error.
                val id = parcel.readInt()
                val name = parcel.readString()
                val colorCode = parcel.readString()
                val iconOffImageUrl = parcel.readString()
                val iconOnImageUrl = parcel.readString()
                val imageUrl = parcel.readString()
                // Any nonzero Int becomes true, so the 1 or 0 written by writeToParcel
                // round-trips, and so would any other nonzero value.
                val isColorFilter = parcel.readInt() != 0
                val isAgeFilter = parcel.readInt() != 0
                val isStyleFilter = parcel.readInt() != 0
                val isPriceRangeFilter = parcel.readInt() != 0
                val isDiscountRateFilter = parcel.readInt() != 0
                val isTodaydeliveryFilter = parcel.readInt() != 0
                val storeTypeParameter = parcel.readString()
                val appLinkName = parcel.readString()
                val isMainDefaultView = parcel.readInt() != 0
                val isCategoryPageDefaultView = parcel.readInt() != 0
                val isNewPageDefaultView = parcel.readInt() != 0
                // categories is prefixed by its size. Each item is consumed by CategoryData.CREATOR,
                // which must read exactly what CategoryData.writeToParcel wrote, or the remaining
                // fields here are misread. A negative size makes the ArrayList constructor throw
                // IllegalArgumentException.
                val categoriesSize = parcel.readInt()
                val categories = ArrayList<CategoryData>(categoriesSize)
                for (index in 0 until categoriesSize) {
                    categories.add(CategoryData.CREATOR.createFromParcel(parcel))
                }
                // This read depends on the loop above having consumed exactly categoriesSize
                // CategoryData records.
                val isStyleCategories = parcel.readInt() != 0
                val styleCode = parcel.readString()
                val productCount = parcel.readInt()
                val isOverseas = parcel.readInt() != 0
                val topName = parcel.readString()
                // Calls the primary constructor, so every value read from the Parcel is kept,
                // including nulls and empty lists. No bit-mask defaults are applied here.
                return FilterSpecItem(
                    id,
                    name,
                    colorCode,
                    iconOffImageUrl,
                    iconOnImageUrl,
                    imageUrl,
                    isColorFilter,
                    isAgeFilter,
                    isStyleFilter,
                    isPriceRangeFilter,
                    isDiscountRateFilter,
                    isTodaydeliveryFilter,
                    storeTypeParameter,
                    appLinkName,
                    isMainDefaultView,
                    isCategoryPageDefaultView,
                    isNewPageDefaultView,
                    categories,
                    isStyleCategories,
                    styleCode,
                    productCount,
                    isOverseas,
                    topName
                )
            }

            /**
             * Returns an array of the given size with every slot null, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<FilterSpecItem?> {
                return arrayOfNulls(size)
            }
        }

        // Implements FilterSpecItem's serialization through GeneratedSerializer. Element index n
        // in the descriptor corresponds to the nth property, to when branch n, to seen1 bit 1 shl
        // n and to the nth value argument of the bit-mask constructor. For example, index 17 is
        // categories with bit 0x20000.
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        object CategorySubBeanSerializer : GeneratedSerializer<FilterSpecItem> {
            /**
             * This serial name is what formats use to identify the structure, and it does not
             * depend on the Kotlin class name. Each element's key and type must match the matching
             * when branch and encode call below.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.CategoryBean.CategorySubBean") {
                // Every element is optional, so input may omit any key. The bit-mask constructor
                // then supplies the property default for it.
                element("id", Int.serializer().descriptor, isOptional = true)
                element("name", String.serializer().nullable.descriptor, isOptional = true)
                element("color_code", String.serializer().nullable.descriptor, isOptional = true)
                element("icon_off_image_url", String.serializer().nullable.descriptor, isOptional = true)
                element("icon_on_image_url", String.serializer().nullable.descriptor, isOptional = true)
                element("image_url", String.serializer().nullable.descriptor, isOptional = true)
                element("is_color_filter", Boolean.serializer().descriptor, isOptional = true)
                element("is_age_filter", Boolean.serializer().descriptor, isOptional = true)
                element("is_style_filter", Boolean.serializer().descriptor, isOptional = true)
                element("is_price_range_filter", Boolean.serializer().descriptor, isOptional = true)
                element("is_discount_rate_filter", Boolean.serializer().descriptor, isOptional = true)
                element("is_todaydelivery_filter", Boolean.serializer().descriptor, isOptional = true)
                element("store_type_parameter", String.serializer().nullable.descriptor, isOptional = true)
                element("app_link_name", String.serializer().nullable.descriptor, isOptional = true)
                element("is_main_default_view", Boolean.serializer().descriptor, isOptional = true)
                element("is_category_page_default_view", Boolean.serializer().descriptor, isOptional = true)
                element("is_new_page_default_view", Boolean.serializer().descriptor, isOptional = true)
                // categories is the only element that is not a primitive or a String. Its
                // descriptor must come from the same list serializer stored in serializers[17].
                element("categories", ListSerializer(CategoryData.serializer()).descriptor, isOptional = true)
                element("is_style_categories", Boolean.serializer().descriptor, isOptional = true)
                element("style_code", String.serializer().nullable.descriptor, isOptional = true)
                element("product_count", Int.serializer().descriptor, isOptional = true)
                element("is_overseas", Boolean.serializer().descriptor, isOptional = true)
                element("top_name", String.serializer().nullable.descriptor, isOptional = true)
            }
            /**
             * Only slot 17 holds a serializer. The other elements are decoded and encoded with
             * primitive or String calls directly. Both deserialize and serialize read
             * serializers[17] with !!, which works only while that slot stays filled.
             */
            @Suppress("UNCHECKED_CAST")
            private val serializers: Array<KSerializer<Any?>?> = arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ListSerializer(CategoryData.serializer()) as KSerializer<Any?>,
                null,
                null,
                null,
                null,
                null
            )

            /**
             * Supplies one serializer per element in descriptor order. Types, nullability and
             * order must match the descriptor, or a format that inspects child serializers will
             * see the wrong types.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                Int.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                serializers[17]!!,
                Boolean.serializer(),
                String.serializer().nullable,
                Int.serializer(),
                Boolean.serializer(),
                String.serializer().nullable
            )

            /**
             * FilterSpecItem has no type parameters, so there is nothing to supply.
             */
            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

            /**
             * Starts every local at its property default, then loops over the elements in whatever
             * order the decoder reports them, setting one seen1 bit per element decoded. For
             * example, input with only id 7 and product_count 3 ends with seen1 = 0x1 or 0x100000
             * = 0x100001. The constructor keeps 7 and 3 and uses defaults for the rest.
             */
            @Suppress("UNCHECKED_CAST")
            override fun deserialize(decoder: Decoder): FilterSpecItem {
                val serialDescriptor = this.descriptor
                val beginStructure = decoder.beginStructure(serialDescriptor)
                // Bit n is set once element n has been read. Bits 0 through 22 all fit in an Int.
                var seen1 = 0
                var id = 0
                var name: String? = null
                var colorCode: String? = null
                var iconOffImageUrl: String? = null
                var iconOnImageUrl: String? = null
                var imageUrl: String? = null
                var isColorFilter = false
                var isAgeFilter = false
                var isStyleFilter = false
                var isPriceRangeFilter = false
                var isDiscountRateFilter = false
                var isTodaydeliveryFilter = false
                var storeTypeParameter: String? = null
                var appLinkName: String? = null
                var isMainDefaultView = false
                var isCategoryPageDefaultView = false
                var isNewPageDefaultView = false
                // Stays null until element 17 is decoded. If bit 0x20000 is never set, the
                // constructor substitutes emptyList(), so its !! is reached only after a value was
                // actually decoded.
                var categories: List<CategoryData>? = null
                var isStyleCategories = false
                var styleCode: String? = null
                var productCount = 0
                var isOverseas = false
                var topName: String? = null
                // Ends only on DECODE_DONE. A key that appears twice overwrites the earlier value,
                // and its bit simply stays set. Any index the decoder reports outside 0 to 22
                // reaches the else branch and throws UnknownFieldException.
                loop@ while (true) {
                    when (val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)) {
                        // Breaks out of the loop when the decoder reports that no elements remain.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            id = beginStructure.decodeIntElement(serialDescriptor, 0)
                            seen1 = seen1 or 0x1
                        }
                        1 -> {
                            // The nullable decode lets an explicit null in the input set name to
                            // null while still marking the key as seen. The current value is
                            // passed as the previousValue argument that the API accepts.
                            name = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), name)
                            seen1 = seen1 or 0x2
                        }
                        2 -> {
                            colorCode = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), colorCode)
                            seen1 = seen1 or 0x4
                        }
                        3 -> {
                            iconOffImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), iconOffImageUrl)
                            seen1 = seen1 or 0x8
                        }
                        4 -> {
                            iconOnImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), iconOnImageUrl)
                            seen1 = seen1 or 0x10
                        }
                        5 -> {
                            imageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), imageUrl)
                            seen1 = seen1 or 0x20
                        }
                        6 -> {
                            isColorFilter = beginStructure.decodeBooleanElement(serialDescriptor, 6)
                            seen1 = seen1 or 0x40
                        }
                        7 -> {
                            isAgeFilter = beginStructure.decodeBooleanElement(serialDescriptor, 7)
                            seen1 = seen1 or 0x80
                        }
                        8 -> {
                            isStyleFilter = beginStructure.decodeBooleanElement(serialDescriptor, 8)
                            seen1 = seen1 or 0x100
                        }
                        9 -> {
                            isPriceRangeFilter = beginStructure.decodeBooleanElement(serialDescriptor, 9)
                            seen1 = seen1 or 0x200
                        }
                        10 -> {
                            isDiscountRateFilter = beginStructure.decodeBooleanElement(serialDescriptor, 10)
                            seen1 = seen1 or 0x400
                        }
                        11 -> {
                            isTodaydeliveryFilter = beginStructure.decodeBooleanElement(serialDescriptor, 11)
                            seen1 = seen1 or 0x800
                        }
                        12 -> {
                            storeTypeParameter = beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), storeTypeParameter)
                            seen1 = seen1 or 0x1000
                        }
                        13 -> {
                            appLinkName = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, String.serializer(), appLinkName)
                            seen1 = seen1 or 0x2000
                        }
                        14 -> {
                            isMainDefaultView = beginStructure.decodeBooleanElement(serialDescriptor, 14)
                            seen1 = seen1 or 0x4000
                        }
                        15 -> {
                            isCategoryPageDefaultView = beginStructure.decodeBooleanElement(serialDescriptor, 15)
                            seen1 = seen1 or 0x8000
                        }
                        16 -> {
                            isNewPageDefaultView = beginStructure.decodeBooleanElement(serialDescriptor, 16)
                            seen1 = seen1 or 0x10000
                        }
                        17 -> {
                            // The cast is unchecked. It holds because serializers[17] is a list
                            // serializer over CategoryData, and the current value is passed in as
                            // previousValue.
                            categories = beginStructure.decodeSerializableElement(serialDescriptor, 17, serializers[17]!!, categories) as List<CategoryData>
                            seen1 = seen1 or 0x20000
                        }
                        18 -> {
                            isStyleCategories = beginStructure.decodeBooleanElement(serialDescriptor, 18)
                            seen1 = seen1 or 0x40000
                        }
                        19 -> {
                            styleCode = beginStructure.decodeNullableSerializableElement(serialDescriptor, 19, String.serializer(), styleCode)
                            seen1 = seen1 or 0x80000
                        }
                        20 -> {
                            productCount = beginStructure.decodeIntElement(serialDescriptor, 20)
                            seen1 = seen1 or 0x100000
                        }
                        21 -> {
                            isOverseas = beginStructure.decodeBooleanElement(serialDescriptor, 21)
                            seen1 = seen1 or 0x200000
                        }
                        22 -> {
                            topName = beginStructure.decodeNullableSerializableElement(serialDescriptor, 22, String.serializer(), topName)
                            seen1 = seen1 or 0x400000
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
                // Closes the structure only after DECODE_DONE, so the decoder can finish consuming
                // the object before control returns.
                beginStructure.endStructure(serialDescriptor)
                // Passing seen1 first selects the bit-mask constructor. It keeps only the decoded
                // values and restores defaults for keys that were absent.
                return FilterSpecItem(seen1, id, name, colorCode, iconOffImageUrl, iconOnImageUrl, imageUrl, isColorFilter, isAgeFilter, isStyleFilter, isPriceRangeFilter, isDiscountRateFilter, isTodaydeliveryFilter, storeTypeParameter, appLinkName, isMainDefaultView, isCategoryPageDefaultView, isNewPageDefaultView, categories, isStyleCategories, styleCode, productCount, isOverseas, topName)
            }

            /**
             * Writes each element only when shouldEncodeElementDefault is true for its index or
             * the value differs from the property default. With Json's default configuration,
             * which does not encode defaults, FilterSpecItem(id = 5) produces just the id key with
             * value 5.
             */
            override fun serialize(encoder: Encoder, value: FilterSpecItem) {
                val serialDescriptor = this.descriptor
                val beginStructure = encoder.beginStructure(serialDescriptor)
                // With 0 skipped by default, a real id of 0 and an absent id decode to the same
                // value.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.id != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 0, value.id)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.name != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.name)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.colorCode != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.colorCode)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.iconOffImageUrl != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.iconOffImageUrl)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.iconOnImageUrl != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.iconOnImageUrl)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || value.imageUrl != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.imageUrl)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.isColorFilter) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 6, value.isColorFilter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.isAgeFilter) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 7, value.isAgeFilter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || value.isStyleFilter) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 8, value.isStyleFilter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || value.isPriceRangeFilter) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 9, value.isPriceRangeFilter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || value.isDiscountRateFilter) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 10, value.isDiscountRateFilter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || value.isTodaydeliveryFilter) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 11, value.isTodaydeliveryFilter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || value.storeTypeParameter != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), value.storeTypeParameter)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || value.appLinkName != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 13, String.serializer(), value.appLinkName)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || value.isMainDefaultView) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 14, value.isMainDefaultView)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || value.isCategoryPageDefaultView) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 15, value.isCategoryPageDefaultView)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 16) || value.isNewPageDefaultView) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 16, value.isNewPageDefaultView)
                }
                // List equality compares contents, so any empty list equals emptyList() and is
                // left out unless defaults are requested.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 17) || value.categories != emptyList<CategoryData>()) {
                    beginStructure.encodeSerializableElement(serialDescriptor, 17, serializers[17]!!, value.categories)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 18) || value.isStyleCategories) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 18, value.isStyleCategories)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 19) || value.styleCode != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 19, String.serializer(), value.styleCode)
                }
                // A productCount of 0 is treated as the default and omitted, and it decodes back
                // to 0 through the bit-mask constructor.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 20) || value.productCount != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 20, value.productCount)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 21) || value.isOverseas) {
                    beginStructure.encodeBooleanElement(serialDescriptor, 21, value.isOverseas)
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 22) || value.topName != null) {
                    beginStructure.encodeNullableSerializableElement(serialDescriptor, 22, String.serializer(), value.topName)
                }
                // Closes the structure after all 23 optional elements have been considered,
                // whether or not any were written.
                beginStructure.endStructure(serialDescriptor)
            }
        }
    }

    /**
     * Applies the same scheme as CategorySubBeanSerializer to the three top-level lists: index 0
     * is all (bit 0x1), 1 is today (bit 0x2) and 2 is style (bit 0x4).
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object CategoryBeanSerializer : GeneratedSerializer<Categories> {
        /**
         * All three elements are optional lists of FilterSpecItem using CategorySubBeanSerializer,
         * so any missing key becomes an empty list.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.CategoryBean") {
            element("all", ListSerializer(FilterSpecItem.CategorySubBeanSerializer).descriptor, isOptional = true)
            element("today", ListSerializer(FilterSpecItem.CategorySubBeanSerializer).descriptor, isOptional = true)
            element("style", ListSerializer(FilterSpecItem.CategorySubBeanSerializer).descriptor, isOptional = true)
        }
        /**
         * Holds three separate list serializers, one per element index, read back by index with !!
         * in childSerializers, deserialize and serialize.
         */
        @Suppress("UNCHECKED_CAST")
        private val serializers: Array<KSerializer<Any?>?> = arrayOf(
            ListSerializer(FilterSpecItem.CategorySubBeanSerializer) as KSerializer<Any?>,
            ListSerializer(FilterSpecItem.CategorySubBeanSerializer) as KSerializer<Any?>,
            ListSerializer(FilterSpecItem.CategorySubBeanSerializer) as KSerializer<Any?>
        )

        /**
         * Must list serializers in descriptor order, one per element, because formats match them
         * to element indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            serializers[0]!!,
            serializers[1]!!,
            serializers[2]!!
        )

        /**
         * Categories has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

        /**
         * Reads the lists in whatever order the decoder reports them. If a key repeats, the later
         * list replaces the earlier one. An index other than 0 to 2 throws UnknownFieldException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): Categories {
            val serialDescriptor = this.descriptor
            val beginStructure = decoder.beginStructure(serialDescriptor)
            // Records which of the three keys were present, so the bit-mask constructor can tell a
            // missing list from a decoded one.
            var seen1 = 0
            var all: ArrayList<FilterSpecItem>? = null
            var today: ArrayList<FilterSpecItem>? = null
            var style: ArrayList<FilterSpecItem>? = null
            loop@ while (true) {
                when (val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The cast relies on ListSerializer building an ArrayList, which is how
                        // kotlinx.serialization's list serializer decodes. Without that, this line
                        // would throw ClassCastException.
                        all = beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0]!!, all) as ArrayList<FilterSpecItem>
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        today = beginStructure.decodeSerializableElement(serialDescriptor, 1, serializers[1]!!, today) as ArrayList<FilterSpecItem>
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        style = beginStructure.decodeSerializableElement(serialDescriptor, 2, serializers[2]!!, style) as ArrayList<FilterSpecItem>
                        seen1 = seen1 or 0x4
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // Closes the structure after DECODE_DONE, before the object is built.
            beginStructure.endStructure(serialDescriptor)
            // Selects the bit-mask constructor. For example, a payload holding only style gives
            // seen1 = 0x4, so all and today become new empty ArrayLists and style keeps the
            // decoded list.
            return Categories(seen1, all, today, style)
        }

        /**
         * Emits each list only when it is non-empty or the encoder asks for defaults. So with
         * Json's default settings, Categories() encodes as an empty object.
         */
        override fun serialize(encoder: Encoder, value: Categories) {
            val serialDescriptor = this.descriptor
            val beginStructure = encoder.beginStructure(serialDescriptor)
            // The comparison is by contents, so any empty ArrayList equals the default and is
            // skipped.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.all != ArrayList<FilterSpecItem>()) {
                beginStructure.encodeSerializableElement(serialDescriptor, 0, serializers[0]!!, value.all)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.today != ArrayList<FilterSpecItem>()) {
                beginStructure.encodeSerializableElement(serialDescriptor, 1, serializers[1]!!, value.today)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.style != ArrayList<FilterSpecItem>()) {
                beginStructure.encodeSerializableElement(serialDescriptor, 2, serializers[2]!!, value.style)
            }
            // Closes the structure after the three optional lists have been considered.
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
