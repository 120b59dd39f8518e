/*
 * Handles the result Bundle for one inquiry: when its "isResult" flag is true and the view model
 * has a sourceId, it launches that inquiry's deletion in the view model's scope.
 */
package app.page.inquiry

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InquiryResultCallback(private val fragment: QaFragment, private val inquiryId: String) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        (result as Bundle).let {
            // A missing flag reads as false, so only an explicit true deletes.
            if (!result.getBoolean("isResult")) return
            val viewModel = fragment.viewModel
            viewModel.sourceId?.let {
                viewModel.viewModelScope.launch {
                    viewModel.requestDeleteProductsInquiries(it, inquiryId)
                }
            }
        }
    }
}
