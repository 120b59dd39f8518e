/*
 * Runs one of three unrelated no-argument actions chosen by kind. Kind 0 finishes a drag, kind 1
 * handles the phone-verification resend button, and any other kind searches a recent keyword.
 * target and callback are cast to different types for each kind, so every construction must pair
 * them to match its kind, or the cast throws.
 */
package app.bookmark.folder

import android.content.Context
import app.databinding.CertifyPhoneBinding
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView
import phone.CertifyPhoneAction
import reactive.ConsumerAdapter
import search.KeywordSearchAction
import util.ToastUtil

class MultiActionCallback(val target: Any?, val kind: Int, val callback: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as DragState
                @Suppress("UNCHECKED_CAST")
                val onDrop = callback as (FolderItem) -> Unit
                // The dragged item is read before the reset below clears it. Reversing the order
                // would give onDrop nothing.
                val result = state.draggedItem.value
                val pointer = state.pointer

                if (result != null) {
                    onDrop(result)
                }

                // Dragging and the dragged item are cleared even when no item was held, so a drop
                // with no item still ends the drag.
                state.isDragging.value = false
                state.draggedItem.value = null

                // 드래그 종료 시 위치 초기화
                val zero = m1.d_2.b
                // The drag offset and the pointer's start, delta and current all return to the
                // same zero value, so the next drag measures from there.
                state.updateDragOffset(zero)
                pointer.start.value = m1.d_2(zero)
                pointer.delta.value = m1.d_2(zero)
                pointer.current.value = m1.d_2(zero)
            }
            1 -> {
                val view = target as CertifyPhoneView
                val binding = callback as CertifyPhoneBinding

                view.listener?.onResendClick()

                // Once more than five codes have been requested, the button is disabled and a wait
                // message is shown. For example, after six successful requests the seventh tap
                // takes this branch.
                if (view.requestCount > 5) {
                    val button = binding.btnResend
                    button.isEnabled = false
                    CertifyPhoneView.setButtonActive(button, false)

                    val context: Context = button.context
                    ToastUtil.show(context, "인증번호 재전송이 제한 되었어요! 1분 후 다시 시도해주세요.")

                    // 1분 뒤 재전송 버튼 복구
                    tl.a_2.h("delay")
                        .e(60000L, ul.a_2.a())
                        .j(ConsumerAdapter(CertifyPhoneAction(view, 1, binding)))
                } else if (view.isPhoneNumberValid()) {
                    // The count grows only for a valid number, and it grows before the listener is
                    // asked for a code.
                    view.requestCount++
                    view.listener?.onRequestCode(view.phoneNumber)
                } else if (view.phoneNumber.length > 0) {
                    // This is reached only for an invalid, non-empty number, so an empty field
                    // shows no error.
                    view.showError("휴대폰 번호가 올바르지 않습니다.")
                }
            }
            else -> {
                val onKeyword = target as KeywordSearchAction
                val keyword: String = (callback as RecentKeywordDataTable).keyword

                // The keyword is passed with the fixed source label 최근검색어.
                onKeyword.invoke(keyword, "최근검색어")
            }
        }
    }
}
