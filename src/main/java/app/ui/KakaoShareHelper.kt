/*
 * Builds a referral link for a coupon and shares event details through a custom Kakao template.
 * shareEvent fills the template arguments from the event. When a fragment is given, it hands them
 * to sendKakaoLink; otherwise it shares straight from the context with SharingCallback.
 * sendKakaoLink offers an install prompt when sharing is unavailable.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.consent2.DialogBuilder
import app.refund.KakaoResultHandler
import brandi.response.CouponItemModel
import com.kakao.sdk.share.ShareClient
import kr.co.quavorix.brandi_app.RootApplication

object KakaoShareHelper {

    /**
     * The coupon number goes in as-is in three query values (af_adset, af_sub2, utm_content), so
     * "123" yields af_sub2=123; every other parameter is fixed.
     */
    fun buildReferralLink(couponNum: String): String {
        val url =
            "https://shop.onelink.example/ONELINK_TEMPLATE_ID?pid=kakao_referral&c=99_referral_mo_new_invi_230217_ref&" +
                    "af_adset=99_mo_invi_ref_230217_n_etc_" + couponNum + "&" +
                    "is_retargeting=true&" +
                    "af_dp=shopapplication://applink/signup&" +
                    "deep_link_value=shopapplication://applink/signup&" +
                    "af_force_deeplink=true&" +
                    "af_sub2=" + couponNum + "&" +
                    "af_r=https://member.shop.example?service=shop&" +
                    "utm_source=kakao_referral&" +
                    "utm_campaign=99_referral_mo_new_invi_230217_ref&" +
                    "utm_content=99_mo_invi_ref_230217_n_etc_" + couponNum
        return url
    }

    fun shareEvent(fragment: Fragment?, context: Context, eventData: CouponItemModel.EventBody) {
        val eventId = eventData.eventId
        val instance = RootApplication.instance
        val infoData = eventData.info

        val args = HashMap<String, String>()

        // Missing info, title, id or type become empty strings, so each template key is always
        // present.
        args["event_description"] = infoData?.description ?: ""
        args["event_title"] = infoData?.title ?: ""
        args["EventIdAndroid"] = "event/$eventId"
        args["EventIdiOS"] = "/event/$eventId"
        args["event_id"] = eventId ?: ""
        args["detail_type"] = eventData.type()?.code ?: ""
        args["THU"] = infoData?.thu ?: ""

        // This is true exactly when fragment is null, so exactly one of the two share calls below
        // runs.
        val hasNull = arrayOf<Any?>(fragment).contains(null)
        if (!hasNull) {
            sendKakaoLink(fragment!!, args, "69213".toLong())
        }
        if (hasNull) {
            ShareClient.instance.shareCustom(context, "69213".toLong(), args, callback = SharingCallback(context))
        }
    }

    fun sendKakaoLink(fragment: Fragment, args: HashMap<String, String>, templateId: Long) {
        // Without an attached context, the share is dropped silently.
        val context: Context? = fragment.getContext()
        if (context == null) {
            return
        }

        // Sharing is available when an app answers the kakaolink://send intent.
        if (ShareClient.instance.isKakaoTalkSharingAvailable(context)) {
            // 설치되어 있어야 정상 작동
            ShareClient.instance.shareCustom(
                context,
                templateId,
                args,
                callback = ShareResultHandler(context, fragment) as (com.kakao.sdk.share.model.SharingResult?, Throwable?) -> Unit
            )
            return
        }
        // This is reached only when sharing is unavailable; the dialog offers to install, and
        // KakaoResultHandler handles the answer.
        DialogBuilder.LoginDialogEvents.show(fragment,
            DialogBuilder.ConfirmDialogParams(
                message = "어플리케이션이 설치되어 있지 않습니다.",
                confirmText = "설치하기",
                cancelText = "취소"),
            KakaoResultHandler(context))
    }
}
