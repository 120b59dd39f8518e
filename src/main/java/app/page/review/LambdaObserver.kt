/*
 * Wraps a one-argument function as a LiveData Observer and passes each value to it.
 */
package app.page.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(
    private val function: Function1<Any?, *>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash code follow the wrapped function, and only another FunctionAdapter
     * observer can compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> {
            getFunctionDelegate().equals(other.getFunctionDelegate())
        }
        else -> false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
