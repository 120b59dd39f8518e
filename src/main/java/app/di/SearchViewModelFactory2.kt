package app.di

import api2.ListApi
import payback.PbOrderCompleteViewModel

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [PbOrderCompleteViewModel],
 * any other value turns an index into its text.
 */
internal class SearchViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
    override operator fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects a scope first and params second; other argument types throw
                // ClassCastException.
                val scope = first as x10.a_2
                val params = second as u10.a_2
                val text_extracted = params.a<String>(String::class)
                    ?: throw q10.b_2("No value found for type '${String::class.java.name}'")
                val listApi = scope.a<ListApi>(ListApi::class, null, null)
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
