package states

/**
 * Int codes that stand for enum constants: the codes run 1..count and code(c) gives the constant's
 * position (c - 1).
 */
object StateCodes {
    fun values(count: Int): List<Int> = (1..count).toList()

    fun code(value: Int): Int = value - 1
}
