// Stand-in for the Kakao SDK's AccessTokenInfo (com.kakao.sdk:v2-user), which no registry here serves.
// The callers only check it for null; it is the body of UserApi.accessTokenInfo().
package com.kakao.sdk.user.model

class AccessTokenInfo(val id: Long?)
