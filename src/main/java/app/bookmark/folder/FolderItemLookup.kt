package app.bookmark.folder

class FolderItemLookup(
  val items: List<BookmarkFolder.FolderBookmark>
) : (Int) -> Any? {
  /**
   * Returns null for every valid index; an index outside the list throws.
   */
  override fun invoke(index: Int): Any? {
    // The item is only looked up; no content type is given.
    items[index]
    return null
  }
}
