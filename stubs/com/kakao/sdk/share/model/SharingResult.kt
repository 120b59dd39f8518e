// Stand-in for the Kakao SDK's SharingResult (com.kakao.sdk:v2-share), which no registry here
// serves. The callers start the intent it carries.
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(val intent: Intent)
