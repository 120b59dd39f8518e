/*
 * Wraps either a plain lambda or an ExchangeSubmitRef as one no-argument function; the constructor
 * used sets kind, which invoke reads to cast target back.
 */
package app.category3

import app.refund2.ExchangeSubmitRef

class ActionAdapter : () -> Unit {
    private val kind: Int
    private val target: Any

    constructor(target: () -> Unit) {
        this.kind = 0
        this.target = target
    }

    constructor(target: ExchangeSubmitRef) {
        this.kind = 1
        this.target = target
    }

    override fun invoke() {
        when (this.kind) {
            0 -> (this.target as () -> Unit).invoke()
            else -> (this.target as ExchangeSubmitRef).invoke()
        }
    }
}
