package app.callback

import app.tabs.TabViewModel

/**
 * Starts with loading off; onLoad and onClear are empty, so nothing here sets it again.
 */
open class DefaultCallback : TabViewModel() {
    init {
        setLoading(false)
    }

    override fun onLoad() {}

    override fun onClear() {}
}
