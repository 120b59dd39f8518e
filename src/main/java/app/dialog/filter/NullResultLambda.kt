package app.dialog.filter

class NullResultLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> emptyList<Any?>()
        else -> {
            // The input must be a NudgeType or null. This branch returns null.
            val const = p as NudgeType?
            null
        }
    }
}
