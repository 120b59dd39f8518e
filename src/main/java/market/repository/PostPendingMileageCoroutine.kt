/*
 * Sends the seller's number and name to the pending-mileage endpoint and turns the raw string
 * reply into one Result, which is emitted on the collecting flow. The extension function builds
 * the body and makes the call. parsePendingResponse then splits on HTTP status: it hands non-200
 * bodies to parseErrorBody, and it decodes 200 bodies twice, first as RootData to read the meta
 * code and then as the target type. Every exception is turned into an error result, so emit runs
 * once per call.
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
import brandi.response.PendingMileagesResponseData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

/**
 * Decoder settings for every decode in this file. ignoreUnknownKeys lets RootData read only the
 * meta part of a full payload. coerceInputValues lets the nulls written in for empty [] or {} fall
 * back to a non-nullable property's default where one exists.
 */
object PostPendingMileageJsonConfig :(JsonBuilder) -> Unit{
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.explicitNulls = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.prettyPrint = true
    }
}

suspend fun FlowCollector<Result<PendingMileagesResponseData>>.postPendingMileageCoroutine(
    repository: PayBackRepositoryImpl,
    sellerNo: String,
    sellerName: String
) {
    val result: Result<PendingMileagesResponseData> = try {
        val json = Json(builderAction = PostPendingMileageJsonConfig)
        // Exceptions thrown by the call skip all parsing and land in the outer catch, which builds
        // its message from code 0.
        val response = repository.userService.postPendingMileages(
            authorization = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
            _jsonObject = JsonObject().apply {
                addProperty("seller_no", sellerNo)
                addProperty("seller_name", sellerName)
            }
        )
        parsePendingResponse(json, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(e, message = ErrorMessages.describeError(0, null))
    }
    // emit sits outside the try, so a failure inside the collector is not turned into an error
    // result.
    emit(result)
}

private fun <T> parsePendingResponse(json: Json, response: Response<String>): Result<T> {
    val statusCode = response.code()
    // Any status other than exactly 200, including other 2xx codes, takes the error path. Any
    // exception while decoding that error body becomes a -2 error.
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
        // A missing body becomes the JSON literal null, which is passed on to decoding below.
        var data = response.body() ?: "null"
        // Empty arrays and objects are decoded as null
        if (data.contains("[]")) {
            AppLogger.debug("[] replace"); data = data.replace("[]", "null")
        }
        if (data.contains("{}")) {
            AppLogger.debug("{} replace"); data = data.replace("{}", "null")
        }
        val root = json.decodeFromString<RootData>(data)
        // A 200 reply can still carry a 503 meta code for maintenance. A missing meta or code
        // counts as 0 and goes to the success branch.
        val metaCode = root.meta?.code ?: 0
        if (metaCode == 503) {
            AppLogger.warn("서버 점검")
            Result.Error(
                meta = root.meta,
                data = json.decodeFromString<MaintenanceResponse>(data).data,
                type = ErrorCode.MAINTENANCE
            )
        } else {
            // The body is decoded a second time as the full response type and cast to T, which the
            // caller above fixes to that same type.
            Result.Success(json.decodeFromString<PendingMileagesResponseData>(data) as T)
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
 * Maps a non-200 body to an error result. It throws on JSON it cannot decode and relies on its
 * caller to catch that. HTTP 521 is checked before the meta code, so a 521 reply is returned as
 * maintenance whatever its meta holds.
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
    // When detail is present, the server message wins: meta {code 4016, detail set, message "m"}
    // gives "m". Without detail, the message (or else the description) is passed to describeError
    // with the meta code.
    val msg = meta?.detail?.let { meta.message ?: ErrorMessages.describeError(metaCode, meta.description) }
        ?: ErrorMessages.describeError(metaCode, meta?.message ?: meta?.description)
    return when {
        // This 401 is the meta code in the body, not the HTTP status.
        metaCode == 401 -> {
            AppLogger.warn("키 만료")
            Result.Error(meta = meta, type = ErrorCode.LOGOUT)
        }
        // These codes also decode the whole body as AnotherServiceMemberResponse, so a body that
        // fails that decode ends as a -2 error instead.
        metaCode == 4016 || metaCode == 4020 -> {
            AppLogger.warn("다른 서비스 가입자")
            Result.Error(
                code = metaCode.toString(),
                message = msg,
                data = json.decodeFromString<AnotherServiceMemberResponse>(data),
                type = ErrorCode.ANOTHER_SERVICE_MEMBER
            )
        }
        else -> Result.Error(meta = meta, code = metaCode.toString(), message = msg)
    }
}
