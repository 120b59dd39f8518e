package app.ui

/** A count with thousands separators, as the product cells show it: 1200.0 -> "1,200". */
fun Double.formatNumber(): String = PriceFormatter.formatNumber(this)

/** A price without its unit: 12000 -> "12,000". */
fun Int.toPriceFormat(): String = PriceFormatter.format(this)

/** A price given as text: "12000" -> "12,000"; text that is no number stays as it is. */
fun String.toPriceFormat(): String = PriceFormatter.format(this) ?: this
