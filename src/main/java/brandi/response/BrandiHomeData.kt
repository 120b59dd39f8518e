@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable
data class BrandiHomeData(
    val data: TodayDataBean,
    override val meta: ErrorDetail?
) : BaseResponse() {

    /**
     * All ten elements are optional. A missing list, zoning or banner element decodes to null, and
     * a missing quick_menus decodes to an empty list, matching the constructor defaults.
     */
    @Serializable
    data class TodayDataBean(
        val thin_banners: List<BannerData>? = null,
        val main_banners: List<BannerData>? = null,
        val middle_zoning: BannerZoningBean? = null,
        val middleThinBanners: List<BannerData>? = null,
        val sub_banners_1: List<BannerData>? = null,
        val sub_banners_2: List<BannerData>? = null,
        val nonmember: NonmemberBean? = null,
        val manualTopZoning: ManualZoningBean? = null,
        val manualTodayDeliveryBanner: ManualTodayDeliveryBannerBean? = null,
        val quickMenus: List<QuickMenuDataBean> = emptyList()
    ) {
        /**
         * Each entry's position must match the element index given by the descriptor's addElement
         * order. Reordering elements means updating this array, the status bits and the index
         * branches together.
         */
        companion object {
            // element serializers by index; null where the element uses its own serializer
            val serializers =
                arrayOf<KSerializer<*>?>(
                ArrayListSerializer(BannerData.BannerDataBeanSerializer),
                ArrayListSerializer(BannerData.BannerDataBeanSerializer),
                null,
                ArrayListSerializer(BannerData.BannerDataBeanSerializer),
                ArrayListSerializer(BannerData.BannerDataBeanSerializer),
                ArrayListSerializer(BannerData.BannerDataBeanSerializer),
                null,
                null,
                null,
                ArrayListSerializer(QuickMenuDataBean.QuickMenuDataBeanSerializer)
                ) as Array<KSerializer<Any>?>

            /**
             * Always returns the same serializer object, so callers can compare or cache it.
             */
            fun serializer(): KSerializer<TodayDataBean> = TodayDataBeanSerializer
        }

        /**
         * The JSON keys are snake_case ("is_seoul_area") while the properties are camelCase. The
         * descriptor names, not the property names, decide what is read and written.
         */
        @Serializable
        data class ManualTodayDeliveryBannerBean(
            var isSeoulArea: Boolean = false,
            var isAvailable: Boolean = false,
            var link: LinkBean? = null
        ) {
            companion object {
                fun serializer(): KSerializer<ManualTodayDeliveryBannerBean> = ManualTodayDeliveryBannerBeanSerializer
            }

            object ManualTodayDeliveryBannerBeanSerializer : GeneratedSerializer<ManualTodayDeliveryBannerBean> {
                override val descriptor: SerialDescriptor = run {
                    val serialDescriptor = PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomeData.TodayDataBean.ManualTodayDeliveryBannerBean", this, 3
                    )
                    // The second argument true marks the element optional. A missing key falls
                    // back to the property default instead of failing.
                    serialDescriptor.addElement("is_seoul_area", true)
                    serialDescriptor.addElement("is_available", true)
                    serialDescriptor.addElement("link", true)
                    serialDescriptor
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    val booleanSerializer = BooleanSerializer;
                    // The booleans are not wrapped in nullable, so a JSON null for is_seoul_area
                    // or is_available is not accepted as false.
                    return arrayOf(booleanSerializer, booleanSerializer, LinkBean.LinkBeanSerializer.nullable)
                }

                /**
                 * Element index i sets bit 1 shl i in status. If only "link" is read, status ends
                 * as 4, so both booleans take false.
                 */
                override fun deserialize(decoder: Decoder): ManualTodayDeliveryBannerBean {
                    val desc = descriptor;
                    val reader = decoder.beginStructure(desc);
                    var seoulArea: Boolean;
                    var available: Boolean;
                    var link: LinkBean? = null;
                    // bits of the elements that were read
                    var status = 0;
                    var cont: Int = 1
                    // These initial values only matter if the flags below are ignored. Each flag
                    // decides whether the read value or the default is used.
                    available = false
                    seoulArea = false
                    while (cont != 0) {
                        val index: Int =
                            reader.decodeElementIndex(desc);
                        // A return value of -1 from decodeElementIndex ends the loop. Any other
                        // index outside 0..2 is rejected below.
                        if (index  != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        throw UnknownFieldException(index)
                                    } else {
                                        // The previous value of link is passed in, so a repeated
                                        // "link" key is decoded with the earlier result available,
                                        // and its result replaces it.
                                        link =
                                            reader.decodeNullableSerializableElement(
                                                desc,
                                                2,
                                                LinkBean.LinkBeanSerializer,
                                                link
                                            )
                                        status = status or 4
                                    }
                                } else {
                                    available = reader.decodeBooleanElement(
                                        desc,
                                        1
                                    )
                                    status = status or 2
                                }
                            } else {
                                seoulArea = reader.decodeBooleanElement(
                                    desc,
                                    0
                                )
                                status = status or 1
                            }
                        } else {
                            cont = 0
                        }
                    }
                    reader.endStructure(desc);
                    // The bean is built with its defaults and then overwritten field by field.
                    // This only works because the properties are var.
                    val bean =(ManualTodayDeliveryBannerBean())
                    if ((status and 1) == 0) {
                        bean.isSeoulArea = false
                    } else {
                        bean.isSeoulArea = seoulArea;
                    }
                    if ((status and 2) == 0) {
                        bean.isAvailable = false
                    } else {
                        bean.isAvailable = available;
                    }
                    // The early return is the same outcome as falling through. Either way link is
                    // null when the key was absent.
                    if ((status and 4) == 0) {
                        bean.link = null
                        return bean
                    }
                    bean.link = link;
                    return bean;
                }

                /**
                 * The values are read before beginStructure, so the writes below use one
                 * consistent snapshot of the bean.
                 */
                override fun serialize(encoder: Encoder, value: ManualTodayDeliveryBannerBean) {
                    val link = value.link;
                    val isAvailable = value.isAvailable;
                    val isSeoulArea = value.isSeoulArea;
                    val desc = descriptor;
                    val writer = encoder.beginStructure(desc)
                    // When s(desc) is false, a false boolean or a null link is left out. Decoding
                    // restores the same defaults, so a round trip gives an equal bean.
                    if (writer.shouldEncodeElementDefault(desc, 0) || isSeoulArea) {
                        writer.encodeBooleanElement(desc, 0, isSeoulArea)
                    }
                    if (writer.shouldEncodeElementDefault(desc, 1) || isAvailable) {
                        writer.encodeBooleanElement(desc, 1, isAvailable)
                    }
                    if (writer.shouldEncodeElementDefault(desc, 2) || link != null) {
                        writer.encodeNullableSerializableElement(desc, 2, LinkBean.LinkBeanSerializer, link)
                    }
                    writer.endStructure(desc)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> {
                    return EMPTY_SERIALIZER_ARRAY
                }
            }
        }

        /**
         * Serializer for the home payload's data object. The element names below are what the JSON
         * must use, e.g. the property middleThinBanners is read from "middle_thin_banners".
         */
        object TodayDataBeanSerializer : GeneratedSerializer<TodayDataBean> {
            override val descriptor: SerialDescriptor = run {
                val serialDescriptor = PluginGeneratedSerialDescriptor(
                    "kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomeData.TodayDataBean", this, 10
                )
                serialDescriptor.addElement("thin_banners", true)
                serialDescriptor.addElement("main_banners", true)
                serialDescriptor.addElement("middle_zoning", true)
                // This is the only snake_case key whose property is camelCase among the banner
                // lists. The property name stays as it is.
                serialDescriptor.addElement("middle_thin_banners", true)
                serialDescriptor.addElement("sub_banners_1", true)
                serialDescriptor.addElement("sub_banners_2", true)
                serialDescriptor.addElement("nonmember", true)
                serialDescriptor.addElement("manual_top_zoning", true)
                serialDescriptor.addElement("manual_today_delivery_banner", true)
                serialDescriptor.addElement("quick_menus", true)
                serialDescriptor
            }

            /**
             * Every element except quick_menus is wrapped in nullable, so an explicit JSON null is
             * accepted for those nine. The list at index 9 is not wrapped, so a null there is not
             * accepted.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                val elementSerializers = serializers;
                return arrayOf(
                    elementSerializers[0]!!.nullable, elementSerializers[1]!!.nullable,
                    BannerZoningBean.serializer().nullable, elementSerializers[3]!!.nullable,
                    elementSerializers[4]!!.nullable, elementSerializers[5]!!.nullable,
                    NonmemberBean.serializer().nullable,
                    ManualZoningBean.ManualZoningBeanSerializer.nullable,
                    ManualTodayDeliveryBannerBean.ManualTodayDeliveryBannerBeanSerializer.nullable,
                    elementSerializers[9]!!
                )
            }

            /**
             * Status bits follow the element index: thin_banners is 1, middle_zoning is 4,
             * manual_top_zoning is 0x80 (index 7), and quick_menus is 512 (index 9).
             */
            override fun deserialize(decoder: Decoder): TodayDataBean {
                val desc = descriptor;
                val reader = decoder.beginStructure(desc);
                // The element serializers are used here instead of the descriptor. The casts below
                // rely on entries 0, 1 and 3–5 being BannerData list serializers and entry 9 being
                // the QuickMenuDataBean list serializer.
                val elementSerializers = serializers;
                var manualTodayDeliveryBanner: ManualTodayDeliveryBannerBean? = null;
                var quickMenus: List<QuickMenuDataBean>? = null;
                var zoningTopManual: ManualZoningBean? = null;
                var nonmember: NonmemberBean? = null;
                var subBanners2: List<BannerData>? = null;
                var subBanners1: List<BannerData>? = null;
                var middleThinBanners: List<BannerData>? = null;
                var middleZoning: BannerZoningBean? = null;
                var mainBanners: List<BannerData>? = null;
                var thinBanners: List<BannerData>? = null;
                // bits of the elements that were read
                var status = 0;
                var cont: Int = 1

                while (cont != 0) {
                    val index: Int =
                        reader.decodeElementIndex(
                            desc
                        );
                    // When a key repeats, the branch runs again with the earlier value passed as
                    // previous value, and the new result replaces it.
                    when(index) {
                        -1 -> {
                            cont = 0
                        }
                        0 -> {
                            thinBanners = reader.decodeNullableSerializableElement(
                                desc,
                                0,
                                elementSerializers[0]!!,
                                thinBanners
                            ) as List<BannerData>?;
                            status = status or 1;
                        }
                        1 -> {
                            mainBanners = reader.decodeNullableSerializableElement(
                                desc,
                                1,
                                elementSerializers[1]!!,
                                mainBanners
                            ) as List<BannerData>?;
                            status = status or 2;
                        }
                        2 -> {
                            middleZoning = reader.decodeNullableSerializableElement(
                                desc,
                                2,
                                BannerZoningBean.serializer(),
                                middleZoning
                            );
                            status = status or 4;
                        }
                        3 -> {
                            middleThinBanners = reader.decodeNullableSerializableElement(
                                desc,
                                3,
                                elementSerializers[3]!!,
                                middleThinBanners
                            ) as List<BannerData>?
                            status = status or 8
                        }
                        4 -> {
                            subBanners1 = reader.decodeNullableSerializableElement(
                                desc,
                                4,
                                elementSerializers[4]!!,
                                subBanners1
                            ) as List<BannerData>?
                            status = status or 16
                        }
                        5 -> {
                            subBanners2 = reader.decodeNullableSerializableElement(
                                desc,
                                5,
                                elementSerializers[5]!!,
                                subBanners2
                            ) as List<BannerData>?
                            status = status or 32
                        }
                        6 -> {
                            nonmember = reader.decodeNullableSerializableElement(
                                desc,
                                6,
                                NonmemberBean.serializer(),
                                nonmember
                            );
                            status = status or 64;
                        }
                        7 -> {
                            zoningTopManual = reader.decodeNullableSerializableElement(
                                desc,
                                7,
                                ManualZoningBean.ManualZoningBeanSerializer,
                                zoningTopManual
                            );
                            status = status or 0x80;
                        }
                        8 -> {
                            manualTodayDeliveryBanner = reader.decodeNullableSerializableElement(
                                desc,
                                8,
                                ManualTodayDeliveryBannerBean.ManualTodayDeliveryBannerBeanSerializer,
                                manualTodayDeliveryBanner
                            )
                            status = status or 256
                        }
                        // quick_menus is decoded with decodeSerializableElement, not the nullable
                        // variant, so a present value is never null. That is what makes
                        // quickMenus!! below hold once bit 512 is set.
                        9 -> {
                            quickMenus = reader.decodeSerializableElement(
                                desc,
                                9,
                                elementSerializers[9]!!,
                                quickMenus
                            ) as List<QuickMenuDataBean>?
                            status = status or 512
                        }
                        else -> {
                            throw UnknownFieldException(
                                index
                            )
                        }
                    }
                }
                reader.endStructure(desc);
                // Only quick_menus checks its status bit. For the other nine, a missing key leaves
                // the local null, which already equals the constructor default.
                return TodayDataBean(
                    thinBanners, mainBanners, middleZoning, middleThinBanners, subBanners1, subBanners2, nonmember, zoningTopManual, manualTodayDeliveryBanner,
                    if ((status and 512) == 0) emptyList() else quickMenus!!
                )
            }

            /**
             * Locals are read in reverse element order before beginStructure. Only the write calls
             * below must stay in index order 0..9.
             */
            override fun serialize(encoder: Encoder, value: TodayDataBean) {
                val quickMenus = value.quickMenus;
                val manualTodayDeliveryBanner = value.manualTodayDeliveryBanner;
                val manualTopZoning = value.manualTopZoning;
                val nonmember = value.nonmember;
                val subBanners2 = value.sub_banners_2;
                val subBanners1 = value.sub_banners_1;
                val middleThinBanners = value.middleThinBanners;
                val middleZoning = value.middle_zoning;
                val mainBanners = value.main_banners;
                val thinBanners = value.thin_banners;
                val desc = descriptor;
                val writer = encoder.beginStructure(desc)
                val elementSerializers = serializers;
                if (writer.shouldEncodeElementDefault(desc, 0) || thinBanners != null) {
                    writer.encodeNullableSerializableElement(desc, 0, elementSerializers[0]!!, thinBanners);
                }
                if (writer.shouldEncodeElementDefault(desc, 1) || mainBanners != null) {
                    writer.encodeNullableSerializableElement(desc, 1, elementSerializers[1]!!, mainBanners)
                }
                if (writer.shouldEncodeElementDefault(desc, 2) || middleZoning != null) {
                    writer.encodeNullableSerializableElement(
                        desc,
                        2,
                        BannerZoningBean.serializer(),
                        middleZoning
                    );
                }
                if (writer.shouldEncodeElementDefault(desc, 3) || middleThinBanners != null) {
                    writer.encodeNullableSerializableElement(desc, 3, elementSerializers[3]!!, middleThinBanners);
                }
                if (writer.shouldEncodeElementDefault(desc, 4) || subBanners1 != null) {
                    writer.encodeNullableSerializableElement(desc, 4, elementSerializers[4]!!, subBanners1);
                }
                if (writer.shouldEncodeElementDefault(desc, 5) || subBanners2 != null) {
                    writer.encodeNullableSerializableElement(desc, 5, elementSerializers[5]!!, subBanners2);
                }
                if (writer.shouldEncodeElementDefault(desc, 6) || nonmember != null) {
                    writer.encodeNullableSerializableElement(desc, 6, NonmemberBean.serializer(), nonmember)
                }
                if (writer.shouldEncodeElementDefault(desc, 7) || manualTopZoning != null) {
                    writer.encodeNullableSerializableElement(desc, 7, ManualZoningBean.ManualZoningBeanSerializer, manualTopZoning)
                }
                if (writer.shouldEncodeElementDefault(desc, 8) || manualTodayDeliveryBanner != null) {
                    writer.encodeNullableSerializableElement(desc, 8, ManualTodayDeliveryBannerBean.ManualTodayDeliveryBannerBeanSerializer, manualTodayDeliveryBanner)
                }
                // This comparison uses list equality, so any empty list counts as the default.
                // Unless s(desc) is true, [] is left out rather than written as an empty array.
                if (writer.shouldEncodeElementDefault(desc, 9) || quickMenus != emptyList<QuickMenuDataBean>()) {
                    writer.encodeSerializableElement(desc, 9, elementSerializers[9]!!, quickMenus)
                }
                writer.endStructure(desc)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> {
                return EMPTY_SERIALIZER_ARRAY
            }
        }

        /**
         * posi_* fields map to keys like "posi_link_type". Unlike quickMenus, products defaults to
         * null rather than to an empty list.
         */
        @Serializable
        data class ManualZoningBean(
            var posiTitle: String? = null,
            var posiLinkType: String? = null,
            var posiLinkName: String? = null,
            var posiLink: String? = null,
            var products: List<ProductListData.ProductDataBean>? = null
        ) {
            /**
             * Only index 4 needs a list serializer. Indices 0–3 are strings and are handled with
             * StringSerializer directly.
             */
            companion object {
                // element serializers by index; null where the element uses its own serializer
                val serializers = arrayOf<KSerializer<*>?>(
                        null, null, null, null, ArrayListSerializer(ProductListData.ProductDataBean.serializer())
                        ) as Array<KSerializer<Any>?>

                fun serializer(): KSerializer<ManualZoningBean> = ManualZoningBeanSerializer
            }
            object ManualZoningBeanSerializer : GeneratedSerializer<ManualZoningBean> {
                override val descriptor: SerialDescriptor = run {
                    val serialDescriptor =PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomeData.TodayDataBean.ManualZoningBean", this, 5
                    );
                    serialDescriptor.addElement("posi_title", true)
                    serialDescriptor.addElement("posi_link_type", true)
                    serialDescriptor.addElement("posi_link_name", true)
                    serialDescriptor.addElement("posi_link", true)
                    serialDescriptor.addElement("products", true)
                    serialDescriptor
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    val elementSerializers = serializers;
                    val stringSerializer = StringSerializer
                    return arrayOf(
                        stringSerializer.nullable, stringSerializer.nullable,
                        stringSerializer.nullable, stringSerializer.nullable,
                        elementSerializers[4]!!.nullable
                    )
                }

                override fun deserialize(decoder: Decoder): ManualZoningBean {
                    val desc = descriptor
                    val reader = decoder.beginStructure(desc);
                    val elementSerializers = serializers;
                    var products: List<ProductListData.ProductDataBean>? = null
                    var posiTitle: String?
                    var posiLinkType: String?
                    var posiLinkName: String?
                    var posiLink: String?
                    // bits of the elements that were read
                    var status = 0
                    var cont: Int = 1
                    // This chain sets all four string locals to null. Each one is replaced only
                    // when its key is read.
                    posiLink = null
                    posiLinkName = posiLink
                    posiLinkType = posiLinkName
                    posiTitle = posiLinkType
                    while (cont != 0) {
                        val index = reader.decodeElementIndex(desc)
                        if (index  != -1) {
                            if (index  != 0) {
                                if (index  != 1) {
                                    if (index  != 2) {
                                        if (index  != 3) {
                                            if (index != 4) {
                                                // Indices above 4 throw. The nested checks test 0
                                                // through 4 in order, so each index reaches exactly
                                                // one branch.
                                                throw UnknownFieldException(index)
                                            } else {
                                                // A JSON null for products is accepted and sets bit
                                                // 16, so the bean gets null, the same as when the
                                                // key is missing.
                                                products = reader.decodeNullableSerializableElement(
                                                    desc,
                                                    4,
                                                    elementSerializers[4]!!,
                                                    products
                                                ) as List<ProductListData.ProductDataBean>?
                                                status = status or 16
                                            }
                                        } else {
                                            posiLink = reader.decodeNullableSerializableElement(
                                                desc,
                                                3,
                                                StringSerializer,
                                                posiLink
                                            )
                                            status = status or 8
                                        }
                                    } else {
                                        posiLinkName = reader.decodeNullableSerializableElement(
                                            desc,
                                            2,
                                            StringSerializer,
                                            posiLinkName
                                        )
                                        status = status or 4
                                    }
                                } else {
                                    posiLinkType = reader.decodeNullableSerializableElement(
                                        desc,
                                        1,
                                        StringSerializer,
                                        posiLinkType
                                    )
                                    status = status or 2
                                }
                            } else {
                                posiTitle = reader.decodeNullableSerializableElement(desc, 0, StringSerializer, posiTitle)
                                status = status or 1
                            }
                        } else {
                            cont = 0
                        }
                    }
                    reader.endStructure(desc)
                    // Built with defaults and then assigned, like ManualTodayDeliveryBannerBean. A
                    // key that is present with a null value and a key that is missing both give
                    // null.
                    val bean = ManualZoningBean()
                    if ((status and 1) == 0) {
                        bean.posiTitle = null
                    } else {
                        bean.posiTitle = posiTitle
                    }
                    if ((status and 2) == 0) {
                        bean.posiLinkType = null
                    } else {
                        bean.posiLinkType = posiLinkType
                    }
                    if ((status and 4) == 0) {
                        bean.posiLinkName = null
                    } else {
                        bean.posiLinkName = posiLinkName
                    }
                    if ((status and 8) == 0) {
                        bean.posiLink = null
                    } else {
                        bean.posiLink = posiLink
                    }
                    if ((status and 16) == 0) {
                        bean.products = null
                        return bean
                    }
                    bean.products = products
                    return bean;
                }

                override fun serialize(encoder: Encoder, value: ManualZoningBean) {
                    val products = value.products;
                    val posiLink = value.posiLink;
                    val posiLinkName = value.posiLinkName;
                    val posiLinkType = value.posiLinkType;
                    val posiTitle = value.posiTitle;
                    val desc = descriptor;
                    val writer = encoder.beginStructure(desc);
                    val elementSerializers = serializers;
                    // Null strings are skipped unless s(desc) is true, so a bean with all nulls
                    // can encode as an empty object.
                    if (writer.shouldEncodeElementDefault(desc, 0) || posiTitle != null) {
                        writer.encodeNullableSerializableElement(desc, 0, StringSerializer, posiTitle)
                    }
                    if (writer.shouldEncodeElementDefault(desc, 1) || posiLinkType != null) {
                        writer.encodeNullableSerializableElement(desc, 1, StringSerializer, posiLinkType)
                    }
                    if (writer.shouldEncodeElementDefault(desc, 2) || posiLinkName != null) {
                        writer.encodeNullableSerializableElement(desc, 2, StringSerializer, posiLinkName)
                    }
                    if (writer.shouldEncodeElementDefault(desc, 3) || posiLink != null) {
                        writer.encodeNullableSerializableElement(desc, 3, StringSerializer, posiLink)
                    }
                    if (writer.shouldEncodeElementDefault(desc, 4) || products != null) {
                        writer.encodeNullableSerializableElement(desc, 4, elementSerializers[4]!!, products)
                    }
                    writer.endStructure(desc)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> {
                    return EMPTY_SERIALIZER_ARRAY
                }
            }
        }

        /**
         * Every field is an optional nullable string, so "{}" decodes to a bean with all fields
         * null. Keys such as "image_url" and "start_datetime" are snake_case.
         */
        @Serializable
        data class QuickMenuDataBean(
            val id: String? = null,
            val imageUrl: String? = null,
            @JvmField
            val type: String? = null,
            val name: String? = null,
            @JvmField
            val link: String? = null,
            @JvmField
            val title: String? = null,
            val startDatetime: String? = null,
            val endDatetime: String? = null,
            val badgeName: String? = null
        ) {
            companion object {
                fun serializer(): KSerializer<QuickMenuDataBean> = QuickMenuDataBeanSerializer
            }

            object QuickMenuDataBeanSerializer : GeneratedSerializer<QuickMenuDataBean> {
                override val descriptor: SerialDescriptor = run {
                    val serialDescriptor = PluginGeneratedSerialDescriptor(
                        "kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomeData.TodayDataBean.QuickMenuDataBean", this, 9
                    );
                    serialDescriptor.addElement("id", true)
                    serialDescriptor.addElement("image_url", true)
                    serialDescriptor.addElement("type", true)
                    serialDescriptor.addElement("name", true)
                    serialDescriptor.addElement("link", true)
                    serialDescriptor.addElement("title", true)
                    serialDescriptor.addElement("start_datetime", true)
                    serialDescriptor.addElement("end_datetime", true)
                    serialDescriptor.addElement("badge_name", true)
                    serialDescriptor
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    val stringSerializer = StringSerializer
                    return arrayOf(
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable,
                        stringSerializer.nullable
                    )
                }

                /**
                 * Status bits are still set per index (1 through 256), but the constructor takes
                 * the locals directly. A missing key leaves null, which equals the default.
                 */
                override fun deserialize(decoder: Decoder): QuickMenuDataBean {
                    val desc = descriptor
                    val reader = decoder.beginStructure(desc)
                    var id: String? = null
                    var imageUrl: String? = null
                    var type: String? = null
                    var name: String? = null
                    var link: String? = null
                    var title: String? = null
                    var startDatetime: String? = null;
                    var endDatetime: String? = null;
                    var badgeName: String? = null
                    // bits of the elements that were read
                    var status = 0
                    var cont: Int = 1
                    while (cont != 0) {
                        val index = reader.decodeElementIndex(desc)
                        when(index) {
                            -1 -> {
                                cont = 0
                            }
                            0 -> {
                                id = reader.decodeNullableSerializableElement(
                                    desc,
                                    0,
                                    StringSerializer,
                                    id
                                )
                                status = status or 1
                            }
                            1 -> {
                                imageUrl = reader.decodeNullableSerializableElement(
                                    desc,
                                    1,
                                    StringSerializer,
                                    imageUrl
                                )
                                status = status or 2
                            }
                            2 -> {
                                type = reader.decodeNullableSerializableElement(desc, 2, StringSerializer, type)
                                status = status or 4
                            }
                            3 -> {
                                name = reader.decodeNullableSerializableElement(desc, 3, StringSerializer, name)
                                status = status or 8
                            }
                            4 -> {
                                link = reader.decodeNullableSerializableElement(desc, 4, StringSerializer, link)
                                status = status or 16
                            }
                            5 -> {
                                title = reader.decodeNullableSerializableElement(desc, 5, StringSerializer, title)
                                status = status or 32
                            }
                            6 -> {
                                // start_datetime and end_datetime are kept as raw strings. No date
                                // parsing or validation happens here.
                                startDatetime = reader.decodeNullableSerializableElement(desc, 6, StringSerializer, startDatetime)
                                status = status or 64
                            }
                            7 -> {
                                endDatetime = reader.decodeNullableSerializableElement(desc, 7, StringSerializer, endDatetime)
                                status = status or 128
                            }
                            8 -> {
                                badgeName =
                                    reader.decodeNullableSerializableElement(desc, 8, StringSerializer, badgeName)
                                status = status or 256
                            }
                            else -> {
                                throw UnknownFieldException(
                                    index
                                )
                            }
                        }
                    }
                    reader.endStructure(desc)
                    return QuickMenuDataBean(
                        id,
                        imageUrl,
                        type,
                        name,
                        link,
                        title,
                        startDatetime,
                        endDatetime,
                        badgeName
                    )
                }

                /**
                 * Writes follow index order 0..8 regardless of the order the locals are read in.
                 */
                override fun serialize(encoder: Encoder, value: QuickMenuDataBean) {
                    val badgeName = value.badgeName;
                    val endDatetime = value.endDatetime;
                    val startDatetime = value.startDatetime;
                    val title = value.title;
                    val link = value.link;
                    val name = value.name;
                    val type = value.type;
                    val imageUrl = value.imageUrl;
                    val id = value.id;
                    val desc = descriptor;
                    val writer = encoder.beginStructure(desc)
                    if (writer.shouldEncodeElementDefault(desc, 0) || id != null) {
                        writer.encodeNullableSerializableElement(desc, 0, StringSerializer, id);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 1) || imageUrl != null) {
                        writer.encodeNullableSerializableElement(desc, 1, StringSerializer, imageUrl);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 2) || type != null) {
                        writer.encodeNullableSerializableElement(desc, 2, StringSerializer, type);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 3) || name != null) {
                        writer.encodeNullableSerializableElement(desc, 3, StringSerializer, name);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 4) || link != null) {
                        writer.encodeNullableSerializableElement(desc, 4, StringSerializer, link);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 5) || title != null) {
                        writer.encodeNullableSerializableElement(desc, 5, StringSerializer, title);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 6) || startDatetime != null) {
                        writer.encodeNullableSerializableElement(desc, 6, StringSerializer, startDatetime);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 7) || endDatetime != null) {
                        writer.encodeNullableSerializableElement(desc, 7, StringSerializer, endDatetime);
                    }
                    if (writer.shouldEncodeElementDefault(desc, 8) || badgeName != null) {
                        writer.encodeNullableSerializableElement(desc, 8, StringSerializer, badgeName);
                    }
                    writer.endStructure(desc)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> {
                    return EMPTY_SERIALIZER_ARRAY
                }
            }
        }
    }

    companion object {
        fun serializer(): KSerializer<BrandiHomeData> = BrandiHomeDataSerializer
    }

    /**
     * Outer envelope. Unlike the nested beans, both elements are registered as required (false),
     * so neither key may be missing.
     */
    object BrandiHomeDataSerializer : GeneratedSerializer<BrandiHomeData> {
        override val descriptor: SerialDescriptor = run {
            val serialDescriptor = PluginGeneratedSerialDescriptor(
                "kr.co.quavorix.design_system.domain.brandi.model.response.BrandiHomeData", this, 2
            );
            serialDescriptor.addElement("data", false)
            // meta is nullable but still required. "meta": null is accepted, but an object without
            // a "meta" key fails.
            serialDescriptor.addElement("meta", false)
            serialDescriptor
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                TodayDataBean.TodayDataBeanSerializer, ErrorDetail.MetaSerializer.nullable
            )
        }

        /**
         * seen uses bit 1 for "data" and bit 2 for "meta". A complete object ends with seen equal
         * to 3.
         */
        override fun deserialize(decoder: Decoder): BrandiHomeData {
            val desc = descriptor;
            val reader: CompositeDecoder = decoder.beginStructure(desc);
            var data: TodayDataBean? = null
            var meta: ErrorDetail? = null
            // bits of the elements that were read
            var seen: Int = 0
            var cont: Boolean = true

            while (cont) {
                val index =
                    reader.decodeElementIndex(desc);
                if (index == -1) {
                    cont = false
                } else {
                    if (index == 0) {
                        // TodayDataBeanSerializer is not wrapped in nullable here, so a JSON null
                        // for "data" is not accepted.
                        data = reader.decodeSerializableElement(
                            desc,
                            0,
                            TodayDataBean.TodayDataBeanSerializer,
                            data
                        );
                        seen = seen or 1
                    } else {
                        // Any index other than 0 or 1 throws before meta is touched.
                        if (index != 1) {
                            throw UnknownFieldException(
                                index
                            )
                        }
                        meta = reader.decodeNullableSerializableElement(
                            desc,
                            1,
                            ErrorDetail.MetaSerializer,
                            meta
                        )
                        seen = seen or 2
                    }
                }
            }

            reader.endStructure(desc)
            // both "data" and "meta" are required
            if (3 != (seen and 3)) {
                // If only "data" was read, seen is 1 and 1 and 3 is 1, not 3, so decoding fails
                // here. Nothing is returned with a missing meta.
                throwMissingFieldException(seen, 3, desc)
            }
            // data is non-null here because bit 1 is set only right after it is decoded by a
            // non-null serializer.
            return BrandiHomeData(data!!, meta);
        }

        /**
         * Both elements are written unconditionally, with no s(desc) check, because both are
         * required on decode. A null meta is written as an explicit null.
         */
        override fun serialize(encoder: Encoder, value: BrandiHomeData) {
            val data = value.data
            val writer = encoder.beginStructure(descriptor);
            writer.encodeSerializableElement(descriptor, 0, TodayDataBean.TodayDataBeanSerializer, data)
            writer.encodeNullableSerializableElement(
                descriptor, 1, ErrorDetail.MetaSerializer, value.meta
            )
            writer.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return EMPTY_SERIALIZER_ARRAY
        }
    }
}
