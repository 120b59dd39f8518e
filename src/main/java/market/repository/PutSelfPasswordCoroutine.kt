/*
 * Sends a caller-built JSON body to the password update endpoint with the session token and emits
 * one Result holding the decoded PasswordTokenData or an error. The flow matches the
 * pending-mileage file. putSelfPasswordCoroutine makes the call, parsePasswordResponse routes by
 * HTTP status, and parseErrorBody maps error metas to typed errors. Both helpers are private to
 * this file, so they do not clash with the same-named function in the other file of this package.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import brandi.response.PasswordTokenData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

/**
 * Same lenient settings as the pending-mileage config. Unknown keys are skipped, so the meta-only
 * RootData decode succeeds on a full payload.
 */
object PutSelfPasswordJsonConfig :(JsonBuilder) -> Unit{
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.explicitNulls = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.prettyPrint = true
    }
}

suspend fun FlowCollector<Result<PasswordTokenData>>.putSelfPasswordCoroutine(
    repository: UserRepositoryImpl,
    requestBody: JsonObject
) {
    val result: Result<PasswordTokenData> = try {
        val json = Json(builderAction = PutSelfPasswordJsonConfig)
        // The token comes from repository.getSessionToken(), and requestBody is passed through as
        // given. Any exception here goes to the outer catch.
        val response = repository.userService.updatePassword(
            authorization = repository.getSessionToken(),
            _jsonObject = requestBody
        )
        parsePasswordResponse(json, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(e, message = ErrorMessages.describeError(0, null))
    }
    // Called once, outside the try, so an exception from the collector propagates to the caller.
    emit(result)
}

private fun <T> parsePasswordResponse(json: Json, response: Response<String>): Result<T> {
    val statusCode = response.code()
    // Only an exact 200 counts as success. Anything else, 201 or 204 included, is read from
    // errorBody.
    if (statusCode != 200) {
        val errorData = response.errorBody()?.string() ?: ""
        return try {
            parseErrorBody(json, statusCode, errorData)
        } catch (e: Exception) {
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }
    return try {
        var data = response.body() ?: "null"
        // Empty arrays and objects are decoded as null
        if(data.contains("[]")){AppLogger.debug("[] replace"); data = data.replace("[]","null")}
        if(data.contains("{}")){AppLogger.debug("{} replace"); data = data.replace("{}","null")}
        val root = json.decodeFromString<RootData>(data)
        val metaCode = root.meta?.code ?: 0
        // A meta code of 503 inside a 200 reply returns a MAINTENANCE error carrying the data part
        // of MaintenanceResponse.
        if (metaCode == 503) {
            AppLogger.warn("서버 점검")
            Result.Error(
                meta = root.meta,
                data = json.decodeFromString<MaintenanceResponse>(data).data,
                type = ErrorCode.MAINTENANCE
            )
        } else {
            // Second decode of the same text, this time into the full token type. Any decode
            // failure in this try becomes a -2 error.
            Result.Success(
                json.decodeFromString<PasswordTokenData>(data) as T
            )
        }
    } catch (e: Exception) {
        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        Result.Error(
            exception = e,
            code = "-2",
            message = ErrorMessages.describeError(-2, null)
        )
    }
}

/**
 * Decodes RootData first for its meta. An HTTP 521 returns early with the whole
 * MaintenanceResponse as data and the raw meta message, skipping the meta-code checks.
 */
private fun <T> parseErrorBody(json: Json, statusCode: Int, data: String): Result<T> {
    val root = json.decodeFromString<RootData>(data)
    val meta = root.meta
    if (statusCode == 521) {
        val maintenance = json.decodeFromString<MaintenanceResponse>(data)
        return Result.Error(
            meta = meta,
            code = "521",
            message = meta?.message,
            data = maintenance
        )
    }
    val metaCode = meta?.code ?: 0
    // Example: meta {code 4020, no detail, message null, description "d"} takes the fallback and
    // calls describeError(4020, "d").
    val msg = meta?.detail?.let { meta.message ?: ErrorMessages.describeError(metaCode, meta.description) }
        ?: ErrorMessages.describeError(metaCode, meta?.message ?: meta?.description)
    return when {
        // A 401 meta code maps to LOGOUT with only the meta attached, no code or message.
        metaCode == 401 -> {
            AppLogger.warn("키 만료")
            Result.Error(meta = meta, type = ErrorCode.LOGOUT)
        }
        metaCode == 4016 || metaCode == 4020 -> {
            AppLogger.warn("다른 서비스 가입자")
            // Decoded before the result is built, so if this decode fails the caller reports -2
            // rather than ANOTHER_SERVICE_MEMBER.
            val anotherServiceMember = json.decodeFromString<AnotherServiceMemberResponse>(data)
            Result.Error(
                code = metaCode.toString(),
                message = msg,
                data = anotherServiceMember,
                type = ErrorCode.ANOTHER_SERVICE_MEMBER
            )
        }
        else -> Result.Error(meta = meta, code = metaCode.toString(), message = msg)
    }
}
