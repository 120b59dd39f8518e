// Stand-in for the Kakao SDK's Profile (com.kakao.sdk:v2-user), which no registry here serves.
package com.kakao.sdk.user.model

class Profile(val nickname: String? = null, val profileImageUrl: String? = null)
