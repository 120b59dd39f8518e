package app.main.tracking

import app.base.ui.StateRenderer

/**
 * 북마크 상태
 */
data class BookMarkState(
    val productsId : String = "",
    val isProductsBookMark : Boolean = false,
    val sellerId : String = "",
    val isSellerBookMark: Boolean = false,
    val reviewId : String = "",
    val isReviewBookmark : Boolean = false,
    val payBackSellerId : String = "",
    val isPayBackSellerBookMark : Boolean = false,
) : StateRenderer
