/*
 * Declares a view model whose load and clear lifecycle hooks both do nothing.
 */
package app.base

import app.tabs.DelegatingTabViewModel

class EmptyLifecycleViewModel : DelegatingTabViewModel() {
    override fun onLoad() {}
    override fun onClear() {}
}
