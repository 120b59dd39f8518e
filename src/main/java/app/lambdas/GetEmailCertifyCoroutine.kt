/*
 * Collects the certifyEmail flow: on success it sets valueLiveData to null, and on error it calls
 * handleServerData tagged "getEmailCertify".
 */
package app.lambdas

import app.model.Result

private suspend fun FindUserByEmailViewModel.getEmailCertify(email: String?) = 
      filteredFlow(repository.certifyEmail(email)).collect {
         when (it) {
            is Result.Success -> valueLiveData.value = null
            is Result.Error -> handleServerData(it,"getEmailCertify")
         }
      }
