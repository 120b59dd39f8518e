/*
 * Posts a report for one review and reason through the review API, then turns the HTTP reply into
 * one Result and emits it to a flow collector. invoke makes the call and passes the response to
 * parseResponse. A 200 reply is decoded as RootData and checked for a maintenance code. Any other
 * status goes to parseError, which maps the error body's meta code to a typed Result.Error.
 * Exceptions caught at each stage become Result.Error values, so the collector gets a result
 * instead of a thrown exception.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

class ItemsReportCall(
    private val repository: ShopApi,
    private val reviewId: String,
    private val reasonId: String,
    private val queryParams: HashMap<String, String>
) {

    /**
     * The companion is itself a (JsonBuilder) -> Unit, so it can be passed as the builderAction of
     * Json(...). Every decode in this class is therefore lenient, ignores unknown keys and coerces
     * values that don't fit their field.
     */
    companion object ItemsReportJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.apply {
                isLenient = true
                ignoreUnknownKeys = true
                explicitNulls = true
                coerceInputValues = true
                useAlternativeNames = true
            }
        }
    }

    /**
     * A failure while building Json or making the call produces an error from describeError(0,
     * null) with no code, unlike the "-2" results that decode failures produce further down.
     */
    suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        val result = try {
            val json = Json(builderAction = ItemsReportJsonConfig)
            val response = repository.reviewApi.postReport(
                repository.sessionId,
                reviewId,
                reasonId,
                queryParams.toMap()
            )
            parseResponse(json, response)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        collector.emit(result)
    }

    private fun parseResponse(json: Json, response: Response<String>): Result<Any> {
        return if (response.code() == 200) {
            try {
                // A missing body becomes the text "null" and goes through the same decode as any
                // other body.
                var responseBody: String = response.body() ?: "null"
                // Empty arrays and objects in the body are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Example: {"meta":{"code":200},"data":[]} becomes
                    // {"meta":{"code":200},"data":null}. The replacement is plain text, so it
                    // applies wherever the two characters appear.
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                // The body is decoded as RootData here only to read meta.code. A missing meta or
                // code counts as 0, which leads to Success with the body decoded a second time as
                // RootData.
                val rootData = json.decodeFromString<RootData>(responseBody)
                when (rootData.meta?.code ?: 0) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val maintenanceResponse =
                            json.decodeFromString<MaintenanceResponse>(responseBody)
                        // For meta code 503 the body is decoded again as MaintenanceResponse, and
                        // only its data field is kept in the MAINTENANCE error.
                        Result.Error(
                            meta = rootData.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = maintenanceResponse.data
                        )
                    }

                    else -> Result.Success(data = json.decodeFromString<RootData>(responseBody))
                }
            } catch (e: Exception) {
                logParseError(e)
            }
        } else {
            val statusCode = response.code()
            // A missing error body becomes an empty string, which fails to decode as RootData and
            // ends in the catch below.
            val message = response.errorBody()?.string() ?: ""
            try {
                parseError(json, message, statusCode)
            } catch (e: Exception) {
                // A parseError failure, such as a body that isn't RootData, gives the same "-2"
                // error shape as logParseError, but nothing is logged.
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    }

    private fun parseError(json: Json, message: String, statusCode: Int): Result<Any> {
        val rootData = json.decodeFromString<RootData>(message)
        return when (statusCode) {
            521 -> {
                val errorResponse = json.decodeFromString<MaintenanceResponse>(message)
                Result.Error(
                    meta = rootData.meta,
                    code = "521",
                    message = rootData.meta?.message,
                    data = errorResponse
                )
            }

            else -> {
                val code = rootData.meta?.code ?: 0
                // Example: with detail set and message "X", the result is "X". With detail set and
                // message null, it is describeError(code, description). With detail null, it is
                // describeError(code, message or else description).
                val errorMessage =
                    if (rootData.meta?.detail != null) {
                        if (rootData.meta.message != null) {
                            rootData.meta.message
                        } else {
                            ErrorMessages.describeError(code, rootData.meta.description)
                        }
                    } else {
                        ErrorMessages.describeError(
                            code,
                            rootData.meta?.message ?: rootData.meta?.description
                        )
                    }

                // These checks use meta.code from the body, not the HTTP status. A 400 reply whose
                // meta code is 401 still yields LOGOUT, carrying meta and type but no code or
                // message.
                if (code == 401) {
                    AppLogger.error("키 만료")
                    Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                } else if (code == 4016 || code == 4020) {
                    AppLogger.error("다른 서비스 가입자")
                    val errorResponse =
                        json.decodeFromString<AnotherServiceMemberResponse>(message)
                    Result.Error(
                        code = code.toString(),
                        message = errorMessage,
                        data = errorResponse,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                } else {
                    Result.Error(
                        meta = rootData.meta,
                        code = code.toString(),
                        message = errorMessage
                    )
                }
            }
        }
    }

    /**
     * Logs the decode exception and returns the generic "-2" error.
     */
    private fun logParseError(e: Exception): Result.Error {
        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        return Result.Error(
            exception = e,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )
    }
}
