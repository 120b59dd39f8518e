/*
 * Dispatches on a type code over an untyped target. Type 0 returns the recent keywords from a
 * SearchViewModel's session database. Any other type shows a confirm dialog on a QaFragment and
 * hands the string p1 to an InquiryResultCallback.
 */
package app.compose.actions

import app.consent2.DialogBuilder
import app.page.inquiry.InquiryResultCallback
import app.page.inquiry.QaFragment
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel

class QaDeleteDialogHandler(
    val type: Int,
    private val qaFragment: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The casts below throw ClassCastException when qaFragment, or p1, does not match what the
        // type code expects.
        when (type) {

            0 -> {
                qaFragment as SearchViewModel
                return qaFragment.session.database.recentKeywordDao.recentKeywords
            }

            else -> {
                qaFragment as QaFragment
                p1 as String
                DialogBuilder.LoginDialogEvents.show(
                    qaFragment,
                    DialogBuilder.ConfirmDialogParams(
                        message = "삭제된 문의글은 복구할 수 없어요.\n정말 삭제 할까요?",
                        confirmText = "확인",
                        cancelText = "취소"
                    ),
                    InquiryResultCallback(qaFragment, p1)
                )
                // Unit is returned so that both branches fit the Any? result type.
                return Unit
            }
        }
    }
}
