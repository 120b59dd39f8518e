/*
 * Defines the bookmark-change messages that travel through a shared catalog event handler. Each
 * subclass only carries data. The base class resolves a CatalogEventHandler from Koin on first
 * use, and postEvent passes the concrete instance to its sendGlobalEvent, so a receiver tells the
 * cases apart by type.
 */
package app.navigation

import analytics.payback.NavItem
import app.navigation2.CatalogEventHandler
import brandi.response.BookMarkRoute
import brandi.response.UsersReviewsIsFirstData
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

sealed class BookmarkEvent: KoinComponent {

    /**
     * Resolved at most once per event instance, on its first postEvent; SYNCHRONIZED makes
     * concurrent first calls share a single lookup.
     */
    private val bookmarkLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CatalogEventHandler>() }

    fun postEvent() {
        // Sends this, the concrete subclass, so the handler gets both its type and its fields.
        bookmarkLazy.value.sendGlobalEvent(this)
    }

    data class ChangeStoreBookmarksEvent(
        val sellerEntity: BookMarkRoute.Seller,
        val isCurrentBookMark: Boolean,
        val orderText: String? = null,
        val referral2: String? = null
    ) : BookmarkEvent()

    /**
     * 상품 북마크를 변경하는 이벤트.
     */
    data class ChangeProductsBookmarksEvent(
        val productDataTable: ProductDataTable,
        val isCurrentBookMark: Boolean,
        val trackerType: NavItem? = null,
        val folderId: String? = null,
        val isBookmarkSnackBar: Boolean = true,
        val referral2: String? = null,
    ) : BookmarkEvent()


    /**
     * 스토어 북마크를 삭제하는 이벤트.
     */
    data class DeleteStoreBookmarksEvent(
        val sellerIdList: List<String>,
        val trackerType: NavItem
    ) : BookmarkEvent()

    /**
     * 상품 목록 북마크를 변경하는 이벤트.
     */
    data class ChangeProductListBookmarkDBEvent(
        val productDataTableList: List<ProductDataTable>,
        val isBookmark: Boolean
    ) : BookmarkEvent()

    data class ChangeReviewBookmarksEvent(
        val reviewId: String,
        val isCurrentBookMark: Boolean,
    ) : BookmarkEvent()

    /**
     * Same toggle as ChangeReviewBookmarksEvent, plus the review bean and a product id and name
     * that may be null.
     */
    data class ChangeReviewBookmarksWithAmplitudeEvent(
        val reviewId: String,
        val isCurrentBookMark: Boolean,
        val reviewsBean: UsersReviewsIsFirstData.DataBean.ReviewsBean,
        val productId: String?,
        val productName: String?,
    ) : BookmarkEvent()
}
