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

    /**
     * Equality and hashCode follow the wrapped function, so LiveData sees two wrappers of one
     * function as one observer.
     */
    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (other is Observer<*> && other is FunctionAdapter) {
            val obj1 = this.owner
            val otherObj2 = (other as FunctionAdapter).getFunctionDelegate()
            result = obj1 == otherObj2

        } else {
            result = false
        }
        return result
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
