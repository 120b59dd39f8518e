// Stand-in for the Kakao SDK's Account (com.kakao.sdk:v2-user), which no registry here serves.
// The Kakao account of a User: the fields the user agreed to share, each null otherwise.
// birthyear is "yyyy", birthday "MMdd".
package com.kakao.sdk.user.model

class Account(
    val profile: Profile? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthyear: String? = null,
    val birthday: String? = null,
    val gender: String? = null,
)
