// Stand-in for the Kakao SDK's KakaoSdk (com.kakao.sdk:v2-common), which no registry here serves:
// the native app key given at init, which the token request sends as client_id.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
