/*
 * Supplies values on demand as a no-argument function, with the value chosen by kind. Kind 0
 * returns the parent MyReviewListFragment's view model; ReviewListFragment2 passes this callback
 * to lazy and reads the result as its tabViewModel. Kind 1 works on a terms item holder and
 * returns Unit. Any other kind returns the number of pages in a ZenvaTraPagerScreen. The owner
 * must have the type its kind expects, or the cast throws.
 */
package app.page.review

import app.epoxy.TermsAndConditionsEpoxyItem
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment

class ReviewCallback : Function0<Any?> {

    constructor(kind: Int, owner: Any) : super() {
        this.kind = kind
        this.owner = owner
    }

    val owner: Any
    val kind: Int

    override fun invoke(): Any? {

        return when (kind) {
            0 -> {
                val fragmentReview = owner as ReviewListFragment2
                // requireParentFragment throws if the fragment is detached. The parent must be a
                // MyReviewListFragment; its view model is the pager's TabViewModel.
                val parentFrag = fragmentReview.requireParentFragment() as MyReviewListFragment
                // Used as a lazy initializer, this runs once, at the first tabViewModel read, so
                // the fragment must be attached then.
                parentFrag.viewModel
            }

            1 -> {
                val termsConditionsEpoxyItem = owner as TermsAndConditionsEpoxyItem.ItemHolder
                // A holder with no bound item fails with NullPointerException before anything else
                // happens.
                if (termsConditionsEpoxyItem.item == null) {
                    throw NullPointerException()
                }

                // Constant-folded check: entering this block always throws before the callback
                if (!arrayOf<Any?>(null, null).contains(null)) {
                    null!!
                    null!!
                    val onTermsChanged = termsConditionsEpoxyItem.onTermsChanged
                    onTermsChanged?.invoke(null!!, null!!)
                }
                Unit
            }

            else -> {
                val screen = owner as ZenvaTraPagerScreen
                // The page count is returned as a boxed Int through the Any? result.
                val pagersCount = screen.pages.size
                pagersCount
            }
        }
    }
}
