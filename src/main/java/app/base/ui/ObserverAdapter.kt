/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hash use the wrapped function,
 * so two adapters around equal function references, such as the same bound method, compare equal.
 */
package app.base.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val owner: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        this.owner.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.owner
    }

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            val ownFunction = this.owner
            val otherFunction = (other as FunctionAdapter).getFunctionDelegate()
            result = ownFunction == otherFunction

        } else {
            result = false
        }
        return result
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
