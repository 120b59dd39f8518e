package brandi.response

import app.model.BaseResponse
import app.model.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in member's profile (users/self).
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyProfileData")
data class MyProfileData(
    val data: DataBean? = null,
    override val meta: ErrorDetail? = null,
) : BaseResponse() {

    /** The profile as the profile edit page reads it; an answer without data reads as an empty one. */
    val result: DataBean
        get() = data ?: DataBean()

    @Serializable
    @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyProfileData.DataBean")
    data class DataBean(
        val id: String? = null,
        @SerialName("member_no")
        val memberNo: String? = null,
        val email: String? = null,
        val name: String? = null,
        val gender: String? = null,
        val birthday: String? = null,
        val telephone: String? = null,
        val point: Long = 0,
        val push: PushBean? = null,
        val agreement: AgreementBean? = null,
        /** Body size in cm and kg; 0 when not given. */
        val height: Int = 0,
        val weight: Int = 0,
        /** The login id shown on the profile page (sent back as "username" on save). */
        @SerialName("username")
        val userName: String? = null,
        /** Whether the member may still change the name; a verified name is locked. */
        @SerialName("is_name_editable")
        val isNameEditable: Boolean = true,
    ) {
        /** The member's phone number. */
        val mobile: String?
            get() = telephone

        /** The optional personal-information consent the profile page offers. */
        val privacyAgreement: AgreementBean?
            get() = agreement
        /** The member's push consents. */
        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyProfileData.DataBean.PushBean")
        data class PushBean(
            @SerialName("is_push_app")
            val isMarketing: Boolean = false,
            @SerialName("is_push_marketing_sms")
            val isMarketingSms: Boolean = false,
            @SerialName("is_push_marketing_email")
            val isMarketingEmail: Boolean = false,
            @SerialName("is_push_night_marketing")
            val isNight: Boolean = false,
        )

        @Serializable
        @SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.MyProfileData.DataBean.AgreementBean")
        data class AgreementBean(
            @SerialName("show_privacy_optional_collect")
            val showPrivacyOptionalCollect: Boolean = false,
        ) {
            /** Whether the consent is offered on the profile page. */
            val isShow: Boolean
                get() = showPrivacyOptionalCollect
        }
    }
}
