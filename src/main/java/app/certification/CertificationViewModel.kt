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
     * Back presses go to handleBack with false.
     */
    override fun onBackPressed() {
        handleBack(false)
    }
}
