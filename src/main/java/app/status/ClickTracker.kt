package app.status

/**
 * Where on a screen a banner sits. Sent along with a banner's click and impression events, and
 * turned into the referral label of the product screen that a banner opens.
 */
enum class ClickTracker {
    NORMAL,
    BELT,
    BANNER1,
    BANNER2,
    BANNER1_1W,
    BANNER1_2W,
    BANNER2_1W,
    BANNER3_2W,
    BANNER4_1W,
    CONTENT_BANNER1,
    CONTENT_BANNER2,
    QUICK_MENU1,
    QUICK_MENU2,
}
