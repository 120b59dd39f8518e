package ads;

/**
 * The ad slots whose on/off flags the server sends. AppPreferences maps each constant to its
 * preference key by ordinal, so the order here is the order of those keys.
 */
public enum AdType {
    IS_CATEGORY_AD,
    IS_TODAY_AD,
    IS_HOME_AD,
    IS_SEARCH_AD,
    IS_SPECIAL_EXHIBITION_AD,
    IS_BEST_AD,
    IS_PRODUCT_DETAIL_AD,
    IS_ORDER_COMPLETE_AD,
    IS_CART_AD
}
