package reviewlist

/**
 * Four values handed on together, as Triple does for three.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
