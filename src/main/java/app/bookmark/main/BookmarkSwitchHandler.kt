/*
 * Serves two callbacks chosen by kind. Kind 0 returns the bookmarked sellers from bookmark data.
 * Any other kind shows a message as a toast on the option dialog.
 */
package app.bookmark.main

import app.ui.extension.showToast
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment

internal class BookmarkSwitchHandler(
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = target as BookmarkMainData.Data
                // The List argument is only cast. If bookmarkedSellers or its sellers is null, an
                // empty list is returned.
                p1 as List<*>
                data.bookmarkedSellers?.sellers ?: emptyList<Any>()
            }
            else -> {
                val optionDialogFragment = target as ProductOptionDialogFragment
                // A non-String argument throws here before any toast is shown.
                val message = p1 as String
                if (!arrayOf<Any?>(message).contains(null)) {
                    optionDialogFragment.showToast(message)
                }
                Unit
            }
        }
    }
}
