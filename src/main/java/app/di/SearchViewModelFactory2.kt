package app.di

import api2.ListApi
import payback.PbOrderCompleteViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [PbOrderCompleteViewModel],
 * any other value turns an index into its text.
 */
internal class SearchViewModelFactory2(val kind: Int) : (Any?, Any?) -> Any {
    override operator fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects a scope first and params second; other argument types throw
                // ClassCastException.
                val scope = first as Scope
                val params = second as ParametersHolder
                val text_extracted = params.getOrNull<String>(String::class)
                    ?: throw DefinitionParameterException("No value found for type '${String::class.java.name}'")
                val listApi = scope.get<ListApi>(ListApi::class, null, null)
                return PbOrderCompleteViewModel(
                    text_extracted,
                    listApi,
                )
            }
            else -> {
                // Non-zero kinds need an Int first argument; index 7 gives "7". Second is ignored.
                val index = first as Int
                return index.toString()
            }
        }
    }
}
