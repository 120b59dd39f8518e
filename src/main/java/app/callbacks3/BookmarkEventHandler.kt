/*
 * Turns a two-argument callback into one of two actions, chosen by kind. Kind 0 sends a
 * SelectRootCategory event with the picked CategoryData to the filter view model's dispatcher. Any
 * other kind reads a folder id and an OrderFilter from a Bundle and stores the filter under that
 * id in the bookmark view model's cachedItems.
 */
package app.callbacks3

import android.os.Bundle
import app.dialog.filter.ChangeReceiptClickListener
import brandi.response.CategoryData
import app.filter.OrderFilter
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel
import kotlin.jvm.functions.Function2

/**
 * The captured object must match the kind, because each branch casts it and a mismatch makes the
 * cast throw.
 */
class BookmarkEventHandler(
    private val kind: Int,
    private val captured: Any,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val screen = captured as BrandPickFilterViewModel
                val dataEntity = p1 as CategoryData
                val categoryType = p2 as ChangeReceiptClickListener
                screen.dispatcher.sendEvent(FilterAction.SelectCategoryAction.SelectRootCategory(dataEntity))
            }
            else -> {
                val fragment = captured as MainBookmarkFragment
                val unused = p1 as String
                val bundle = p2 as Bundle
                val folderId = bundle.getString("folderId")
                val orderFilter = bundle.getParcelable<OrderFilter>("orderFilter")
                if (!nm.t_2.p(null, arrayOf<Any?>(folderId, orderFilter))) {
                    // Each !! throws NullPointerException if its Bundle key was missing, and after
                    // these lines both values count as non-null for the map write.
                    folderId!!
                    orderFilter!!
                    val value: MainBookmarkViewModel = fragment.viewModelLazy.value
                    value.cachedItems[folderId] = orderFilter
                }
            }
        }
    }
}
