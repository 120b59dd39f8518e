/*
 * Holds four callbacks chosen by kind. Kind 0 checks the email field and starts a lookup. Kind 1
 * passes a comment's id and text to its listener, kind 2 wraps a folder fragment's folderData
 * argument, and the rest dismiss a dialog.
 */
package app.lambdas

import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import argument.ArgumentWrapper
import com.brandicorp.brandi3.R
import dialog.AppDialogFragment
import app.epoxy.CommentItemModel
import epoxy.getInputText
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByEmailFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailFragment
import org.json.JSONObject

class SwitchFunction0Validate(
  val kind: Int,
  val target: Any
) : Function0<Any?> {
  override operator fun invoke(): Any? = when (kind) {
    0 -> {
      val fragment = target as FindUserByEmailFragment
      // The attempt counter is reset on every submit before validation, so even an empty-field
      // submit zeroes it.
      fragment.attemptCount = 0
      JSONObject().put("시도방법", "이메일인증")
      val email = getInputText(fragment.binding.emailEditText)
      if (email.isEmpty()) {
        val editText = fragment.binding.emailEditText
        val errorText = fragment.binding.emailErrorText
        errorText.text = "이메일을 입력하세요"
        TransitionManager.beginDelayedTransition(fragment.binding.emailContainer, AutoTransition())
        errorText.visibility = View.VISIBLE
        editText.setBackgroundResource(R.drawable.round_rectangle_stroke_ff204b)
      } else if (fragment.binding.emailErrorText.visibility != View.VISIBLE) {
        fragment.showProgress()
        fragment.viewModel.findUserByEmail(email)
      }
      Unit
    }
    1 -> {
      val model = target as CommentItemModel
      val commentId = model.commentId
      val comment = model.comment
      if (!arrayOf<Any?>(commentId, comment).contains(null)) {
        val checkedId = commentId!!
        val checkedComment = comment!!
        model.clickListener?.invoke(checkedId, checkedComment)
      }
      Unit
    }
    2 -> {
      val arguments = (target as FolderDetailFragment).arguments
      // A null arguments bundle yields a null parcelable, which is still passed to
      // ArgumentWrapper.of with false.
      ArgumentWrapper.of(arguments?.getParcelable<Parcelable>("folderData"), false)
    }
    else -> (target as AppDialogFragment).dismiss()
  }
}
