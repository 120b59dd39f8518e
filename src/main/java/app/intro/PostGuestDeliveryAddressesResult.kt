/*
 * Handles the guest address upload result. On success it deletes every locally stored address row
 * and reports completion to the view model. On error it hides loading and shows the error.
 */
package app.intro

import app.model.Result
import logging.AppLogger.log

class PostGuestDeliveryAddressesResult(private val viewModel: IntroViewModel) {
    suspend fun emit(result: Any?) {
        when (result) {
            is Result.Success<*> -> {
                log("배송지 정보 업로드 완료")
                // Uploaded addresses are no longer kept locally
                val addressDao = viewModel.repository.databaseHelper.deliveryAddressDao
                try {
                    val addresses = addressDao.dao.queryForAll()
                    addressDao.dao.delete(addresses)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewModel.onSaveComplete()
            }
            is Result.Error -> {
                log("배송지 정보 업로드 실패")
                viewModel.hideLoading()
                viewModel.showError(result)
            }
        }
    }
}
