package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Web view of the product detail row. currentScale is the page scale its client last saw in
 * onScaleChanged; heights the page reports in CSS pixels are multiplied by it. Until the first
 * change it is the display density, the scale a page starts at.
 */
class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var currentScale: Float = resources.displayMetrics.density
}
