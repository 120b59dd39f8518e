package app.ui

/**
 * The kinds of link a banner, push or web page can carry, which LinkActionHandler routes to a
 * screen, popup or intent. The link type arrives as the kind's name.
 */
object LinkTypes {

    enum class Type {
        WEBVIEW,
        EXTERNAL_LINK,
        HOME,
        CUSTOM_WEBVIEW,
        SHOP,
        COPY_MEMBER,
        COPY_NON_MEMBER,
        CATEGORY,
        CATEGORY_OS,
        HOME_STORE,
        PRODUCT_TAG,
        EVENT_PLAN,
        EVENT_PLAN_CLEAR_MODE,
        EVENT_DETAIL_PLAN,
        EVENT_DETAIL,
        EVENT_LIST,
        FAST_EVENT_PLAN,
        PLAN_NON_MEMBERSHIP_IN_BELT,
        SHARE_EVENT,
        NOTICE,
        NOTICE_TICKET,
        BOOST_UP,
        SHOPPING_VIEW,
        MY_PAGE,
        POINT,
        COUPON,
        INVITE_POPUP,
        TICKET_USE,
        SELLER,
        HOME_BEST,
        HOME_TAB,
        HOME_CATEGORY,
        TODAY_ITEM,
        BEST50_1,
        BEST50_2,
        BEST10_1,
        BEST10_2,
        NEW_ITEM1,
        NEW_ITEM2,
        MY_CONFIG,
        MY_REVIEW,
        OPEN_SETTING,
        MY_PROFILE,
        SEARCH,
        TODAY_DELIVERY_POPUP,
        SEARCH_KEYWORD,
        LOGIN,
        SHOW_FAST_PAY_SETTING,
        SHOW_COUPON_AUTO_APPLY,
        DETECTED_POINT,
        STORE_CATEGORY_LIST,
        ATTENDANCE,
        WEATHER,
        EX_LINKAGE_WEEK_EVENT,
        SHOW_EX_LINKAGE_FAST_PAY_DIALOG,
        GNB_PBBACK,
        GNB_PBCOUPONDETAIL,
        GNB_PBHOME,
        GNB_PBSPLASH,
    }

    /**
     * The kind named by value, compared without regard to case; null for a missing or unknown
     * link type, which the handler then ignores.
     */
    @JvmStatic
    fun fromValue(value: String?): Type? {
        if (value == null) return null
        return Type.entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) }
    }
}
