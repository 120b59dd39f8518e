/*
 * Ignores its argument; kind 0 returns Unit and any other kind returns null.
 */
package app.page.review

import kotlin.jvm.functions.Function1

class ReviewDialogCallback : Function1<Any?, Any?> {

    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    override fun invoke(list: Any?): Any? {
        return when (kind) {
            0 -> Unit
            else -> null
        }
    }
}
