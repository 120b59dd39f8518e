package states

/**
 * Int codes that stand for enum constants: the codes run 1..count and ordinal(c) gives the
 * constant's position (c - 1).
 */
object IntCodes {
    fun values(count: Int): List<Int> = (1..count).toList()

    fun ordinal(value: Int): Int = value - 1
}
