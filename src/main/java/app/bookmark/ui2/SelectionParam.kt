package app.bookmark.ui2

/**
 * Which store list the bookmarked-store screen (ZenvaTraFragment) shows; passed as its "type"
 * argument. title is the screen title.
 */
enum class SelectionParam(val title: String) {
    BOOKMARKED_STORE("찜한 스토어"),
    RECOMMENDED_STORE("추천 스토어"),
}
