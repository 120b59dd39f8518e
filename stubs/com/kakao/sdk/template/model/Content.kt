// Stand-in for the Kakao SDK's template Content (com.kakao.sdk:v2-template), which no registry here
// serves. Serialised with Gson into the web sharer's template_object.
package com.kakao.sdk.template.model

class Content(
    val title: String,
    val description: String?,
    val link: Link,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
)
