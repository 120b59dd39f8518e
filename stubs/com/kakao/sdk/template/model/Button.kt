// Stand-in for the Kakao SDK's template Button (com.kakao.sdk:v2-template), which no registry here
// serves.
package com.kakao.sdk.template.model

class Button(val title: String, val link: Link)
