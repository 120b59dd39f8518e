// Stand-in for the Kakao SDK's AuthCodeClient (com.kakao.sdk:v2-auth), which no registry here
// serves: the step of a Kakao login that gets an authorization code, through the KakaoTalk app or
// the Kakao account page. Neither the app nor the SDK's redirect activity is part of this build, so
// both report an error, as the SDK does where they are unavailable, and no code is ever issued.
package com.kakao.sdk.auth

import android.content.Context

class AuthCodeClient private constructor() {
    fun authorizeWithKakaoTalk(context: Context, callback: (code: String?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("KakaoTalk not installed"))
    }

    fun authorizeWithKakaoAccount(context: Context, callback: (code: String?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao account login not available"))
    }

    companion object {
        @JvmStatic
        val instance: AuthCodeClient by lazy { AuthCodeClient() }
    }
}
