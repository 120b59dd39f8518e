package app.refund2

/**
 * Which bottom sheet the exchange/refund screen shows; NONE shows none.
 */
enum class BottomSheetType {
    NONE,
    NOTICE_INFO,
    DELIVERY_INFO,
    PARTNER,
    WARNING,
    BANK_LIST,
    CONFIRMATION,
    RESULT,
}
