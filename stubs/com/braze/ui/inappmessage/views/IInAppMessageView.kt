// Stand-in for Braze's IInAppMessageView (com.braze:android-sdk-ui), which no registry here serves.
// Only the members that BrazeInAppMessageView implements.
package com.braze.ui.inappmessage.views

import android.view.View
import androidx.core.view.WindowInsetsCompat

interface IInAppMessageView {
    var hasAppliedWindowInsets: Boolean
    val messageClickableView: View?
    fun applyWindowInsets(windowInsets: WindowInsetsCompat)
}
