/*
 * Runs one of five deferred actions selected by kind, and each branch casts target to the type it
 * needs. Kind 2 returns the view model of the MyReviewListFragment that is parent to a
 * ReviewWriteFragment. Every other kind does its work and returns Unit. A target of the wrong type
 * for its kind throws ClassCastException only when the action is invoked, not when it is built.
 */
package app.compose

import app.home.HomeComposeViewModel
import app.page.review.ReviewWriteFragment
import app.page.review.PointDiffViewModel
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store.ZenvaTraPagerScreen
import app.navigation.StoreEvent
import app.epoxy.StoreTextModel
import app.proto.RequestHolder
import app.zenvatra.StoreEvent as BookmarkStoreEvent

class DeferredAction(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as HomeComposeViewModel
                viewModel.loadData()
                return Unit
            }
            1 -> {
                val function0 = target as Function0<*>
                function0.invoke()
                return Unit
            }
            2 -> {
                // requireParentFragment throws if the review fragment has no parent fragment, and
                // the cast fails if that parent is not a MyReviewListFragment.
                return ((target as ReviewWriteFragment).requireParentFragment() as MyReviewListFragment).viewModel
            }
            3 -> {
                val storeId = (target as StoreTextModel.StoreTextHolder).storeId
                // The amplitude event is sent only when storeId is non-null, so a holder without a
                // store id does nothing and still returns Unit.
                if (!arrayOf<Any?>(storeId).contains(null)) {
                    storeId!!.let {
                        StoreEvent.GoToStoreAmplitudeEvent(
                            RequestHolder(
                                it
                            )
                        ).sendEvent()
                    }
                }
                return Unit
            }
            else -> {
                val viewModel = target as ZenvaTraPagerScreen
                viewModel.zenvaTraViewModel.onEvent(
                    BookmarkStoreEvent.Reset
                )
                return Unit
            }
        }
    }
}
