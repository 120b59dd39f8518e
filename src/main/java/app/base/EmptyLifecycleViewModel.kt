package app.base

import app.tabs.TabViewModel

class EmptyLifecycleViewModel : TabViewModel() {
    /**
     * Both lifecycle hooks do nothing when the tab loads or clears.
     */
    override fun onLoad() {}
    override fun onClear() {}
}
