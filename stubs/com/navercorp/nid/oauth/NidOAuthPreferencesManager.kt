// Stand-in for the Naver login SDK's NidOAuthPreferencesManager (com.navercorp.nid:oauth), which
// no registry here serves: the stored access token and the last login error. An empty stored token
// counts as none.
package com.navercorp.nid.oauth

object NidOAuthPreferencesManager {
    val accessToken: String?
        get() = EncryptedPreferences.getString("ACCESS_TOKEN")?.takeIf { it.isNotEmpty() }

    @JvmStatic
    var lastErrorCode: NidOAuthErrorCode = NidOAuthErrorCode.NONE

    @JvmStatic
    var lastErrorDescription: String = ""
}
