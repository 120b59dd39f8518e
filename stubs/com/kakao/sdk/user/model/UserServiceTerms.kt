// Stand-in for the Kakao SDK's UserServiceTerms (com.kakao.sdk:v2-user), which no registry here
// serves. The body of UserApi.serviceTerms(): the terms the user agreed to.
package com.kakao.sdk.user.model

class UserServiceTerms(val allowedServiceTerms: List<ServiceTerms>?)
