/*
 * Calls the version endpoint with the session token and turns the HTTP response into one Result
 * that it emits to the collecting flow. A non-200 status reads the error body as RootData and
 * returns a maintenance, logout, other-service-member or generic error. A 200 status replaces
 * empty arrays and objects with null, checks meta for a maintenance code and otherwise decodes
 * VersionData. A decode failure in either branch gives an error coded "-2". A failure outside
 * those branches, such as the request throwing, gives an error with no code.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.VersionData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal suspend fun FlowCollector<Result<VersionData>>.getVersions(
    repository: LocalRemoteRepositoryImpl,
) {
    val result: Result<VersionData> = try {
        // A new parser is built on each call. Lenient parsing, skipped unknown keys and coerced
        // input let one instance read RootData, MaintenanceResponse, AnotherServiceMemberResponse
        // and VersionData from the same text. With coerceInputValues, a null for a non-nullable
        // field that has a default takes that default instead of failing.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            coerceInputValues = true
            explicitNulls = true
        }
        val mapResponse = repository.reviewApi.getVersions(
            authorization = repository.getSessionTokenOrEmpty(),
        )
        // The HTTP status from the raw response, not the meta code in the body, picks between the
        // error branch and the success branch.
        val status = mapResponse.raw().code
        if (status != 200) {
            // A missing error body becomes the empty string, which fails the RootData decode below
            // and ends in the "-2" result.
            val errorBody = mapResponse.errorBody()?.string() ?: ""
            try {
                // This decode runs for every non-200 reply, so a 521 body that is not an
                // RootData still yields "-2".
                val meta = json.decodeFromString<RootData>(errorBody).meta
                if (status == 521) {
                    val errorResponse = json.decodeFromString<MaintenanceResponse>(errorBody)
                    Result.Error(
                        message = meta?.message,
                        meta = meta,
                        code = "521",
                        data = errorResponse
                    )
                } else {
                    // From here the meta code in the body, not the HTTP status, drives the branch.
                    // An HTTP 400 whose meta code is 401 becomes LOGOUT, and a body with no meta
                    // falls to the generic case with code "0".
                    var detail: String?
                    val status = meta?.code ?: 0
                    // Example: with detail set, message null and description "d", detail becomes
                    // describeError(code, "d"). With detail null, message is preferred over
                    // description as the argument.
                    detail = if (meta?.detail != null)
                        meta.message ?: ErrorMessages.describeError(status, meta.description)
                    else ErrorMessages.describeError(status, meta?.message ?: meta?.description)
                    when (status) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = meta,
                                type = ErrorCode.LOGOUT
                            )
                        }

                        // Only these two meta codes re-read the whole error body as
                        // AnotherServiceMemberResponse; if that decode throws, the catch below
                        // returns "-2".
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val anotherServiceErrorBody =
                                json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                            Result.Error(
                                code = status.toString(),
                                message = detail,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                data = anotherServiceErrorBody
                            )
                        }

                        else -> {
                            Result.Error(
                                meta = meta,
                                code = status.toString(),
                                message = detail
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            var errorBody: RootData
            try {
                // An absent body becomes the literal null, which fails to decode as RootData
                // and gives "-2".
                var bodyString = mapResponse.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (bodyString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Every occurrence in the text is replaced, so {"list":[]} becomes
                    // {"list":null}.
                    bodyString = bodyString.replace("[]", "null")
                }
                if (bodyString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // A body that is only {} turns into the text null, which fails the RootData
                    // decode and gives "-2".
                    bodyString = bodyString.replace("{}", "null")
                }
                errorBody = json.decodeFromString<RootData>(bodyString)
                val meta = errorBody.meta
                // A 200 reply can still report maintenance through meta code 503; any other or
                // absent code counts as success.
                when (meta?.code ?: 0) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val errorResponse = json.decodeFromString<MaintenanceResponse>(bodyString)
                        Result.Error(
                            meta = errorBody.meta,
                            data = errorResponse.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }

                    else -> {
                        // The cleaned text is decoded a second time as VersionData, so it must
                        // already have decoded as RootData to get here.
                        Result.Success(json.decodeFromString<VersionData>(bodyString))
                    }
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", throwable = e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // Reached when the request, the token lookup or reading the error body throws. This result
        // carries the exception and describeError(0, null) but sets no code.
        var apiResult = Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null),
        )
        e.printStackTrace()
        apiResult
    }
    // Every path above yields a value, so each call that gets here emits one result.
    emit(result)
}
