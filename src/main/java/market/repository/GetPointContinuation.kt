/*
 * Fetches the user's point data through repository.userService with the repository's access token,
 * and emits one Result per call to the collecting flow. A non-200 response has its error body
 * decoded as RootData and is mapped to an Error by HTTP status and meta code. A 200 response has
 * its body normalized and decoded, and becomes either a maintenance Error or a Success carrying
 * PointData. Decode failures in either branch become code "-2" errors, other failures become a
 * describeError(0, null) error, and coroutine cancellation is rethrown instead of emitted.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.PointData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Result<*>>.getPoint(repository: OrderRepositoryImpl) {
    // Unknown keys are ignored, so the same text can be decoded as RootData, MaintenanceResponse,
    // AnotherServiceMemberResponse or PointData, each taking only its own fields.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = true
    }

    // emit receives the value of the whole try expression, so every branch below must end in a
    // Result.
    emit(
        try {

            val response = repository.userService.getPoint(repository.getAccessToken())

            if (response.code() != 200) {
                val errorBody = response.errorBody()

                // A missing error body is read as empty text; any body that cannot be decoded as
                // RootData falls to the catch below.
                val errorString = errorBody?.string() ?: ""
                try {
                    val data = json.decodeFromString<RootData>(errorString)

                    // Status 521 is tested on the HTTP code before the meta code is read, and the
                    // body is decoded again so the full MaintenanceResponse travels as data.
                    if (response.code() == 521) {
                        val maintenanceData = json.decodeFromString<MaintenanceResponse>(errorString)
                        Result.Error(
                            meta = data.meta,
                            code = "521",
                            message = data.meta?.message,
                            data = maintenanceData
                        )
                    }
                    else {

                        val code = data.meta?.code ?: 0
                        // When meta.detail is present the server's message is used as is, falling
                        // back to describeError with the description; otherwise message, then
                        // description, is only the hint for describeError. E.g. code 1234 with
                        // message "x" and no detail gives describeError(1234, "x").
                        val msg = if(data.meta?.detail != null){
                            data.meta.message ?: ErrorMessages.describeError(code, data.meta.description)
                        }
                        else{
                            ErrorMessages.describeError(code, data.meta?.message ?: data.meta?.description)
                        }

                        // Meta code 401 maps to LOGOUT with meta only and no message.
                        if (code == 401) {
                            AppLogger.e("키 만료")
                            Result.Error(
                                meta = data.meta,
                                type = ErrorCode.LOGOUT,
                            )
                        } else if (code == 4016 || code == 4020) {
                            AppLogger.e("다른 서비스 가입자")
                            // Codes 4016 and 4020 decode the body again for the data payload; meta
                            // is not passed in this branch.
                            val serviceData = json
                                .decodeFromString<AnotherServiceMemberResponse>(errorString)

                            Result.Error(
                                code = code.toString(),
                                message = msg,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                data = serviceData
                            )
                        } else {
                            Result.Error(
                                meta = data.meta,
                                code = code.toString(),
                                message = msg
                            )
                        }
                    }

                } catch (e: Exception) {
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
            else {
                // A missing body becomes the text "null" so the string steps below still run; if
                // it cannot be read as RootData, the catch returns "-2".
                val responseData = response.body() ?: "null"

                try {

                    var result = responseData

                    // Every "[]" and then every "{}" is rewritten to null before decoding, so
                    // empty arrays and objects arrive as null fields; e.g. {"list":[]} becomes
                    // {"list":null}.
                    if (result.contains( "[]" )) {
                        AppLogger.debug( "[] replace" )
                        result = result.replace("[]", "null")
                    }

                    if (result.contains( "{}" )) {
                        AppLogger.debug( "{} replace" )
                        result = result.replace("{}", "null")
                    }

                    var data = json.decodeFromString<RootData>(result)

                    val code = data.meta?.code ?: 0 // 기본값 0으로 설정
                    // On this path, maintenance is signalled by meta code 503 inside a 200
                    // response, not by status 521, and only maintenanceData.data is forwarded.
                    if(code == 503) {
                        AppLogger.e("서버 점검")
                        val maintenanceData = json.decodeFromString<MaintenanceResponse>(result)
                        Result.Error(
                            meta = data.meta,
                            data = maintenanceData.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }
                    else{
                        // The normalized text is decoded again as PointData; a failure here also
                        // lands in the catch below.
                        val data: PointData? =
                            json.decodeFromString<PointData>(result)

                        Result.Success(data = data)
                    }

                } catch (e: Exception) {
                    AppLogger.exception( e,
                        "safeApiCallFlowSerialize JSON Error : ${e.message}", e )
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }

        } catch (e: CancellationException) {
            // Rethrowing cancellation before the generic catch lets a cancelled collector stop
            // instead of receiving an error Result.
            throw e
        } catch (e: Exception) {
            // Any other failure, such as the request itself throwing, is printed and emitted
            // without a code argument.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    )
}
