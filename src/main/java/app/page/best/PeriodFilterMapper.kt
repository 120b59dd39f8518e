/*
 * Kind 0 returns daily, weekly and monthly periods in order; any other kind returns a string.
 */
package app.page.best

/** sendState reducers, selected by [kind]. */
class PeriodFilterMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> listOf(PeriodType.DAILY, PeriodType.WEEKLY, PeriodType.MONTHLY)
            else -> ""
        }
    }
}
