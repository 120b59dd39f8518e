/*
 * Runs only when the bundle has isResult set to true: it first ends editing with EditDone, then
 * posts a deletion event for the non-null ids in results.
 */
package app.zenvatra

import android.os.Bundle
import app.navigation.BookmarkEvent

class ResultBundleHandler(private val viewModel: ZenvaTraScreen, private val results: List<String?>) : Function1<Bundle, Unit> {
  override fun invoke(bundle: Bundle) {
    if (bundle.getBoolean("isResult", false)) {
      viewModel.viewModel.sendEvent(StoreEvent.EditEvent.EditDone)
      BookmarkEvent.DeleteStoreBookmarksEvent(
        sellerIdList = results.filterNotNull(),
        trackerType = viewModel.getTrackingInfo(),
      ).postEvent()
    }
  }
}
