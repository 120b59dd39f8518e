/*
 * Collects the find-ID-by-email request flow: a success value is posted to statusLiveData, and
 * each error goes to handleServerData, with a 400 code replaced by a same-code error that carries
 * a fixed message.
 */
package app.lambdas

import app.model.Result

internal suspend fun FindUserByEmailViewModel.postUsersFindIdByEmail(name: String, email: String) {
    val flow = repository.requestFindIdByEmail(name, email).filteredFlow()
    flow.collect { res ->
        when (res) {
            is Result.Success -> {
                statusLiveData.value = res.data
            }
            is Result.Error -> {
                handleServerData(
                    when(res.code) {
                        "400" -> Result.Error(
                            code = "400",
                            message = "인증번호가 일치하지 않습니다."
                        )
                        else -> res
                    }, "postUsersFindIdByEmail"
                )
            }
        }
    }
}
