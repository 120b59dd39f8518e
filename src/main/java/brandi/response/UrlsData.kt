/*
 * Maps a response object with seventeen optional fields to and from serialized form: sixteen are
 * strings and one is a nested image object. Each data class names its serializer through
 * @Serializable(with = ...). Each serializer keeps three things in step: the descriptor's
 * addElement order, the childSerializers array, and the index used in serialize and deserialize.
 * Decoding builds the nested chain image_url, point_badge, app, android by passing each level to
 * the next type's serializer. Absent keys decode to null, and null values are left out on encode
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package brandi.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Every property defaults to null, so a UrlsData with no arguments is valid and equals what
 * deserialize returns for an empty object.
 */
@Serializable(with = UrlsData.DataBeanSerializer::class)
data class UrlsData(
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val thirdPartyUrl: String? = null,
    val faqUrl: String? = null,
    val businessInfoUrl: String? = null,
    val importPointUrl: String? = null,
    val imageUrl: ImageUrlBean? = null,
    val marketingPushUrl: String? = null,
    val nightPushUrl: String? = null,
    val thirdPartyOrderUrl: String? = null,
    val privacyCollectUseUrl: String? = null,
    val privacyCollectUseNonMemberUrl: String? = null,
    val privacySignUpUrl: String? = null,
    val privacyDateOfBirthUrl: String? = null,
    val paymentCancelPersonalInfoUrl: String? = null,
    val myPagePersonalInfoUrl: String? = null,
    val phoneConsentInfoUrl: String? = null
) {
    /**
     * Labels the text DataBean rather than UrlsData. It prints the first eleven values under their
     * snake_case wire keys and the remaining six under their property names, so a search through
     * logged text has to allow for both styles.
     */
    override fun toString(): String =
        "DataBean(terms_url=$termsUrl, privacy_url=$privacyUrl, third_party_url=$thirdPartyUrl, faq_url=$faqUrl, " +
            "business_info_url=$businessInfoUrl, import_point_url=$importPointUrl, image_url=$imageUrl, " +
            "marketing_push_url=$marketingPushUrl, night_push_url=$nightPushUrl, third_party_order_url=$thirdPartyOrderUrl, " +
            "privacy_collect_use_url=$privacyCollectUseUrl, privacyCollectUseNonMemberUrl=$privacyCollectUseNonMemberUrl, " +
            "privacySignUpUrl=$privacySignUpUrl, privacyDateOfBirthUrl=$privacyDateOfBirthUrl, " +
            "paymentCancelPersonalInfoUrl=$paymentCancelPersonalInfoUrl, myPagePersonalInfoUrl=$myPagePersonalInfoUrl, " +
            "phoneConsentInfoUrl=$phoneConsentInfoUrl)"

    companion object {
    }

    /**
     * Singleton serializer for UrlsData. The descriptor, childSerializers and both codec methods
     * all use indices 0 to 16 for the same fields in constructor order, so adding or moving a
     * property means changing all four places together.
     */
    object DataBeanSerializer : GeneratedSerializer<UrlsData> {
        /**
         * The 17 passed here is the element count and must equal the number of addElement calls
         * below. The serial name is a DataBean path rather than this class's own qualified name,
         * and formats that record serial names will show that string.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.UrlsData.DataBean", this, 17).apply {
            // Each true marks the element optional, which lets decoding finish without that key
            // and leaves the property at null.
            addElement("terms_url", true)
            addElement("privacy_url", true)
            addElement("third_party_url", true)
            addElement("faq_url", true)
            addElement("business_info_url", true)
            addElement("import_point_url", true)
            addElement("image_url", true)
            addElement("marketing_push_url", true)
            addElement("night_push_url", true)
            addElement("third_party_order_url", true)
            addElement("privacy_collect_use_url", true)
            addElement("privacy_collect_use_non_member_url", true)
            addElement("privacy_sign_up_url", true)
            addElement("privacy_date_of_birth_url", true)
            addElement("payment_cancel_personal_info_url", true)
            // The wire key for myPagePersonalInfoUrl is written mypage, with no underscore between
            // my and page, unlike the property's camel-case split; changing it would stop payloads
            // using this spelling from matching index 15.
            addElement("mypage_personal_info_url", true)
            addElement("phone_consent_info_url", true)
        }

        /**
         * Element types in descriptor index order: index 6 is the nullable ImageUrlBean serializer
         * and the other sixteen are nullable strings. Array position, not name, ties a serializer
         * to its field.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            ImageUrlBean.ImageUrlBeanSerializer.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable
        )

        /**
         * Writes the fields as one structure whose keys come from the descriptor. With a default
         * Json instance, UrlsData(termsUrl = "a") encodes to {"terms_url":"a"}, because every null
         * field fails both tests below and is skipped.
         */
        override fun serialize(encoder: Encoder, value: UrlsData) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // Properties are read into locals in reverse order, but the output order is set by the
            // if blocks that follow, which run from index 0 up to 16.
            val phoneConsentInfoUrl = value.phoneConsentInfoUrl
            val myPagePersonalInfoUrl = value.myPagePersonalInfoUrl
            val paymentCancelPersonalInfoUrl = value.paymentCancelPersonalInfoUrl
            val privacyDateOfBirthUrl = value.privacyDateOfBirthUrl
            val privacySignUpUrl = value.privacySignUpUrl
            val privacyCollectUseNonMemberUrl = value.privacyCollectUseNonMemberUrl
            val privacyCollectUseUrl = value.privacyCollectUseUrl
            val thirdPartyOrderUrl = value.thirdPartyOrderUrl
            val nightPushUrl = value.nightPushUrl
            val marketingPushUrl = value.marketingPushUrl
            val imageUrl = value.imageUrl
            val importPointUrl = value.importPointUrl
            val businessInfoUrl = value.businessInfoUrl
            val faqUrl = value.faqUrl
            val thirdPartyUrl = value.thirdPartyUrl
            val privacyUrl = value.privacyUrl
            val termsUrl = value.termsUrl
            // shouldEncodeElementDefault asks the format whether default values should be written,
            // as Json does with encodeDefaults on. When it answers yes, a null is emitted as an
            // explicit null; otherwise only non-null values reach the output.
            if ((output.shouldEncodeElementDefault(desc, 0) || termsUrl != null)) {
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), termsUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 1) || privacyUrl != null)) {
                output.encodeNullableSerializableElement(desc, 1, String.serializer(), privacyUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 2) || thirdPartyUrl != null)) {
                output.encodeNullableSerializableElement(desc, 2, String.serializer(), thirdPartyUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 3) || faqUrl != null)) {
                output.encodeNullableSerializableElement(desc, 3, String.serializer(), faqUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 4) || businessInfoUrl != null)) {
                output.encodeNullableSerializableElement(desc, 4, String.serializer(), businessInfoUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 5) || importPointUrl != null)) {
                output.encodeNullableSerializableElement(desc, 5, String.serializer(), importPointUrl)
            }
            // The nested object is written by its own serializer inside this structure, so its
            // fields appear as a child object under image_url.
            if ((output.shouldEncodeElementDefault(desc, 6) || imageUrl != null)) {
                output.encodeNullableSerializableElement(desc, 6, ImageUrlBean.ImageUrlBeanSerializer, imageUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 7) || marketingPushUrl != null)) {
                output.encodeNullableSerializableElement(desc, 7, String.serializer(), marketingPushUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 8) || nightPushUrl != null)) {
                output.encodeNullableSerializableElement(desc, 8, String.serializer(), nightPushUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 9) || thirdPartyOrderUrl != null)) {
                output.encodeNullableSerializableElement(desc, 9, String.serializer(), thirdPartyOrderUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 10) || privacyCollectUseUrl != null)) {
                output.encodeNullableSerializableElement(desc, 10, String.serializer(), privacyCollectUseUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 11) || privacyCollectUseNonMemberUrl != null)) {
                output.encodeNullableSerializableElement(desc, 11, String.serializer(), privacyCollectUseNonMemberUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 12) || privacySignUpUrl != null)) {
                output.encodeNullableSerializableElement(desc, 12, String.serializer(), privacySignUpUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 13) || privacyDateOfBirthUrl != null)) {
                output.encodeNullableSerializableElement(desc, 13, String.serializer(), privacyDateOfBirthUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 14) || paymentCancelPersonalInfoUrl != null)) {
                output.encodeNullableSerializableElement(desc, 14, String.serializer(), paymentCancelPersonalInfoUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 15) || myPagePersonalInfoUrl != null)) {
                output.encodeNullableSerializableElement(desc, 15, String.serializer(), myPagePersonalInfoUrl)
            }
            if ((output.shouldEncodeElementDefault(desc, 16) || phoneConsentInfoUrl != null)) {
                output.encodeNullableSerializableElement(desc, 16, String.serializer(), phoneConsentInfoUrl)
            }
            // Closes the structure opened by beginStructure; for Json this is where the object's
            // closing brace is written.
            output.endStructure(desc)
        }

        /**
         * Reads keys in whatever order the input supplies them. decodeElementIndex turns each key
         * into a descriptor index, the matching branch decodes it, and the loop stops at the end
         * marker. For example, {} yields UrlsData() and {"faq_url":"x"} yields a UrlsData with
         * only faqUrl set.
         */
        override fun deserialize(decoder: Decoder): UrlsData {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            // Null starting values stand for absent keys and match the constructor defaults, so no
            // separate presence flags are needed.
            var termsUrl = null as String?
            var privacyUrl = null as String?
            var thirdPartyUrl = null as String?
            var faqUrl = null as String?
            var businessInfoUrl = null as String?
            var importPointUrl = null as String?
            var imageUrl = null as ImageUrlBean?
            var marketingPushUrl = null as String?
            var nightPushUrl = null as String?
            var thirdPartyOrderUrl = null as String?
            var privacyCollectUseUrl = null as String?
            var privacyCollectUseNonMemberUrl = null as String?
            var privacySignUpUrl = null as String?
            var privacyDateOfBirthUrl = null as String?
            var paymentCancelPersonalInfoUrl = null as String?
            var myPagePersonalInfoUrl = null as String?
            var phoneConsentInfoUrl = null as String?
            var reading = true
            while (reading) {
                // -1 is the end-of-structure index and 0 to 16 are this descriptor's elements. Any
                // other value the decoder returns falls to the else branch and throws
                // UnknownFieldException.
                val last = input.decodeElementIndex(desc)
                when (last) {
                    -1 -> reading = false
                    // Each branch assigns its result, so when a key appears twice the value
                    // decoded last replaces the earlier one; the current value is passed in as the
                    // previous value for that element.
                    0 -> termsUrl = input.decodeNullableSerializableElement(desc, 0, String.serializer(), termsUrl)
                    1 -> privacyUrl = input.decodeNullableSerializableElement(desc, 1, String.serializer(), privacyUrl)
                    2 -> thirdPartyUrl = input.decodeNullableSerializableElement(desc, 2, String.serializer(), thirdPartyUrl)
                    3 -> faqUrl = input.decodeNullableSerializableElement(desc, 3, String.serializer(), faqUrl)
                    4 -> businessInfoUrl = input.decodeNullableSerializableElement(desc, 4, String.serializer(), businessInfoUrl)
                    5 -> importPointUrl = input.decodeNullableSerializableElement(desc, 5, String.serializer(), importPointUrl)
                    // Hands the whole nested object to ImageUrlBeanSerializer, which runs its own
                    // begin, loop and end on the child structure.
                    6 -> imageUrl = input.decodeNullableSerializableElement(desc, 6, ImageUrlBean.ImageUrlBeanSerializer, imageUrl)
                    7 -> marketingPushUrl = input.decodeNullableSerializableElement(desc, 7, String.serializer(), marketingPushUrl)
                    8 -> nightPushUrl = input.decodeNullableSerializableElement(desc, 8, String.serializer(), nightPushUrl)
                    9 -> thirdPartyOrderUrl = input.decodeNullableSerializableElement(desc, 9, String.serializer(), thirdPartyOrderUrl)
                    10 -> privacyCollectUseUrl = input.decodeNullableSerializableElement(desc, 10, String.serializer(), privacyCollectUseUrl)
                    11 -> privacyCollectUseNonMemberUrl = input.decodeNullableSerializableElement(desc, 11, String.serializer(), privacyCollectUseNonMemberUrl)
                    12 -> privacySignUpUrl = input.decodeNullableSerializableElement(desc, 12, String.serializer(), privacySignUpUrl)
                    13 -> privacyDateOfBirthUrl = input.decodeNullableSerializableElement(desc, 13, String.serializer(), privacyDateOfBirthUrl)
                    14 -> paymentCancelPersonalInfoUrl = input.decodeNullableSerializableElement(desc, 14, String.serializer(), paymentCancelPersonalInfoUrl)
                    15 -> myPagePersonalInfoUrl = input.decodeNullableSerializableElement(desc, 15, String.serializer(), myPagePersonalInfoUrl)
                    16 -> phoneConsentInfoUrl = input.decodeNullableSerializableElement(desc, 16, String.serializer(), phoneConsentInfoUrl)
                    else -> throw UnknownFieldException(last)
                }
            }
            // Must come after the loop, so the decoder finishes the structure it opened at
            // beginStructure before the object is built.
            input.endStructure(desc)
            // Arguments are positional and must stay in the primary constructor's parameter order.
            // All are String? except imageUrl, so swapping two string arguments would still
            // compile and quietly move values between fields.
            return UrlsData(
                termsUrl, privacyUrl, thirdPartyUrl, faqUrl, businessInfoUrl, importPointUrl, imageUrl, marketingPushUrl,
                nightPushUrl, thirdPartyOrderUrl, privacyCollectUseUrl, privacyCollectUseNonMemberUrl, privacySignUpUrl,
                privacyDateOfBirthUrl, paymentCancelPersonalInfoUrl, myPagePersonalInfoUrl, phoneConsentInfoUrl
            )
        }

        /**
         * Returns an empty array because UrlsData has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }

    /**
     * Holds the image_url object, whose only key is point_badge; a missing or null point_badge
     * gives pointBadge = null.
     */
    @Serializable(with = ImageUrlBean.ImageUrlBeanSerializer::class)
    data class ImageUrlBean(
        val pointBadge: PointBadgeBean? = null
    ) {
        /**
         * Prints the wire key point_badge, while PointBadgeBean and AppBean below keep the default
         * data class toString.
         */
        override fun toString(): String = "ImageUrlBean(point_badge=$pointBadge)"

        companion object {
        }

        /**
         * Follows the same pattern as the outer serializer but with a single element at index 0.
         * The descriptor count is therefore 1, and any decoded index other than 0 or -1 throws.
         */
        object ImageUrlBeanSerializer : GeneratedSerializer<ImageUrlBean> {
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.UrlsData.DataBean.ImageUrlBean", this, 1).apply {
                addElement("point_badge", true)
            }

            /**
             * A single nullable PointBadgeBean serializer, matching index 0 in the descriptor.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PointBadgeBean.PointBadgeBeanSerializer.nullable)

            override fun serialize(encoder: Encoder, value: ImageUrlBean) {
                val desc = descriptor
                val output = encoder.beginStructure(desc)
                val pointBadge = value.pointBadge
                // Leaves out point_badge when it is null unless the format requests defaults, so
                // ImageUrlBean() encodes as an empty object under default Json.
                if ((output.shouldEncodeElementDefault(desc, 0) || pointBadge != null)) {
                    output.encodeNullableSerializableElement(desc, 0, PointBadgeBean.PointBadgeBeanSerializer, pointBadge)
                }
                output.endStructure(desc)
            }

            /**
             * For {"point_badge":{"app":{"android":"x"}}} this loop sees index 0 once and passes
             * the inner object to PointBadgeBeanSerializer. It then gets -1 and returns
             * ImageUrlBean(PointBadgeBean(AppBean("x"))).
             */
            override fun deserialize(decoder: Decoder): ImageUrlBean {
                val desc = descriptor
                val input = decoder.beginStructure(desc)
                var pointBadge = null as PointBadgeBean?
                var reading = true
                while (reading) {
                    val last = input.decodeElementIndex(desc)
                    when (last) {
                        -1 -> reading = false
                        0 -> pointBadge = input.decodeNullableSerializableElement(desc, 0, PointBadgeBean.PointBadgeBeanSerializer, pointBadge)
                        else -> throw UnknownFieldException(last)
                    }
                }
                // Ends the child structure before returning, so the parent's loop in UrlsData
                // continues with the key that follows image_url.
                input.endStructure(desc)
                return ImageUrlBean(pointBadge)
            }

            override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
        }

        /**
         * Wraps the app object found under point_badge; its serializer repeats the single-element
         * pattern of ImageUrlBean, with AppBean as the child.
         */
        @Serializable(with = PointBadgeBean.PointBadgeBeanSerializer::class)
        data class PointBadgeBean(
            val app: AppBean? = null
        ) {
            companion object {
            }

            object PointBadgeBeanSerializer : GeneratedSerializer<PointBadgeBean> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.UrlsData.DataBean.ImageUrlBean.PointBadgeBean", this, 1).apply {
                    addElement("app", true)
                }

                override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AppBean.AppBeanSerializer.nullable)

                /**
                 * Writes app only when it is non-null or when defaults are requested, keeping the
                 * same null-omission rule as the other levels.
                 */
                override fun serialize(encoder: Encoder, value: PointBadgeBean) {
                    val desc = descriptor
                    val output = encoder.beginStructure(desc)
                    val app = value.app
                    if ((output.shouldEncodeElementDefault(desc, 0) || app != null)) {
                        output.encodeNullableSerializableElement(desc, 0, AppBean.AppBeanSerializer, app)
                    }
                    output.endStructure(desc)
                }

                /**
                 * Decodes the app key through AppBeanSerializer; a point_badge object without app
                 * gives PointBadgeBean(app = null).
                 */
                override fun deserialize(decoder: Decoder): PointBadgeBean {
                    val desc = descriptor
                    val input = decoder.beginStructure(desc)
                    var app = null as AppBean?
                    var reading = true
                    while (reading) {
                        val last = input.decodeElementIndex(desc)
                        when (last) {
                            -1 -> reading = false
                            0 -> app = input.decodeNullableSerializableElement(desc, 0, AppBean.AppBeanSerializer, app)
                            else -> throw UnknownFieldException(last)
                        }
                    }
                    input.endStructure(desc)
                    return PointBadgeBean(app)
                }

                override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
            }

            /**
             * Innermost level of the chain, holding the string under the key android; its default
             * data class toString prints the property name android.
             */
            @Serializable(with = AppBean.AppBeanSerializer::class)
            data class AppBean(
                val android: String? = null
            ) {
                companion object {
                }

                object AppBeanSerializer : GeneratedSerializer<AppBean> {
                    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("kr.co.quavorix.design_system.domain.brandi.model.response.UrlsData.DataBean.ImageUrlBean.PointBadgeBean.AppBean", this, 1).apply {
                        addElement("android", true)
                    }

                    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

                    /**
                     * Writes android as a string element, or leaves it out when it is null and
                     * defaults are not requested.
                     */
                    override fun serialize(encoder: Encoder, value: AppBean) {
                        val desc = descriptor
                        val output = encoder.beginStructure(desc)
                        val android = value.android
                        if ((output.shouldEncodeElementDefault(desc, 0) || android != null)) {
                            output.encodeNullableSerializableElement(desc, 0, String.serializer(), android)
                        }
                        output.endStructure(desc)
                    }

                    /**
                     * Last reader in the nested chain. It decodes only a string, so a value of any
                     * other shape under android is rejected by the format's string decoding rather
                     * than by a check here.
                     */
                    override fun deserialize(decoder: Decoder): AppBean {
                        val desc = descriptor
                        val input = decoder.beginStructure(desc)
                        var android = null as String?
                        var reading = true
                        while (reading) {
                            val last = input.decodeElementIndex(desc)
                            when (last) {
                                -1 -> reading = false
                                0 -> android = input.decodeNullableSerializableElement(desc, 0, String.serializer(), android)
                                else -> throw UnknownFieldException(last)
                            }
                        }
                        input.endStructure(desc)
                        // Reached after the end marker; for an empty object, android stays null
                        // and AppBean() is returned.
                        return AppBean(android)
                    }

                    /**
                     * No type parameters, so the array is empty, as at every level in this file.
                     */
                    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
                }
            }
        }
    }
}
