// Stand-in for the Naver login SDK's NaverIdLoginSDK (com.navercorp.nid:oauth), which no registry
// here serves. It keeps the client settings given at initialize; authenticate cannot show Naver's
// login screen (neither the Naver app nor the SDK's login activity is part of this build), so it
// records the error and reports it through the callback, and no token is ever issued.
package com.navercorp.nid

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthPreferencesManager
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    var showDevelopersLog: Boolean = false
        private set
    var clientId: String? = null
        private set
    var clientSecret: String? = null
        private set
    var clientName: String? = null
        private set

    @JvmStatic
    fun showDevelopersLog(show: Boolean) {
        showDevelopersLog = show
    }

    @JvmStatic
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.clientName = clientName
    }

    @JvmStatic
    fun authenticate(context: Context, launcher: ActivityResultLauncher<Intent>, callback: OAuthLoginCallback) {
        val message = "Naver login screen not available"
        NidOAuthPreferencesManager.lastErrorCode = NidOAuthErrorCode.ERROR_NO_CATAGORIZED
        NidOAuthPreferencesManager.lastErrorDescription = message
        callback.onError(-1, message)
    }

    /** The stored access token, or null when there is none. */
    @JvmStatic
    fun getAccessToken(): String? = NidOAuthPreferencesManager.accessToken
}
