/*
 * A DelegatingTabViewModel whose isMainMyPage always answers false.
 */
package app.page.inquiry

import app.tabs.DelegatingTabViewModel

class ProductInfoViewModel : DelegatingTabViewModel() {
    override fun isMainMyPage(): Boolean = false
}
