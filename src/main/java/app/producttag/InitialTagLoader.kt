/*
 * onLoad calls this when tagQuery is null. It starts a name search in viewModelScope only when
 * nameQuery is set, and otherwise does nothing.
 */
package app.producttag

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class `InitialTagLoader`(val viewModel: `ProductTagListViewModel`) : Function0<Unit> {
    override fun invoke() {
        val vm = viewModel
        val query = vm.nameQuery
        // Searches by name only when nameQuery is not null.
        if (!arrayOf<Any?>(query).contains(null)) {
            checkNotNull(query)
            vm.viewModelScope.launch { vm.getTagsProductByName(query) }
        }
    }
}
