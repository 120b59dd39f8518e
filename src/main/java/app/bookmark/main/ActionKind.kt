package app.bookmark.main

/**
 * The quick-menu entries of the bookmark tab, in the order they are shown. ClickAction dispatches
 * on the ordinal, so the order must stay as declared.
 */
enum class ActionKind(val title: String) {
    VIEW_PRODUCT("최근 본 상품"),
    RESTOCK("재입고"),
    ADD_SALE("할인"),
    SOLD_OUT("품절"),
    TRASHBIN("휴지통"),
}
