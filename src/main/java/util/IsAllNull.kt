package util

/**
 * True when every one of [values] equals the receiver. Callers call it on null to ask whether all
 * of the values are missing (as [isAnyNull] asks whether any is).
 */
fun Any?.isAllNull(vararg values: Any?): Boolean = values.all { it == this }
