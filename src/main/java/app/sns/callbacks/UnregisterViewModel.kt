package app.sns.callbacks

import app.tabs.TabViewModel

class UnregisterViewModel(
) : TabViewModel() {

    private val enabled = true
    /**
     * Set to true by the page's WITHDRAWAL_EVENT bridge message.
     */
    var withdrawalRequested = false

    override fun onLoad() {
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun onClear() {
    }

    init {
        setLoading(false)
    }
}
