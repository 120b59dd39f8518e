/*
 * Gives a tab view model whose page show and hide hooks are empty.
 */
package fastpay

import app.tabs.TabViewModel

class WebBaseFragment: TabViewModel() {
    override fun onShowPage() {
    }

    override fun onHidePage() {
    }
}
