package market.repository

import app.model.Result
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The account of a verified identity (users/find-id/verification), read by FindIdVerificationCollector. */
fun UserRepositoryImpl.findIdByVerification(body: JsonObject): Flow<Result<FindUserData>> = flow {
    FindIdVerificationCollector(this@findIdByVerification, body).collect(this)
}
