/*
 * Defines the closed set of event values a pager screen can send: back navigation, fragment pushes
 * and tab selection; counter updates; bookmark, seller-bookmark and review-like requests and
 * results; delivery, review and user-lookup states; coupon downloads; snack bars and toasts. Every
 * event is an immutable data class or a singleton object. Related events sit under abstract group
 * classes, so a handler can match a whole group before matching the exact event. The types hold
 * state but run no logic.
 */
package kr.co.quavorix.brandi_app.app.page

import app.base.ui.PagedComposeViewModel
import app.base.ui.PagerScreenEvent
import app.base2.NavigationAction
import app.filter.ProductFilter
import app.main.tracking.GnbMenu
import app.main.tracking.ReviewState
import app.tabs.TabViewModel
import analytics.payback.NavItem
import brandi.response.BookMarkRoute
import brandi.response.BookmarkFolderData
import brandi.response.DeliveryBeans
import brandi.response.ExchangeItem
import brandi.response.UsersReviewsIsFirstData
import brandi.response.UsersMileageData
import com.brandicorp.brandi3.R
import com.google.gson.JsonObject
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/**
 * Sealed root. Its direct subclasses are all declared here, so a when over these top-level members
 * can be exhaustive. The nested groups are abstract rather than sealed, so a when inside a group
 * needs an else branch.
 */
sealed class PageEvent : PagerScreenEvent {
    /**
     * It has no subclass in this file and, being abstract, cannot be created directly. Only a
     * subclass declared elsewhere can be sent as this event.
     */
    abstract class NoneEvent : PageEvent()

    // 뒤로가기
    data class PopBackStack(
        val destinationId: Int = R.id.pbCouponShopMainFragment,
        val inclusive: Boolean
    ) : PageEvent()

    // FragmentStartEvent
    data class PushFragmentEvent(val navFragmentContainer: NavigationAction) : PageEvent()

    /**
     * isClearStack defaults to true, so SelectTabEvent(menu) asks for the stack to be cleared
     * unless false is passed.
     */
    data class SelectTabEvent(
        val gnbMenu: GnbMenu,
        val isClearStack: Boolean = true
    ) : PageEvent()

    /**
     * Only gnbMenu and tabPosition are required. The filter and tracker default to null and
     * isClearStack defaults to true.
     */
    data class SelectTabEventAtPositionEvent(
        val gnbMenu: GnbMenu,
        val tabPosition: Int,
        val productFilter: ProductFilter? = null,
        val lastTrackerType: NavItem? = null,
        val isClearStack: Boolean = true
    ) : PageEvent()

    /**
     * Counter updates share this parent, so a handler can test for CountEvent once before it
     * branches on the concrete counter.
     */
    abstract class CountEvent : PageEvent() {
        data class AlarmCount(val alarmCount: Int) : CountEvent()
        data class CartCount(val cartCount: Int) : CountEvent()
        data class CouponCount(val couponCount: Int) : CountEvent()

        /**
         * These three objects carry no payload. Each is a single instance, so repeated sends of
         * one of them compare equal.
         */
        object NoCountFirst : CountEvent()
        object NoCountSecond : CountEvent()
        object NoCountThird : CountEvent()

        /**
         * The payload is nullable, so a handler must treat a null mileage bean as a valid value.
         */
        data class PayBackMoney(val usersMileageData: UsersMileageData.DataBean?) : CountEvent()

        /**
         * Unlike the Int counters above, the point total is a Long.
         */
        data class Point(val point: Long) : CountEvent()

        data class AvailableReviewCount(val availableReviewCount: Int) : CountEvent()
    }

    abstract class BookmarkEvent : PageEvent() {
        data class ChangedProductBookmark(
            val productDataTable: ProductDataTable,
            val isBookMark: Boolean
        ) : BookmarkEvent()

        data class ChangedPayBackSellerBookmark(
            val payBackSellerId: String,
            val isPayBackSellerBookMark: Boolean
        ) : BookmarkEvent()

        /**
         * isBookmarkSnackBar has no default even though defaulted parameters come before it. A
         * positional call must therefore also pass isVisibleToast and trackerType, while
         * PostProductsBookmarks(table, isBookmarkSnackBar = false) relies on named arguments.
         */
        data class PostProductsBookmarks(
            val productDataTable: ProductDataTable,
            val isVisibleToast: Boolean = true,
            val trackerType: NavItem? = null,
            val isBookmarkSnackBar: Boolean,
            val folderId: String? = null,
            val referral2: String? = null
        ) : BookmarkEvent()

        /**
         * Same toast, tracker and referral fields as the post event, without the snack-bar flag or
         * folderId.
         */
        data class DeleteProductsBookmarks(
            val productDataTable: ProductDataTable,
            val isVisibleToast: Boolean = true,
            val trackerType: NavItem? = null,
            val referral2: String? = null
        ) : BookmarkEvent()

        data class PostPayBackSellerBookmark(
            val pbSellerId: String,
            val trackerType: NavItem? = null
        ) : BookmarkEvent()

        data class DeletePayBackSellerBookmark(
            val pbSellerId: String,
            val trackerType: NavItem? = null
        ) : BookmarkEvent()

        /**
         * reviewId is required. The review bean, product id and product name may all be null.
         */
        data class PostReviewsLikes(
            val reviewId: String,
            val reviewsBean: UsersReviewsIsFirstData.DataBean.ReviewsBean?,
            val productId: String?,
            val productName: String?
        ) : BookmarkEvent()

        data class DeleteReviewsLikes(
            val reviewId: String,
            val reviewsBean: UsersReviewsIsFirstData.DataBean.ReviewsBean?,
            val productId: String?,
            val productName: String?
        ) : BookmarkEvent()

        /**
         * Carries only the review id and the resulting like state, with no bean or product
         * context.
         */
        data class ChangeReviewLikes(
            val reviewId: String,
            val isLike: Boolean
        ) : BookmarkEvent()

        data class ChangedSellerBookmark(
            val sellerId: String,
            val isSellerBookMark: Boolean
        ) : BookmarkEvent()

        /**
         * trackerType and orderText are nullable but have no default, so callers must pass them,
         * even as null.
         */
        data class PostStoreBookmarks(
            val sellerEntity: BookMarkRoute.Seller,
            val trackerType: NavItem?,
            val orderText: String?,
            val referral2: String? = null
        ) : BookmarkEvent()

        data class DeleteStoreBookmarks(
            val sellerEntity: BookMarkRoute.Seller,
            val trackerType: NavItem?,
            val orderText: String?,
            val referral2: String? = null
        ) : BookmarkEvent()

        // 즐겨 찾기 스토어 리스트 삭제
        data class DeleteStoreListBookmarks(
            val viewModel: PagedComposeViewModel,
            val sellerIdList: List<String>,
            val trackerType: NavItem
        ) : BookmarkEvent()
    }

    abstract class DeliveryEvent : PageEvent() {
        /**
         * Groups the delivery-address request events. DeliveryReset and DeliveryNone carry no
         * data, unlike the address-carrying events.
         */
        abstract class DeliveryRequestEvent : DeliveryEvent() {
            object DeliveryReset : DeliveryRequestEvent()

            data class DeliveryValidOrder(val deliveryAddressesData: GuestDeliveryAddressesDataTable?) :
                DeliveryRequestEvent()

            data class DeliveryChangeList(val deliveryAddressesData: GuestDeliveryAddressesDataTable?) :
                DeliveryRequestEvent()

            data class ChangeDeliveryRequest(val shipAddressBean: DeliveryBeans.DataEntity.ShipAddressBean) :
                DeliveryRequestEvent()

            object DeliveryNone : DeliveryRequestEvent()

            /**
             * Both fields default to null, so RefreshDeliveryFragment() is a valid event.
             */
            data class RefreshDeliveryFragment(
                val orderState: ExchangeItem? = null,
                val lastTrackerType: NavItem? = null
            ) : DeliveryRequestEvent()
        }

        object DeliveryStartEvent : DeliveryEvent()

        /**
         * ReviewChangeEmpty is a payload-free member that sits beside the data-carrying
         * ChangeReview.
         */
        abstract class ReviewChangeEvent : DeliveryEvent() {
            object ReviewChangeEmpty : ReviewChangeEvent()
            data class ChangeReview(
                val reviewState: ReviewState,
                val changeReviewData: UsersReviewsIsFirstData.DataBean.ReviewsBean?
            ) : ReviewChangeEvent()
        }

        /**
         * FoundUser and FoundUserToken each carry a single String. FoundUserEmpty carries none.
         */
        abstract class UserFoundEvent : DeliveryEvent() {
            object FoundUserEmpty : UserFoundEvent()
            data class FoundUser(val foundUserType: String) : UserFoundEvent()
            data class FoundUserToken(val foundUserToken: String) : UserFoundEvent()
        }

        abstract class OtherDeliveryEvent : DeliveryEvent() {
            object OtherDeliveryObject : OtherDeliveryEvent()
        }

        abstract class PaybackSellerEvent : DeliveryEvent() {
            data class PaybackSellerPvcComplete(val pbSellerId: String) : PaybackSellerEvent()
        }
    }

    abstract class CouponEvent : PageEvent() {
        /**
         * viewModel is a constructor property, so it takes part in equals and hashCode along with
         * couponId and referrer.
         */
        data class PostCouponDownload(
            val viewModel: TabViewModel,
            val couponId: String,
            val referrer: String
        ) : CouponEvent()

        /**
         * JsonObject is mutable and its contents take part in equals and hashCode, so the body
         * should not be changed after the event is sent.
         */
        data class PostCouponMultipleDownload(
            val viewModel: TabViewModel,
            val jsonCouponList: JsonObject,
            val referrer: String
        ) : CouponEvent()
    }

    /**
     * Pairs the message with the folder it refers to. Two events are equal only when both match.
     */
    data class SnackBarAtBookmark(
        val message: String,
        val folderData: BookmarkFolderData
    ) : PageEvent()

    data class Toast(val message: String) : PageEvent()
}
