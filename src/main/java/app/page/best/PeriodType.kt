package app.page.best

/**
 * The period of the best ranking: the "일간", "주간" and "월간" tabs, in that order.
 */
enum class PeriodType {
    DAILY,
    WEEKLY,
    MONTHLY,
}
