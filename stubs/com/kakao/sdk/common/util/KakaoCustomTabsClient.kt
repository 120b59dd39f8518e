// Stand-in for the Kakao SDK's KakaoCustomTabsClient (com.kakao.sdk:v2-common), which no registry
// here serves. There is no web sharer to open: the address is dropped.
package com.kakao.sdk.common.util

import android.content.Context
import android.net.Uri

object KakaoCustomTabsClient {
    @JvmStatic
    fun openWithDefault(context: Context, uri: Uri) {}
}
