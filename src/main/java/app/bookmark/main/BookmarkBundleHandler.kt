/*
 * Serves two unrelated callbacks chosen by the constructor's kind. Kind 0 reads the restock flag
 * from bookmark data. Any other kind handles a result bundle for the option dialog.
 */
package app.bookmark.main

import android.os.Bundle
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment

internal class BookmarkBundleHandler(
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = target as BookmarkMainData.Data
                // The Boolean argument is only cast and never read, so a non-Boolean argument
                // throws. A missing quick menu yields false.
                p1 as Boolean
                data.quickMenus?.isNewRestock ?: false
            }
            else -> {
                val optionDialogFragment = target as ProductOptionDialogFragment
                val bundle = p1 as Bundle
                // A bundle without the isResult key counts as false, so the dialog is left as it
                // is.
                val result = bundle.getBoolean("isResult", false)
                if (result) {
                    optionDialogFragment.finishForLogin("상품상세에서 장바구니 최대 개수 초과")
                }
                Unit
            }
        }
    }
}
