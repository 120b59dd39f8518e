/*
 * Serves as a two-argument definition. With kind 0 it takes a Koin Scope and ParametersHolder and
 * returns a DomainApiAdapter around the resolved RootApi, casting but not using the parameters.
 * Other kinds join a String and a coroutine context element.
 */
package app.di2

import api.RootApi
import kotlin.coroutines.CoroutineContext
import market.repository.DomainApiAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ServiceFactory(
    private val kind: Int,
) : (Any, Any) -> Any {
    @Suppress("UNCHECKED_CAST", "ktlint:standard:function-expression-body")
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any =
        when (kind) {
            0 -> {
                val provider = p1 as Scope
                p2 as ParametersHolder
                DomainApiAdapter(provider.get<RootApi>(RootApi::class, null, null) as RootApi)
            }

            else -> {
                // Builds a comma-separated list. With "" and element A the result is A's text, and
                // with that text and element B it becomes "A, B".
                val value = p1 as String
                val value2 = p2 as CoroutineContext.Element
                if (value.length == 0) {
                    value2.toString()
                } else {
                    "$value, $value2"
                }
            }
        }
}
