/*
 * Turns each PageEvent from MainViewModel into its effect. Back stack pops, tab selection,
 * fragment pushes, snack bars and toasts are wrapped in the matching NavEvent and passed to
 * fireEvent. Count events either overwrite one field of numberStateFlow or launch fetch jobs in
 * viewModelScope. Bookmark events write the local bookMarkDao, update bookMarkState and start
 * server calls, and guests are sent to sign-in or join popups instead. Many branches send
 * follow-up PageEvents through sendPageEvent, and the jobs they launch keep running after emit
 * returns.
 */
package kr.co.quavorix.brandi_app.app.page

import analytics.payback.PaybackEvent
import androidx.lifecycle.viewModelScope
import bookmark.BookmarkDataType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.page.MainViewModel.PopupType
import app.main.tracking.postCouponDownloadCoroutine
import app.main.tracking.postCouponMultipleDownloadCoroutine

class MainViewModelEffectCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<PageEvent> {
    /**
     * emit makes no server calls itself: each one is started with viewModelScope.launch. emit
     * returns once local state, database rows and popups are handled, and the results of launched
     * jobs arrive later.
     */
    override suspend fun emit(value: PageEvent) {
        when (val event = value) {
            is PageEvent.PopBackStack -> viewModel.fireEvent(
                NavEvent.PopBackStack(event.destinationId, event.inclusive)
            )
            is PageEvent.SelectTabEvent -> viewModel.fireEvent(
                NavEvent.SelectTab(event.gnbMenu),
            )
            is PageEvent.SelectTabEventAtPositionEvent -> viewModel.fireEvent(
                NavEvent.SelectTabEventAtPosition(
                    event.gnbMenu,
                    event.tabPosition,
                    event.productFilter,
                    event.lastTrackerType,
                    event.isClearStack
                )
            )
            is PageEvent.PushFragmentEvent -> viewModel.fireEvent(
                NavEvent.PushFragment(event.navFragmentContainer)
            )
            is PageEvent.SnackBarAtBookmark -> viewModel.fireEvent(
                NavEvent.SnackBarAtBookmark(event.message, event.folderData)
            )
            is PageEvent.Toast -> viewModel.fireEvent(
                NavEvent.Toast(event.message)
            )
            is PageEvent.CountEvent -> {
                // Each count branch calls update with copy and replaces only its own field of the
                // current value; for example CartCount(3) sets cartCount to 3 and leaves
                // alarmCount, couponCount and point unchanged.
                with(viewModel.numberStateFlow) {
                    when (event) {
                        is PageEvent.CountEvent.AlarmCount -> {
                            update {
                                it.copy(
                                    alarmCount = event.alarmCount
                                )
                            }
                        }
                        is PageEvent.CountEvent.AvailableReviewCount -> {
                            update {
                                it.copy(
                                    availableReviewCount = event.availableReviewCount
                                )
                            }
                        }
                        is PageEvent.CountEvent.CartCount -> {
                            update {
                                it.copy(
                                    cartCount = event.cartCount
                                )
                            }
                        }
                        is PageEvent.CountEvent.CouponCount -> {
                            update {
                                it.copy(couponCount = event.couponCount)
                            }
                        }
                        is PageEvent.CountEvent.PayBackMoney -> {
                            // When usersMileageData is null the whole block is skipped, so the
                            // stored mileage data stays as it was and neither tracking call is
                            // made.
                            event.usersMileageData?.apply {
                                // mileage is read from the incoming data, not from the state, so
                                // tracking uses the same value that is being stored.
                                val usePayback = mileage
                                update {
                                    it.copy(
                                        usersMileageData = event.usersMileageData
                                    )
                                }
                                // The sum equals completedMileage only when possibleVisitMileage
                                // adds nothing. With 0 possible and 300 completed, 0 + 300 == 300
                                // and DailyCompleted is tracked with true. With 50 possible the
                                // sum is 350, so false is tracked.
                                if (possibleVisitMileage + completedMileage == completedMileage) {
                                    viewModel.paybackComponent.eventTracker.track(PaybackEvent.DailyCompleted(usePayback, true))
                                } else {
                                    viewModel.paybackComponent.eventTracker.track(PaybackEvent.DailyCompleted(usePayback, false))
                                }
                                // MyPage is tracked on every PayBackMoney event with non-null
                                // data, after the DailyCompleted call.
                                viewModel.paybackComponent.eventTracker.track(PaybackEvent.MyPage(usePayback))
                            }

                            // 저장된 값과 다를 때만 새로 저장하고 알림
                            event.usersMileageData?.lastOrderMileageNo?.let { houseId ->
                                if (viewModel.databaseRepository.appPreferences.prefs.getString(
                                        "saving_payback_mileage",
                                        null
                                    ) != houseId
                                ) {
                                    // A missing stored value is null, which never equals a
                                    // houseId, so the first lastOrderMileageNo seen is always
                                    // saved and announced. The same value arriving again fires
                                    // nothing.
                                    viewModel.databaseRepository.appPreferences.prefs.edit().putString(
                                        "saving_payback_mileage",
                                        houseId
                                    ).apply()
                                    // This fires only after the new value is written with apply,
                                    // which updates the in-memory preferences at once and writes
                                    // to disk in the background.
                                    viewModel.fireEvent(NavEvent.Empty)
                                }
                            }
                        }
                        is PageEvent.CountEvent.Point -> {
                            update {
                                it.copy(point = event.point)
                            }
                        }
                        PageEvent.CountEvent.NoCountFirst -> {
                            // Reads a snapshot of numberState, so the confirm job is launched only
                            // if a positive alarm count is already stored; with 0 nothing runs.
                            if (viewModel.numberState.value.alarmCount > 0) {
                                viewModel.viewModelScope.launch { AlarmsConfirmJob(viewModel).run() }
                            }
                        }
                        PageEvent.CountEvent.NoCountSecond -> {
                            /**
                             * 유저의 정보(e.x 포인트) 갱신: 준회원은 기본값, 회원은 서버에서 조회
                             */
                            if (viewModel.isGuest()) {
                                // Guest defaults are sent as new count events instead of being
                                // written here, so they pass through the count branches above in
                                // the same way as server results.
                                viewModel.sendPageEvent(PageEvent.CountEvent.Point(point = 0))
                            } else {
                                viewModel.viewModelScope.launch {
                                    PointFetcher(
                                        viewModel
                                    ).fetch()
                                }
                            }
                            // Unlike the other guest defaults, the guest cart count is read from
                            // the local guestCartDao instead of being fixed at 0.
                            if (viewModel.isGuest()) {
                                viewModel.sendPageEvent(
                                    PageEvent.CountEvent.CartCount(
                                        viewModel.databaseRepository.databaseHelper.guestCartDao.getCount()
                                    )
                                )
                            } else {
                                // Each member fetch gets its own launch, so a slow fetch does not
                                // delay the others, and results can arrive in any order.
                                viewModel.viewModelScope.launch {
                                    CartCountFetcher(
                                        viewModel
                                    ).fetch()
                                }
                            }
                            if (viewModel.isGuest()) {
                                viewModel.sendPageEvent(PageEvent.CountEvent.CouponCount(couponCount = 0))
                            } else {
                                viewModel.viewModelScope.launch {
                                    CouponsCountFetcher(
                                        viewModel
                                    ).fetch()
                                }
                            }
                            if (viewModel.isGuest()) {
                                viewModel.sendPageEvent(PageEvent.CountEvent.AvailableReviewCount(availableReviewCount = 0))
                            } else {
                                viewModel.viewModelScope.launch {
                                    AvailableReviewCountJob(
                                        viewModel
                                    ).run()
                                }
                            }
                            // Guests get no mileage or new-alarm fetch, so those fields keep
                            // whatever values they held before.
                            if (!viewModel.isGuest()) {
                                viewModel.viewModelScope.launch {
                                    UsersMileageJob(viewModel).run()
                                }
                            }
                            if (!viewModel.isGuest()) {
                                viewModel.viewModelScope.launch {
                                    AlarmNewCountJob(viewModel).run()
                                }
                            }
                        }
                        // Refreshes mileage only and leaves every other count as it is.
                        PageEvent.CountEvent.NoCountThird -> {
                            if (!viewModel.isGuest()) {
                                /**
                                 * 로그인된 경우에만 마일리지를 가져옴
                                 */
                                viewModel.viewModelScope.launch {
                                    UsersMileageJob(viewModel).run()
                                }
                            }
                        }
                    }
                }
            }
            is PageEvent.BookmarkEvent -> {
                // bookMarkState keeps one id and flag pair for each kind of bookmark, and each
                // change overwrites that pair. After ChangedSellerBookmark("12", true) and then
                // ("34", false), the state holds sellerId "34" with false.
                with(viewModel.bookMarkState) {
                    when (event) {
                        is PageEvent.BookmarkEvent.ChangedPayBackSellerBookmark -> {
                            // Only the state changes here; the PAYBACK_STORE row is written by the
                            // branches that send this event.
                            update {
                                it.copy(
                                    payBackSellerId = event.payBackSellerId,
                                    isPayBackSellerBookMark = event.isPayBackSellerBookMark
                                )
                            }
                        }
                        is PageEvent.BookmarkEvent.ChangeReviewLikes -> {
                            // The REVIEW row is written before bookMarkState changes, so the
                            // database already holds the new like when the state update happens.
                            with(viewModel.databaseRepository.databaseHelper.bookMarkDao) {
                                setBookmarked(
                                    event.reviewId,
                                    event.isLike,
                                    BookmarkDataType.REVIEW
                                )
                            }
                            update {
                                it.copy(
                                    reviewId = event.reviewId,
                                    isReviewBookmark = event.isLike
                                )
                            }
                        }
                        is PageEvent.BookmarkEvent.ChangedProductBookmark -> {
                            with(viewModel.databaseRepository) {
                                databaseHelper.apply {
                                    // The PRODUCT row is written for members and guests alike,
                                    // before the guest-only handling below.
                                    with(bookMarkDao) {
                                        setBookmarked(
                                            event.productDataTable.id,
                                            event.isBookMark,
                                            BookmarkDataType.PRODUCT
                                        )
                                    }
                                    /**
                                     * 상품 북마크는 로그인 유저/준회원 동일하게 db에 반영하고,
                                     * 준회원인 경우 상품 데이터도 별도로 저장/삭제한다.
                                     */
                                    if (viewModel.isGuest()) {
                                        with(productHistoryDao) {
                                            val productDataType =
                                                ProductDataTable.DataType.GUEST_PRODUCT_BOOKMARK
                                            // Adding stores the whole productDataTable, while
                                            // removing needs only its id and the
                                            // GUEST_PRODUCT_BOOKMARK type.
                                            if (event.isBookMark) {
                                                upsertRecentProduct(
                                                    event.productDataTable, productDataType
                                                )
                                            } else {
                                                removeProduct(
                                                    event.productDataTable.id,
                                                    productDataType
                                                )
                                            }
                                        }
                                    }

                                    update {
                                        it.copy(
                                            productsId = event.productDataTable.id,
                                            isProductsBookMark = event.isBookMark
                                        )
                                    }
                                }
                            }
                        }
                        is PageEvent.BookmarkEvent.ChangedSellerBookmark -> {
                            // Both the STORE row and the state take the event's value. The save
                            // and delete collectors send this event after a failed request, with
                            // the flag from before the request.
                            with(viewModel.databaseRepository.databaseHelper) {
                                with(bookMarkDao) {
                                    setBookmarked(
                                        event.sellerId,
                                        event.isSellerBookMark,
                                        BookmarkDataType.STORE
                                    )
                                }
                                update {
                                    it.copy(
                                        sellerId = event.sellerId,
                                        isSellerBookMark = event.isSellerBookMark,
                                    )
                                }
                            }
                        }
                        is PageEvent.BookmarkEvent.DeletePayBackSellerBookmark -> {
                            // Guests see the sign-in popup with the event's trackerType, and no
                            // local or server change is made.
                            if (viewModel.isGuest()) {
                                viewModel.showPopup(
                                    PopupType.SIGN_IN_POPUP,
                                    event.trackerType,
                                )
                            } else {
                                // For members the saved mileage key, the local row and
                                // bookMarkState all change before StoreSaveCoroutine is launched,
                                // so they show the removal without waiting for the server.
                                val sellerId = event.pbSellerId
                                val isBookmark = false
                                if (!viewModel.isGuest()) {
                                    with(viewModel.databaseRepository) {
                                        // Removing saving_payback_mileage makes the next
                                        // PayBackMoney event with a lastOrderMileageNo look new,
                                        // so that value is saved and NavEvent.Empty fires again.
                                        appPreferences.prefs.edit().remove("saving_payback_mileage").apply()
                                        databaseHelper.bookMarkDao.setBookmarked(
                                            sellerId,
                                            isBookmark,
                                            BookmarkDataType.PAYBACK_STORE
                                        )
                                        viewModel.sendPageEvent(
                                            PageEvent.BookmarkEvent.ChangedPayBackSellerBookmark(
                                                sellerId,
                                                isBookmark
                                            )
                                        )
                                        viewModel.viewModelScope.launch {
                                            StoreSaveCoroutine(
                                                viewModel,
                                                sellerId,
                                            ).invokeSuspend()
                                        }
                                    }
                                }
                            }
                        }
                        is PageEvent.BookmarkEvent.DeleteProductsBookmarks -> {
                            // Removal uses the same postProductBookmark call as adding, with
                            // isDelete true and without a folder id or snack bar flag.
                            val isDelete = true
                            val isVisibleToast =
                                event.isVisibleToast // 토스트 노출 여부
                            viewModel.postProductBookmark(
                                isDelete,
                                event.productDataTable,
                                isVisibleToast,
                                event.trackerType,
                                referral2 = event.referral2
                            )
                        }
                        is PageEvent.BookmarkEvent.DeleteReviewsLikes -> {
                            // Removing a review like is for members only, as is adding one; the
                            // guest popup here is shown without a scene.
                            if (viewModel.isGuest()) {
                                viewModel.showPopup(
                                    PopupType.SIGN_IN_POPUP,
                                )
                            } else {
                                viewModel.viewModelScope.launch {
                                    ReviewLikeChangeCoroutine(
                                        true,
                                        viewModel,
                                        event.reviewId,
                                        event.reviewsBean,
                                        event.productId,
                                        event.productName
                                    ).invokeSuspend()
                                }
                            }
                        }
                        is PageEvent.BookmarkEvent.DeleteStoreBookmarks -> {
                            // Store removal passes true in the argument position where
                            // PostStoreBookmarks passes false.
                            if (viewModel.isGuest()) {
                                viewModel.showPopup(
                                    PopupType.SIGN_IN_POPUP,
                                )
                            } else {
                                viewModel.changeStoreBookMarks(
                                    event.sellerEntity,
                                    event.trackerType,
                                    event.orderText,
                                    true,
                                    event.referral2
                                )
                            }
                        }
                        is PageEvent.BookmarkEvent.PostPayBackSellerBookmark -> {
                            // Adding a pay-back seller works like removal: the local PAYBACK_STORE
                            // row and the state change first, then PayBackSellerBookmarkJob runs.
                            // The saved mileage key is left in place.
                            if (viewModel.isGuest()) {
                                viewModel.showPopup(
                                    PopupType.SIGN_IN_POPUP,
                                    event.trackerType,
                                )
                            } else {
                                val sellerId = event.pbSellerId
                                val isBookmark = true
                                if (!viewModel.isGuest()) {
                                    viewModel.databaseRepository.databaseHelper.bookMarkDao.setBookmarked(
                                        sellerId,
                                        isBookmark,
                                        BookmarkDataType.PAYBACK_STORE
                                    )
                                    viewModel.sendPageEvent(
                                        PageEvent.BookmarkEvent.ChangedPayBackSellerBookmark(
                                            sellerId, isBookmark
                                        )
                                    )
                                    viewModel.viewModelScope.launch {
                                        PayBackSellerBookmarkJob(
                                            viewModel,
                                            sellerId,
                                        ).run()
                                    }
                                }
                            }
                        }
                        is PageEvent.BookmarkEvent.PostProductsBookmarks -> {
                            // Guests may keep up to 10 bookmarked products. With 9 stored, the
                            // bookmark goes through and the count becomes 10. With 10 stored, size
                            // > 9 holds and the join popup is shown instead. Members have no limit
                            // in this branch.
                            if (viewModel.isGuest() &&
                                viewModel.databaseRepository.databaseHelper.bookMarkDao.getBookmarkedProducts().size > 9
                            ) {
                                viewModel.showPopup(
                                    PopupType.JOIN_POPUP_PRODUCT_BOOK_MARK
                                )
                            } else {
                                val isDelete = false
                                val isVisibleToast = event.isVisibleToast
                                viewModel.postProductBookmark(
                                    isDelete,
                                    event.productDataTable,
                                    isVisibleToast,
                                    event.trackerType,
                                    event.folderId,
                                    event.referral2,
                                    event.isBookmarkSnackBar,
                                )
                            }
                        }
                        is PageEvent.BookmarkEvent.DeleteStoreListBookmarks -> {
                            // Each listed seller is marked as not bookmarked through
                            // ChangedSellerBookmark before the server call starts. An empty list
                            // sends no events, but the coroutine is still launched.
                            for (sellerId in event.sellerIdList) {
                                viewModel.sendPageEvent(
                                    PageEvent.BookmarkEvent.ChangedSellerBookmark(sellerId, false)
                                )
                            }
                            viewModel.viewModelScope.launch {
                                // The trailing () calls the coroutine object's invoke operator
                                // inside the launched job.
                                DeleteStoreListCoroutine(
                                    viewModel,
                                    event.sellerIdList,
                                    event.viewModel,
                                    event.trackerType,
                                )()
                            }
                        }
                        is PageEvent.BookmarkEvent.PostStoreBookmarks -> {
                            // The popup gets a scene text for store clicks, and the review branch
                            // below passes its own text.
                            if (viewModel.isGuest()) {
                                viewModel.showPopup(
                                    PopupType.SIGN_IN_POPUP,
                                    scene = "스토어 찜 클릭"
                                )
                            } else {
                                val isDelete = false
                                viewModel.changeStoreBookMarks(
                                    event.sellerEntity,
                                    event.trackerType,
                                    event.orderText,
                                    isDelete,
                                    event.referral2,
                                )
                            }
                        }
                        is PageEvent.BookmarkEvent.PostReviewsLikes -> {
                            if (viewModel.isGuest()) {
                                viewModel.showPopup(
                                    PopupType.SIGN_IN_POPUP,
                                    scene = "리뷰 찜 클릭"
                                )
                            } else {
                                viewModel.viewModelScope.launch {
                                    ReviewLikeChangeCoroutine(
                                        false,
                                        viewModel,
                                        event.reviewId,
                                        event.reviewsBean,
                                        event.productId,
                                        event.productName
                                    ).invokeSuspend()
                                }
                            }
                        }
                    }
                }
            }
            is PageEvent.DeliveryEvent -> {
                // Delivery events are passed on unchanged, first to pageEventSubject and then to
                // activityEvent.
                viewModel.pageEventSubject.setValue(event)
                // The product page and its Q&A tab read them as activity events (a written question reloads the tab).
                viewModel.activityEvent.setValue(event)
            }
            is PageEvent.NoneEvent -> {
                // A NoneEvent ends emit with NoWhenBranchMatchedException, which propagates to the
                // code collecting this flow.
                throw NoWhenBranchMatchedException()
            }
            is PageEvent.CouponEvent -> {
                when (event) {
                    is PageEvent.CouponEvent.PostCouponDownload -> {
                        // Both coupon downloads are extension functions on the view model, run in
                        // viewModelScope, and receive the event's own viewModel and referrer.
                        viewModel.viewModelScope.launch {
                            viewModel.postCouponDownloadCoroutine(
                                event.couponId,
                                event.viewModel,
                                event.referrer
                            )
                        }
                    }
                    is PageEvent.CouponEvent.PostCouponMultipleDownload -> {
                        viewModel.viewModelScope.launch {
                            viewModel.postCouponMultipleDownloadCoroutine(
                                event.jsonCouponList,
                                event.viewModel,
                                event.referrer
                            )
                        }
                    }
                }
            }
        }
    }
}
