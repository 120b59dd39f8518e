package app.filter

/**
 * The sort orders a product list offers in the sort dialog, each with the label its row shows.
 * The order of the constants is part of the contract: OrderFilterAdapter picks the selection flag
 * of a row by the ordinal of its type, and OrderSortAction maps the chosen type back to a flag.
 * The three popular and two low-price constants are the same sort offered in different lists.
 */
enum class FilterType(val label: String) {
    RECOMMEND("추천순"),
    REG("신상품순"),
    POP_1("인기순"),
    POP_2("인기순"),
    POP_3("인기순"),
    REVIEW("리뷰 많은순"),
    LOW_1("낮은 가격순"),
    LOW_2("낮은 가격순"),
    HIGH("높은 가격순"),
    DAILY("일간"),
    MONTHLY("월간"),
    WEEKLY("주간"),
    RELEVANCE("정확도순"),
    RECENT_BOOKMARK("최근 찜한순"),
    RECENT("최신순"),
    OLD("오래된순"),
    HIGH_SCORE("평점 높은순"),
    LOW_SCORE("평점 낮은순"),
}
