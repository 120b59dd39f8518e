/*
 * Kind 0 checks the argument as a nullable NudgeType and yields null; any other kind requires a
 * List and yields an empty list.
 */
package app.search.result

import app.dialog.filter.NudgeType

class SendStateLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as NudgeType?
                null
            }
            else -> {
                it as List<*>
                emptyList<Any?>()
            }
        }
    }
}
