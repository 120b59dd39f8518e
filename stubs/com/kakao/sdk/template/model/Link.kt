// Stand-in for the Kakao SDK's template Link (com.kakao.sdk:v2-template), which no registry here
// serves. Serialised with Gson into the web sharer's template_object.
package com.kakao.sdk.template.model

class Link(val webUrl: String?, val mobileWebUrl: String?)
