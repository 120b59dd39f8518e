/*
 * A tab view model whose start and dismiss callbacks do nothing.
 */
package app.ixvavex.callback

import app.tabs.TabViewModel

class IxvaVexStubBase: TabViewModel() {
    override fun onStart() {}
    override fun onDismiss() {}
}
