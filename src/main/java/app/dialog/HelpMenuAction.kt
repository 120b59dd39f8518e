/*
 * Handles the choice from the help menu by the title of the owner's selected question.
 * Login/sign-up and usage questions open the web activity, and error reports start a feedback
 * email; each of these then dismisses the owner. Any other title shows a "nothing selected"
 * snackbar, and a null question or title does nothing.
 */
package app.dialog

import app.ui.FeedbackMailer
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity

class HelpMenuAction(owner: FilterViewModel) : () -> Unit {
    val owner : FilterViewModel = owner
    override fun invoke() {
        owner.question?.title?.let {
            when(it) {
                "로그인/회원가입 문의" -> {
                    owner.requireActivity().startActivity(WebActivity.createIntent(owner.requireActivity()))
                    owner.dismiss()
                }
                "사용 문의" -> {
                    owner.requireActivity().startActivity(WebActivity.createIntent(owner.requireActivity()))
                    owner.dismiss()
                }
                "오류 신고" -> {
                    FeedbackMailer.sendFeedbackEmail(
                        owner.requireActivity(),"bug@support.example"
                    )
                    owner.dismiss()
                }
                else -> owner.showFragmentSnackbar("선택된 값이 없습니다.")
            }
        }
    }
}
