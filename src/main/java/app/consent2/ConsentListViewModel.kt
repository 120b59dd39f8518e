package app.consent2

import androidx.lifecycle.MutableLiveData
import app.callback.DefaultCallback
import signin.TermsAndConditionsDataModel

class ConsentListViewModel: DefaultCallback() {

    /**
     * Initializers run in declaration order, so onClear() runs before itemsLiveData exists.
     */
    init {
        onClear()
    }

    val itemsLiveData = MutableLiveData<ArrayList<TermsAndConditionsDataModel>>()
}
