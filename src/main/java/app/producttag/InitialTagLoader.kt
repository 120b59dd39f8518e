package app.producttag

import androidx.lifecycle.viewModelScope
import e3.l_2
import kotlinx.coroutines.launch
import nm.t_2

class `InitialTagLoader`(val viewModel: `ProductTagListViewModel`) : Function0<l_2> {
    override fun invoke(): l_2 {
        val vm = viewModel
        val query = vm.nameQuery
        // Searches by name only when t_2.p is false for nameQuery; always returns a new l_2.
        if (!t_2.p(null, arrayOf<Any?>(query))) {
            checkNotNull(query)
            vm.viewModelScope.launch { vm.getTagsProductByName(query) }
        }
        return l_2()
    }
}
