package app.consent2

import androidx.lifecycle.MutableLiveData
import app.callback.DefaultCallback
import signin.TermsAndConditionsDataModel

class ConsentListViewModel: DefaultCallback() {

    /**
     * Initializers run in declaration order, so ClearLambda() runs before itemsLiveData exists.
     */
    init {
        ClearLambda()
    }

    val itemsLiveData = MutableLiveData<ArrayList<TermsAndConditionsDataModel>>()
}
