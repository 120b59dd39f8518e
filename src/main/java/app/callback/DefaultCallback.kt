package app.callback

import app.tabs.TabViewModel

/**
 * Starts with loading off; load and reload are empty, so nothing here sets it again.
 */
open class DefaultCallback : TabViewModel() {
    init {
        setLoading(false)
    }

    override fun load() {}

    override fun reload() {}
}
