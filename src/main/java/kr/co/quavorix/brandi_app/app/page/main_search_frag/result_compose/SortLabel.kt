package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import app.filter.ProductFilter

/**
 * The sort the filter asks for, as the "order" value a product search sends for it ("reg",
 * "popular", "low-price", ...); the first flag set wins, in the order the search request checks
 * them. Empty when no sort flag is set.
 */
val ProductFilter.sortLabel: String
    get() = with(orderFilter) {
        when {
            isReg -> "reg"
            isPop -> "popular"
            isLow -> "low-price"
            isHigh -> "high-price"
            isReview -> "many-reviews"
            isRecommend -> "recommend"
            isDaily -> "daily"
            isWeekly -> "weekly"
            isMonthly -> "monthly"
            isRelevance -> "relevance"
            isRecent -> "recent"
            isOld -> "old"
            highScore -> "score-high"
            lowScore -> "score-low"
            isRecentBookmark -> "reg"
            else -> ""
        }
    }
