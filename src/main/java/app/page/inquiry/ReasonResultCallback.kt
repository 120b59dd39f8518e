package app.page.inquiry

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

class ReasonResultCallback(private val fragment: QaFragment, private val reasonTargetId:String,private val userId:String)
    : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        (p1 as Bundle).let {
            // A missing "isResult" key counts as true; only an explicit false skips the report.
            if (!p1.getBoolean("isResult", true)) return
            // Null when the bundle has no "reasonId".
            val reasonId = p1.getString("reasonId")
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.itemsReportPost(reasonTargetId, reasonId, userId)
            }
        }
    }
}
