/*
 * Handles error results for two screens, chosen by kind, with p1 cast unchecked to a pair of error
 * and process name. Kind 0 reacts only to failures tagged getReportReasons: it shows the message
 * on the activity and closes the dialog. Any other kind hides the progress indicator and shows the
 * error on the fragment.
 */
package app.dialog.report

import androidx.fragment.app.Fragment

import app.model.Result
import app.util.showActivitySnackbar
import app.util.showFragmentSnackbar

import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import app.model.message

class ResultObserver(
    private val host: Fragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = host as ReviewReportDialogFragment
                val result = p1 as Pair<Result.Error, String>?
                if (result != null) {
                    val processName = result.second
                    fragment.createViewModel()
                    // This tag matches the name ReportReasonsFetchJob passes to handleServerData;
                    // errors from any other process are ignored here.
                    if (processName == "getReportReasons") {
                        fragment.hostActivity?.showActivitySnackbar(result.first.message)
                        fragment.dismiss()
                    }
                }
                return Unit
            }

            else -> {
                val fragment = host as RequestModifyFragment
                val result = p1 as Pair<Result.Error?, String>?
                if (result != null) {
                    val error = result.first
                    if (error != null) {
                        fragment.hideProgress()
                        fragment.showFragmentSnackbar(error.message)
                    }
                }
                return Unit
            }
        }
    }
}
