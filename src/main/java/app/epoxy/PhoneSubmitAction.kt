/*
 * Handles a tap on the SMS request button for the orderer phone field. It checks the trimmed
 * number, limits repeated requests, and reports the result through callbacks held by the
 * OrdererEpoxyItemHolder. ListCallbackAction wraps a list and a function into a no-argument call
 * that passes the list.
 */
package app.epoxy

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrdererBinding
import app.ui.extension.hideKeyboard
import app.util.showContextSnackbar
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * 핸드폰 번호 전송 버튼
 * 1분간 60초동안 전송버튼 disable
 * 핸드폰 번호 유효성검사 실패 메시지 노출
 */
class PhoneSubmitAction(
        private val binding: EpoxyItemOrdererBinding,
        private val viewModel: OrdererEpoxyItemHolder,
) : () -> Unit {
    override fun invoke() {
        with(binding) {
            val phoneInput = this.etPhoneNumber
            val phoneNumberButton = btnRequestSms
            val text = phoneInput.trimmedText
            // An empty field does nothing: no focus change, no count and no error.
            if (text.isNotEmpty()) {
                phoneNumberButton.clearFocus()
                // requestCount only rises on valid submissions. Once it reaches 6 or more, the
                // button is disabled and PhoneSubmitRetry runs on the main thread 60,000 ms later.
                if (viewModel.requestCount > 5) {
                    // 재전송 제한(1분 타이머 적용)
                    phoneNumberButton.isEnabled = false
                    phoneNumberButton.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_8)
                    phoneNumberButton.context.showContextSnackbar("인증번호 재전송이 제한 되었어요! 1분 후 다시 시도해주세요.")
                    Observable.just("delay").delay(60_000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(PhoneSubmitRetry(binding, viewModel)::invoke)
                } else {
                    // The pattern accepts 01, then one digit from 0, 1, 6, 7, 8 or 9, then 7 or 8
                    // more digits. For example, 01012345678 and 0161234567 pass, while 01212345678
                    // fails on its third digit.
                    val phoneReg = "^01([016789]{1})([0-9]{7,8})$".toPattern()
                    if (phoneReg.matcher(text).matches()) {
                        viewModel.apply {
                            // The count goes up before the state change. The item cache is marked
                            // valid with its error cleared before phoneValidationFunction receives
                            // it.
                            requestCount++
                            setSmsButtonState(true)
                            itemCache.isValid = true
                            itemCache.errorMessage = null
                            phoneValidationFunction?.invoke(viewModel.itemCache)
                            phoneInput.hideKeyboard()
                            clearSmsResult?.invoke(text, null)
                        }
                    } else {
                        // 휴대폰 번호가 잘못되었습니다.
                        viewModel.apply {
                            // On failure, the cache is marked invalid before the validation
                            // callback runs, the ORDER_PHONE clearance code is sent, and focus
                            // returns to the field. The keyboard is opened 500 ms later on the
                            // main looper.
                            setSmsButtonState(false)
                            itemCache.isValid = false
                            phoneValidationFunction?.invoke(itemCache)
                            showClearance?.invoke(OrderViewModel.ClearanceCode.ORDER_PHONE)
                            phoneInput.requestFocus()
                            Handler(Looper.getMainLooper()).postDelayed({
                                ShowKeyboardRunnable(phoneInput).run()
                            }, 500)
                            val inputText = text.orEmpty()
                            if (inputText.isNotEmpty()) {
                                showPhoneError("휴대폰 번호가 올바르지 않습니다.")
                            }
                        }
                    }
                }
            }
        }
    }
}

class ListCallbackAction(
        private val list: List<*>,
        private val function: (List<*>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        function(list)
    }
}
