package util.collections

object CollectionsUtil {
    /**
     * True when any of values equals target; with a null target, when any value is missing. For
     * example isEmpty(null, "a", null) is true and isEmpty(null, "a") is false.
     */
    @JvmStatic
    fun isEmpty(target: Any?, vararg values: Any?): Boolean = values.any { it == target }
}
