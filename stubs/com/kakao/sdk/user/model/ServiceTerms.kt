// Stand-in for the Kakao SDK's ServiceTerms (com.kakao.sdk:v2-user), which no registry here serves.
// One agreed term, named by its tag ("marketing", "privacypolicy", ...).
package com.kakao.sdk.user.model

class ServiceTerms(val tag: String)
