// Stand-in for the Kakao SDK's ShareClient (com.kakao.sdk:v2-share), which no registry here
// serves. KakaoTalk is reported absent: sharing is not available, and a share ends with the
// "Kakaotalk not installed" error, as the SDK reports it without the app.
package com.kakao.sdk.share

import android.content.Context
import com.kakao.sdk.share.model.SharingResult

class ShareClient private constructor() {
    fun isKakaoTalkSharingAvailable(context: Context): Boolean = false

    @JvmOverloads
    fun shareCustom(
        context: Context,
        templateId: Long,
        templateArgs: Map<String, String>? = null,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        callback(null, IllegalStateException("Kakaotalk not installed"))
    }

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
