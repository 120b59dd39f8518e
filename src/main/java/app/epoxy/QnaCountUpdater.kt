/*
 * Sets the Q&A label: a positive displayMode is shown as a count in the qna_count string, grouped
 * the Korean way (1234 becomes "1,234"), while zero or below falls back to the plain qna string.
 */
package app.epoxy

import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FItem1QaInputBinding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class QnaCountUpdater(
    private val holder: FItem1QaInputBinding, private val item: QnaItemModel,
): Runnable {
    override fun run() {
        holder.apply {
            tvQna.text = (item.displayMode.takeIf{ it > 0 }?.let { count ->
                root.context.getString(
                    R.string.qna_count,
                    (NumberFormat.getNumberInstance(Locale.KOREA) as DecimalFormat).format(count)
                )
            } ?: root.context.getString(R.string.qna))
        }
    }

}
