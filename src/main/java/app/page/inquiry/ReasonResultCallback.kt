/*
 * Handles a report-reason result Bundle: unless "isResult" is explicitly false, it reads reasonId
 * and launches itemsReportPost for the target and user in the view model's scope.
 */
package app.page.inquiry

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

class ReasonResultCallback(private val fragment: QaFragment, private val reasonTargetId:String,private val userId:String)
    : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        (result as Bundle).let {
            // A missing flag counts as true here, and a missing reasonId is passed on as null.
            if (!result.getBoolean("isResult", true)) return
            val reasonId = result.getString("reasonId")
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.itemsReportPost(reasonTargetId, reasonId, userId)
            }
        }
    }
}
