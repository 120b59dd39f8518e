package app.ui

/**
 * A bound of a price range as its label shows it: the amount with thousands separators and "원";
 * for example, 300000 gives "300,000원".
 */
fun Int.formatPriceInPriceRange(): String = PriceFormatter.formatPrice(this)
