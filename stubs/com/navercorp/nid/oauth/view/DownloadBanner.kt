// Stand-in for the Naver login SDK's DownloadBanner view (com.navercorp.nid:oauth), which no
// registry here serves: a banner that offers the app named by downloadUri. The callers hide it or
// open the download page from it.
package com.navercorp.nid.oauth.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout

class DownloadBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var downloadUri: Uri? = null

    /** Opens the download page; without a downloadUri it does nothing. */
    fun openDownloadPage() {
        val uri = downloadUri ?: return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
