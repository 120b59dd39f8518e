package app.bookmark.ui2

/**
 * Which store list the bookmarked-store screen opens with: the stores the user bookmarked, or the
 * stores recommended to the user. Passed as a serializable argument.
 */
enum class SelectionParam(val title: String) {
    BOOKMARKED_STORE("찜한 스토어"),
    RECOMMENDED_STORE("추천 스토어"),
}
