/*
 * Binds one product question-and-answer row: the writer name, the date, the question, the answer
 * state and a single report-or-delete button. Epoxy gets a holder from createNewHolder. Then bind
 * copies the model's item, callbacks, controller and shared open flag onto that holder. The click
 * listeners set up in initView read those copies. The open flag lives in an ItemCache object held
 * by reference, so a tap that flips it is seen by the next bind, which sets the question's line
 * limit and the answer panel from it.
 */
package app.epoxy

import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.data.CashReceiptData
import kr.co.quavorix.brandi_app.databinding.EpoxyItemProductQnaBinding
import app.ui.TimeFormatter
import app.ui.extension.postDelayedAction
import brandi.response.QnAListData.DataBean
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.QaController
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class QnaAnswerModel : BindingEpoxyModel<QnaAnswerModel.AnswerHolder>(), KoinComponent {
    @JvmField
    var inquiryId: String? = null

    @JvmField
    var item: DataBean? = null

    @JvmField
    var onReplyClick: ((inquiryId: String) -> Unit)? = null

    /**
     * Shared with the holder by reference. When it is null, isOpen is never true, so the row
     * always stays collapsed.
     */
    @JvmField
    var openState: ItemCache? = null

    @JvmField
    var controller: QaController.ReportReasonRequest? = null

    // true when the button deletes the user's own question, false when it reports someone else's
    var canDelete: Boolean = false

    /**
     * Resolved from Koin on first use, then reused. Its userId separates the reader's own
     * questions from other people's.
     */
    private val userLazy = lazy {
        get<CashReceiptData>()
    }

    data class ItemCache(var isOpen: Boolean = false)

    /**
     * Keeps copies of the model's values, so the listeners registered once in initView act on
     * whichever item was bound last.
     */
    class AnswerHolder : ViewBindingHolder<EpoxyItemProductQnaBinding>(EpoxyItemProductQnaBinding::bind) {
        var item: DataBean? = null
        var onReplyClick: ((inquiryId: String) -> Unit)? = null
        var controller: QaController.ReportReasonRequest? = null
        var openState: ItemCache? = null
        var canDelete: Boolean = false

        override fun initView(): Unit = binding.run {
            root.postDelayedAction(1000L) {
                // A question hidden behind the placeholder text cannot be opened. The answer panel
                // shows only when the row is open and an answer exists. Only the panel changes
                // here; the question's line limit follows on the next bind.
                if (tvQuestion.text != binding.root.context.getString(R.string.can_check_writer)) {
                    openState?.isOpen = !(openState?.isOpen ?: false)
                    clAnswer.visibility = if (openState?.isOpen == true && item?.answer != null) View.VISIBLE else View.GONE
                }
            }

            tvBtn.postDelayedAction(1000L) {
                // canDelete comes from bind. False sends a report request for the question id, and
                // true sends a delete request with an empty second argument. Nothing is sent when
                // the id is null.
                if (!canDelete) {
                    item?.id?.let {
                        controller?.requestReportQna(it)
                    }
                } else {
                    item?.id?.let {
                        controller?.requestDeleteQna(it, "")
                    }
                }
            }
        }
    }

    override fun createNewHolder(parent: ViewParent): AnswerHolder {
        return AnswerHolder()
    }

    /**
     * canDelete is copied to the holder last, after the button branch below has decided it.
     */
    override fun bind(holder: AnswerHolder): Unit = holder.run {
        this.item = this@QnaAnswerModel.item
        this.onReplyClick = this@QnaAnswerModel.onReplyClick
        this.controller = this@QnaAnswerModel.controller
        this.openState = this@QnaAnswerModel.openState

        item?.apply {
            val user = this.user
            binding.run {
                tvUserName.text = user?.name
                val createdTime = this@apply.created_time
                // Zero is treated like a missing time, so the date text is cleared.
                if (createdTime != null && createdTime != 0L) {
                    tvCreateDate.text = TimeFormatter.formatDate(createdTime)
                } else {
                    tvCreateDate.text = ""
                }

                // Open rows show the whole question; closed rows cut it to one line ending in an
                // ellipsis.
                if (openState?.isOpen == true) {
                    tvQuestion.ellipsize = null
                    tvQuestion.maxLines = Int.MAX_VALUE
                } else {
                    tvQuestion.ellipsize = TextUtils.TruncateAt.END
                    tvQuestion.maxLines = 1
                }

                val answer = this@apply.answer
                if (answer != null) {
                    tvInquiryType.text = root.context.getString(R.string.answer_done)
                    tvInquiryType.setTextColor(root.context.getColor(R.color.gray90))
                    clAnswer.visibility = if (openState?.isOpen == true) View.VISIBLE else View.GONE
                    val createdAtace = answer.created_time
                    if (createdAtace != null) {
                        tvAnswerCreateDate.text = TimeFormatter.formatDate(createdAtace)
                    }
                    val seller = answer.seller
                    if (seller != null) {
                        tvSeller.text = seller.name
                    }
                    // Only an answer flagged visible shows its text. False or null shows the
                    // placeholder in a lighter gray.
                    if (answer.isVisible == true) {
                        tvAnswer.text = answer.text
                        tvAnswer.setTextColor(root.context.getColor(R.color.gray70))
                    }
                    else {
                        tvAnswer.text = root.context.getString(R.string.can_check_writer)
                        tvAnswer.setTextColor(root.context.getColor(R.color.gray50))
                    }
                } else {
                    tvInquiryType.text = root.context.getString(R.string.answer_wait)
                    tvInquiryType.setTextColor(root.context.getColor(R.color.gray50))
                    clAnswer.visibility = View.GONE
                }

                if (this@apply.isVisible == true) {
                    tvQuestion.text = this@apply.text
                    tvQuestion.setTextColor(root.context.getColor(R.color.gray70))
                }
                else {
                    tvQuestion.text = root.context.getString(R.string.can_check_writer)
                    tvQuestion.setTextColor(root.context.getColor(R.color.gray50))
                }

                // A visible question whose writer id differs from the current userId gets Report.
                // A visible or hidden question with isMe true fails the first test on a matching
                // id and gets Delete. A hidden question by someone else hides both the button and
                // its divider.
                if (this@apply.isVisible == true && user?.id != userLazy.value.userId) {
                    tvBtn.text = root.context.getString(R.string.report)
                    viewLine2.visibility = View.VISIBLE
                    tvBtn.visibility = View.VISIBLE
                    this@QnaAnswerModel.canDelete = false
                } else if (this@apply.isMe == true) {
                    tvBtn.text = root.context.getString(R.string.delete)
                    viewLine2.visibility = View.VISIBLE
                    tvBtn.visibility = View.VISIBLE
                    this@QnaAnswerModel.canDelete = true
                }
                else {
                    // canDelete keeps its earlier value here, but the hidden button cannot be
                    // clicked.
                    viewLine2.visibility = View.GONE
                    tvBtn.visibility = View.GONE
                }
                holder.canDelete = this@QnaAnswerModel.canDelete
            }

        }
    }

    /**
     * Nothing is released; the holder keeps its listeners and copied values until the next bind.
     */
    override fun unbind(holder: AnswerHolder): Unit = holder.run {}
}
