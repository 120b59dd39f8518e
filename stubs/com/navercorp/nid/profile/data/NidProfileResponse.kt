// Stand-in for the Naver login SDK's NidProfileResponse and NidProfile (com.navercorp.nid:oauth),
// which no registry here serves: the body of Naver's profile API (/v1/nid/me). Each profile field
// is null unless the user agreed to share it; gender is "M", "F" or "U", birthday "MM-dd".
package com.navercorp.nid.profile.data

class NidProfileResponse(
    val resultCode: String?,
    val message: String?,
    val profile: NidProfile?,
)

class NidProfile(
    val id: String?,
    val nickname: String?,
    val name: String?,
    val email: String?,
    val gender: String?,
    val birthday: String?,
    val birthYear: String?,
    val profileImage: String?,
    val mobile: String?,
)
