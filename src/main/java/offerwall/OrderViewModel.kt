package offerwall

import app.tabs.TabViewModel

/**
 * View model of the payback offerwall web page (OfferwallFragment). The page holds no state of its
 * own; reload() asks the pages again from the first one, as the fragment does when back is pressed.
 */
class OrderViewModel : TabViewModel() {
    fun reload() = onLoadMore()
}
