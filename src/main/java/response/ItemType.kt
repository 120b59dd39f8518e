package response

/**
 * The kind of bookmark item a sort request moves; value is sent as the "type" query of
 * bookmarks/sort.
 */
enum class ItemType(val value: String) {
    FOLDER("folder"),
}
