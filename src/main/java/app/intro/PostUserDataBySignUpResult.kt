/*
 * Handles the orderer upload result. Success clears the form's three fields and goes to main,
 * while an error hides loading and shows the error.
 */
package app.intro

import app.data.CashReceiptData
import logging.AppLogger.log

class PostUserDataBySignUpResult(private val signUpForm: CashReceiptData, private val viewModel: IntroViewModel) {
    suspend fun emit(result: Any?) {
        when (result) {
            is app.model.Result.Success<*> -> {
                log("주문자 정보 업로드 완료")
                signUpForm.reset("", "", "")
                viewModel.goToMain()
            }
            is app.model.Result.Error -> {
                log("주문자 정보 업로드 실패")
                viewModel.hideLoading()
                viewModel.showError(result)
            }
        }
    }
}
