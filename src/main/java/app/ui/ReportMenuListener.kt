/*
 * Handles the report item of an answer's popup menu by passing the answer id and its author's id
 * to the holder's report action.
 */
package app.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.brandicorp.brandi3.R
import app.epoxy.QnaAnswerModel

class ReportMenuListener(private val itemCapture: QnaAnswerModel.AnswerHolder.ItemCapture) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.popup_report) {
            val holder = itemCapture.holder
            val action = holder.onReportClick
            val answer = holder.answer
            val answerId: String? = answer?.id
            val userId: String? = answer?.user?.id
            // The action runs only when this check on the three values returns false; the
            // assertions below then treat all three as non-null.
            if (!nm.t_2.p(null, arrayOf<Any?>(action, answerId, userId))) {
                action!!.invoke(answerId!!, userId!!)
            }
        }
        return true
    }
}
