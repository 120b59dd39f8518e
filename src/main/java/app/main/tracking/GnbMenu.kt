package app.main.tracking

import com.brandicorp.brandi3.R

/**
 * The bottom-navigation tabs; value is the menu item id the bar selects.
 */
enum class GnbMenu(val value: Int) {
    HOME(R.id.gnbHomeFragment),
    CATEGORY(R.id.gnbCategoryFragment),
    SEARCH(R.id.searchFragment),
    BOOK_MARK(R.id.gnbBookmarkFragment),
    MY_PAGE(R.id.gnbMyFragment),
    TODAY(R.id.gnbTodayFragment),
}
