// Stand-in for the Kakao SDK's OAuthToken (com.kakao.sdk:v2-auth), which no registry here serves.
// The callers only pass it through their token callbacks.
package com.kakao.sdk.auth.model

class OAuthToken(val accessToken: String)
