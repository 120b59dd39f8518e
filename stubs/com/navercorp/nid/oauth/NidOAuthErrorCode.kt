// Stand-in for the Naver login SDK's NidOAuthErrorCode (com.navercorp.nid:oauth), which no registry
// here serves: the last login error kept by NidOAuthPreferencesManager (only the codes used here).
package com.navercorp.nid.oauth

enum class NidOAuthErrorCode(val code: String) {
    NONE("none"),
    ERROR_NO_CATAGORIZED("error_no_catagorized"),
}
