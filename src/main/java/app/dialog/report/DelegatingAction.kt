/*
 * Holds two unrelated no-argument actions chosen by kind. Kind 0 forwards a report row's stored
 * reason id to the row's listener and returns Unit. Any other kind builds a PointListController
 * from the fragment's view model, stores it on the fragment and returns it.
 */
package app.dialog.report

import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListController
import kr.co.quavorix.brandi_app.app.page.point_frag.point.PointListFragment

internal class DelegatingAction(
    private val kind: Int,
    private val target: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val holder = target as ReportAdapter.ViewHolder
                val listener = holder.listener
                val reasonId = holder.reasonId
                // The call is skipped while either field is still null, so a holder that has not
                // been bound yet sends nothing.
                if (listener != null && reasonId != null) {
                    listener.invoke(reasonId)
                }
                return Unit
            }

            else -> {
                val fragment = target as PointListFragment
                val controller = PointListController(fragment.viewModel)
                fragment.baseController = controller
                return controller
            }
        }
    }
}
