package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CertificationData
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response

/**
 * The find-ID / find-password by e-mail requests: the code sent to the address
 * (CertificationService email/certify), and the searches once the address is certified
 * (UserService users/find-id?type=email, users/find-password/verification). Each flow emits its one
 * Result, read the way the SMS certify requests read theirs.
 */

/** Sends a certification code to the address (email/certify/{email}). */
fun UserRepositoryImpl.requestEmailCertify(email: String): Flow<Result<RootData>> = flow {
    emit(safeRequest(RootData.serializer()) {
        certificationService.getEmailCertificationStatus(getSessionToken(), email)
    })
}

/** Checks the code sent to the address (email/certify/{email}/{cert-code}). */
fun UserRepositoryImpl.requestEmailCertifyCode(email: String, certCode: String): Flow<Result<CertificationData>> = flow {
    emit(safeRequest(CertificationData.serializer()) {
        certificationService.getEmailCertification(getSessionToken(), email, certCode)
    })
}

/** The account of a certified address (users/find-id?type=email). */
fun UserRepositoryImpl.findIdByEmail(body: JsonObject): Flow<Result<FindUserData>> = flow {
    emit(safeRequest(FindUserData.serializer()) { userService.findIdByEmail(getSessionToken(), body) })
}

/** The password search of a certified address (users/find-password/verification). */
fun UserRepositoryImpl.findPasswordByEmail(body: JsonObject): Flow<Result<FindUserData>> = flow {
    FindPasswordVerificationCoroutine(this@findPasswordByEmail, body).invoke(this)
}

private val lenientJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    encodeDefaults = true
}

/**
 * A 200 answer is read as [serializer]'s type (empty arrays and objects as null), unless its meta
 * code is 503 (maintenance); any other status is an error read from the error body: 521
 * maintenance, 401 an expired session, 4016/4020 a member of another service, else the server's
 * message. A body that cannot be read is error -2; a request that fails carries its exception.
 */
private suspend fun <T> safeRequest(
    serializer: KSerializer<T>,
    request: suspend () -> Response<String>,
): Result<T> = try {
    val response = request()
    if (response.code() == 200) successResult(response, serializer) else errorResult(response)
} catch (e: Exception) {
    e.printStackTrace()
    Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
}

private fun <T> successResult(response: Response<String>, serializer: KSerializer<T>): Result<T> = try {
    var body = response.body() ?: "null"
    if (body.contains("[]")) body = body.replace("[]", "null")
    if (body.contains("{}")) body = body.replace("{}", "null")
    val root = lenientJson.decodeFromString(RootData.serializer(), body)
    if (root.meta?.code == 503) {
        AppLogger.error("서버 점검")
        val maintenance = lenientJson.decodeFromString(MaintenanceResponse.serializer(), body)
        Result.Error(meta = root.meta, type = ErrorCode.MAINTENANCE, data = maintenance.data)
    } else {
        Result.Success(lenientJson.decodeFromString(serializer, body))
    }
} catch (e: Exception) {
    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
    Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
}

private fun errorResult(response: Response<String>): Result<Nothing> {
    val errorBody = response.errorBody()?.string().orEmpty()
    return try {
        val root = lenientJson.decodeFromString(RootData.serializer(), errorBody)
        val meta = root.meta
        if (response.code() == 521) {
            val maintenance = lenientJson.decodeFromString(MaintenanceResponse.serializer(), errorBody)
            return Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenance)
        }
        val code = meta?.code ?: 0
        val message = if (meta?.detail != null) {
            meta.message ?: ErrorMessages.describeError(code, meta.description)
        } else {
            ErrorMessages.describeError(code, meta?.message ?: meta?.description)
        }
        when (code) {
            401 -> {
                AppLogger.error("키 만료")
                Result.Error(meta = meta, type = ErrorCode.LOGOUT)
            }
            4016, 4020 -> {
                AppLogger.error("다른 서비스 가입자")
                val other = lenientJson.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                Result.Error(code = code.toString(), message = message, data = other, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
            }
            else -> Result.Error(meta = meta, code = code.toString(), message = message)
        }
    } catch (e: Exception) {
        Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
    }
}
