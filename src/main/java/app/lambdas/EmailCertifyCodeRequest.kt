package app.lambdas

import app.model.Result

internal suspend fun FindUserByEmailViewModel.getEmailCertifyCode(name: String, email: String) {
    val flow = repository.requestEmailCertifyCode(name, email).filteredFlow()
    flow.collect { res ->
        when (res) {
            is Result.Success -> {
                eventLiveData.value = res.data
            }
            is Result.Error -> {
                // A 400 error is replaced by one with the same code and a fixed message; every
                // other error reaches handleServerData unchanged.
                handleServerData(
                    when(res.code) {
                        "400" -> Result.Error(
                            code = "400",
                            message = "인증번호가 일치하지 않습니다."
                        )
                        else -> res
                    }, "getEmailCertifyCode"
                )
            }
        }
    }
}
