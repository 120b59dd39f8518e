package app.lambdas

import app.flow.FlowUtils
import app.model.Result

/**
 * Success posts null, not the response, so only the update itself carries information.
 */
private suspend fun FindUserByEmailViewModel.getEmailCertify(email: String?) = 
      FlowUtils.collect(filteredFlow(repository.certifyEmail(email)), {
         when (it) {
            is Result.Success -> valueLiveData.value = null
            is Result.Error -> handleServerData(it,"getEmailCertify")
         }
      });
