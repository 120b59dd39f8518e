/*
 * View model for the withdrawal screen. It holds the withdrawalRequested flag set by the web
 * bridge, reports enabled as always true, and starts with loading off.
 */
package app.sns.callbacks

import app.tabs.DelegatingTabViewModel

class UnregisterViewModel(
) : DelegatingTabViewModel() {

    private val enabled = true
    var withdrawalRequested = false

    override fun onLoad() {
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun onClear() {
    }

    init {
        setLoading(false)
    }
}
