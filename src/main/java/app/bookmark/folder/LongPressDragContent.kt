/*
 * Renders ProductListSheet with the fragment's trackerService and view model.
 */
package app.bookmark.folder

import androidx.compose.runtime.Composable

class LongPressDragContent(
  val fragment: FolderBottomSheetFragment
) {
  @Composable
  fun Content() {
    ProductListSheet(fragment.trackerService, fragment.viewModel).Content()
  }
}
