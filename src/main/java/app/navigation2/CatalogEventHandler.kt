/*
 * Turns bookmark events into page events sent through the activity's page view model. The incoming
 * event is cast to BookmarkEvent, and in most branches the event's current bookmark flag picks
 * between a delete and a post page event. A null activity leaves every branch sending nothing,
 * because each send goes through safe calls.
 */
package app.navigation2

import app.base2.BaseActivity
import app.navigation.BookmarkEvent
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.PageEvent

class CatalogEventHandler(application: RootApplication) : AbsGlobalEventHandler<Any>(application) {
    override fun handleEvent(activity: BaseActivity<*>?, event: Any) {
        // Anything that is not a BookmarkEvent makes this cast throw a ClassCastException.
        when (val event = event as BookmarkEvent) {
            is BookmarkEvent.ChangeProductsBookmarksEvent -> {
                val productTable = event.productDataTable
                val isCurrentBookmark = event.isCurrentBookMark
                // A tracker type set on the event wins; only when it is null does the one from
                // pageTrackerOf(activity) take its place.
                val trackerType = event.trackerType ?: pageTrackerOf(activity)
                val isBookmarkSnackBar = event.isBookmarkSnackBar
                val folderId = event.folderId
                val referral2 = event.referral2
                // An already bookmarked product is removed, otherwise it is added; only the add
                // event carries the snack bar flag and the folder id.
                if (isCurrentBookmark) {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.DeleteProductsBookmarks(
                            productDataTable = productTable,
                            trackerType = trackerType,
                            referral2 = referral2
                        )
                    )
                } else {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.PostProductsBookmarks(
                            productDataTable = productTable,
                            trackerType = trackerType,
                            isBookmarkSnackBar = isBookmarkSnackBar,
                            folderId = folderId,
                            referral2 = referral2
                        )
                    )
                }
            }
            is BookmarkEvent.ChangeProductListBookmarkDBEvent -> {
                val productDataTableList = event.productDataTableList
                val isBookmark = event.isBookmark
                // One ChangedProductBookmark is sent per product, all with the same flag, and an
                // empty list sends nothing; for example, three products with isBookmark true give
                // three page events.
                productDataTableList.forEach {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.ChangedProductBookmark(
                            productDataTable = it,
                            isBookMark = isBookmark
                        )
                    )
                }
            }
            is BookmarkEvent.ChangeReviewBookmarksEvent -> {
                val reviewId = event.reviewId

                // This plain review variant passes null for the remaining three arguments, so no
                // review bean or product details go along with the review id.
                if (event.isCurrentBookMark) {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.DeleteReviewsLikes(
                            reviewId, null, null, null
                        )
                    )
                } else {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.PostReviewsLikes(
                            reviewId, null, null, null
                        )
                    )
                }
            }
            is BookmarkEvent.ChangeReviewBookmarksWithAmplitudeEvent -> {
                val productName = event.productName
                val productId = event.productId
                val reviewsBean = event.reviewsBean
                val reviewId = event.reviewId

                // Same delete-or-post choice as the plain review branch, but with the review bean,
                // product id and product name filled in.
                if (event.isCurrentBookMark) {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.DeleteReviewsLikes(
                            reviewId = reviewId,
                            reviewsBean = reviewsBean,
                            productId = productId,
                            productName = productName
                        )
                    )
                } else {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.PostReviewsLikes(
                            reviewId = reviewId,
                            reviewsBean = reviewsBean,
                            productId = productId,
                            productName = productName
                        )
                    )
                }
            }
            is BookmarkEvent.ChangeStoreBookmarksEvent -> {
                val referral2 = event.referral2
                val orderText = event.orderText
                val sellerEntity = event.sellerEntity

                if (event.isCurrentBookMark) {
                    // For stores the tracker type always comes from pageTrackerOf(activity), never
                    // from the event, unlike the product branch, which prefers the event's own
                    // value.
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.DeleteStoreBookmarks(
                            sellerEntity = sellerEntity,
                            trackerType = pageTrackerOf(activity),
                            orderText = orderText,
                            referral2 = referral2
                        )
                    )
                } else {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.PostStoreBookmarks(
                            sellerEntity = sellerEntity,
                            trackerType = pageTrackerOf(activity),
                            orderText = orderText,
                            referral2 = referral2
                        )
                    )
                }
            }
            is BookmarkEvent.DeleteStoreBookmarksEvent -> {
                // Nothing is sent without a current fragment; that fragment's view model goes into
                // the page event together with the seller id list and the event's own tracker
                // type.
                activity?.currentFragment()?.let {
                    activity?.pageViewModel?.sendPageEvent(
                        PageEvent.BookmarkEvent.DeleteStoreListBookmarks(
                            viewModel = it.viewModel,
                            sellerIdList = event.sellerIdList,
                            trackerType = event.trackerType
                        )
                    )
                }
            }
        }
    }
}
