package util

/**
 * True when any of values equals target; callers pass null as target to ask whether any value is
 * missing, and go on with all of them only when this is false.
 */
fun isNotEmptyOrNull(target: Any?, vararg values: Any?): Boolean = values.any { it == target }
