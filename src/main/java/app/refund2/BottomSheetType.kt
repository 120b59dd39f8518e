package app.refund2

/**
 * Which bottom sheet the exchange/refund screen shows; NONE shows none. PARTNER is the
 * not-yet-delivered warning shown for partner items after the estimate, NOTICE_INFO and
 * DELIVERY_INFO the estimate's notice and pick-up address sheets, BANK_LIST the refund bank list.
 */
enum class BottomSheetType {
    NONE,
    NOTICE_INFO,
    DELIVERY_INFO,
    PARTNER,
    BANK_LIST,
}
