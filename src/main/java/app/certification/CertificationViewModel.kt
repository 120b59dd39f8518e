package app.certification

import app.tabs.TabViewModel

class CertificationViewModel(

) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true

    /**
     * Nothing to load on entry, because the WebView fetches its page by itself.
     */
    override fun onClear() {

    }

    /**
     * Loading only reports the page as not visible.
     */
    override fun onLoad() {
        onVisibilityChanged(false)
    }
}
