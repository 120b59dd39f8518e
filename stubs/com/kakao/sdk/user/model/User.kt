// Stand-in for the Kakao SDK's User (com.kakao.sdk:v2-user), which no registry here serves.
// The body of UserApi.me(): the user's id and the Kakao account fields the login reads.
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account? = null)
