package util

/**
 * True when any of [values] equals [element]. Callers pass null as [element] to ask whether any
 * of the values is missing.
 */
fun isAnyNull(element: Any?, vararg values: Any?): Boolean = values.contains(element)
