/*
 * Sends the phone verification request with hyphens removed and the map from a new
 * SearchQueryBuilder. Success stores the data in resultLiveData, and errors go to
 * handleServerData.
 */
package app.lambdas

import app.listing.query.SearchQueryBuilder
import app.model.Result

private suspend fun FindUserByPhoneViewModel.postUsersVerificationPhone(phoneNumber: String?) = 
      filteredFlow(repository.postVerificationPhone(phoneNumber?.replace("-", ""), SearchQueryBuilder().hashMap())).collect {
         when (it) {
            is Result.Success -> resultLiveData.value = it.data
            is Result.Error -> handleServerData(it,"postUsersVerificationPhone")
         }
      }
