package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.filter.ProductFilter

/**
 * The sort the filter asks for, as the sort button shows it; the first flag set wins, in the order
 * [sortLabel] checks them. "추천순" when no sort flag is set.
 */
fun ProductFilter.sortTitle(): String =
    when (sortLabel) {
        "reg" -> "신상품순"
        "popular" -> "인기순"
        "low-price" -> "낮은가격순"
        "high-price" -> "높은가격순"
        "many-reviews" -> "리뷰많은순"
        "daily" -> "일간"
        "weekly" -> "주간"
        "monthly" -> "월간"
        "relevance" -> "관련도순"
        "recent" -> "최신순"
        "old" -> "오래된순"
        "score-high" -> "평점높은순"
        "score-low" -> "평점낮은순"
        else -> "추천순"
    }
