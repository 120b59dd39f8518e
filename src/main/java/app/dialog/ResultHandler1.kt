/*
 * Dispatches a one-argument callback by registryIndex. Index 0 sends review modification data back
 * and closes the sheet. Index 1 returns the target unchanged. Any other index passes a clearance
 * code to OrderController and returns its result.
 */
package app.dialog

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

class ResultHandler1(
    val registryIndex: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (registryIndex) {
            0 -> {
                val fragment = target as ReviewModifyBottomSheetDialog
                val modifyData = p1 as ReviewModifyBottomSheetDialog.ModifyData
                val bundle = Bundle()
                // The data is stored as Serializable under the key modifyData. The result is sent
                // before dismiss, while the sheet is still attached.
                bundle.putSerializable("modifyData", modifyData)
                fragment.sendResult(bundle)
                fragment.dismiss()
                return Unit
            }
            // This branch ignores p1 entirely.
            1 -> return target
            else -> return OrderController.handleClearanceCode(
                target as OrderController,
                p1 as OrderViewModel.ClearanceCode,
            )
        }
    }
}
