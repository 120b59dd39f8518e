// Stand-in for the Kakao SDK's FeedTemplate (com.kakao.sdk:v2-template), which no registry here
// serves. Serialised with Gson into the web sharer's template_object; the callers fill only the
// content and the buttons.
package com.kakao.sdk.template.model

class FeedTemplate(
    val content: Content,
    val itemContent: Any?,
    val social: Any?,
    val buttons: List<Button>?,
    val buttonTitle: String?,
)
