/*
 * Strips hyphens from the phone number (for example "12-34" becomes "1234"; null stays null), then
 * collects the findPassword flow. Success stores the data in statusLiveData.
 */
package app.lambdas

import app.flow.FlowUtils
import app.model.Result

private suspend fun FindUserByPhoneViewModel.postUsersFindPassword(userName: String, birthDate: String, phoneNumber: String?) = 
      FlowUtils.collect(filteredFlow(repository.findPassword(userName, birthDate, phoneNumber?.replace("-", ""))), {
         when (it) {
            is Result.Success -> statusLiveData.value = it.data
            is Result.Error -> handleServerData(it,"postUsersFindPassword")
         }
      });
