/*
 * Sends the alarm-confirmation request through repository.shopApi with the repository's session
 * id, and emits one Result to the collecting flow. Error responses are decoded as RootData and
 * mapped, by HTTP status 521 and then by meta code, to maintenance, logout, other-service-member
 * or plain errors, with decode failures giving code "-2". A 200 body is normalized and decoded as
 * RootData, giving a maintenance Error for meta code 503 or otherwise a Success carrying that
 * RootData. Any other exception from the request is printed and emitted as a describeError(0,
 * null) error.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Result<*>>.putAlarmsConfirm(repository: ShopApi) {
    // Ignoring unknown keys lets one body be decoded both as RootData and as the narrower
    // maintenance and other-service-member types.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = true
    }

    // The try expression's value is what gets emitted, so each branch must end in a Result.
    emit(
        try {

            val response =
                repository.shopApi.confirmAlarms(repository.sessionId)

            if (response.code() != 200) {
                val errorBody = response.errorBody()

                // A missing error body is read as empty text; anything not decodable as RootData
                // goes to the "-2" catch below.
                val errorString = errorBody?.string() ?: ""
                try {
                    val data = json.decodeFromString<RootData>(errorString)

                    // HTTP status 521 is checked before the meta code and keeps the whole
                    // MaintenanceResponse as data.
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

                        // Missing meta or code becomes 0, so such a body gets a describeError(0,
                        // ...) message and the plain error branch.
                        val code = data.meta?.code ?: 0
                        // When meta carries an exception, the server message wins; otherwise the
                        // message or description is the hint passed to describeError.
                        val msg = if(data.meta?.exception != null){
                            data.meta.message ?: ErrorMessages.describeError(code, data.meta.description)
                        }
                        else{
                            // E.g. code 500 with no exception, message null and description "d"
                            // gives describeError(500, "d").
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
                            // Codes 4016 and 4020 decode the error text again for the payload and
                            // pass code, msg and data but not meta.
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
                // A missing body becomes the text "null" so the string steps still run; if it
                // cannot be read as RootData, the catch returns "-2".
                val responseData = response.body() ?: "null"

                try {

                    var result = responseData

                    // Every "[]" and then every "{}" is rewritten to null before decoding; e.g.
                    // {"items":{}} becomes {"items":null}.
                    if (result.contains( "[]" )) {
                        AppLogger.debug( "[] replace" )
                        result = result.replace("[]", "null")
                    }

                    if (result.contains( "{}" )) {
                        AppLogger.debug( "{} replace" )
                        result = result.replace("{}", "null")
                    }

                    val data = json.decodeFromString<RootData>(result)

                    val code = data.meta?.code ?: 0 // 기본값 0으로 설정
                    // On the 200 path, maintenance comes from meta code 503, and only
                    // maintenanceData.data is forwarded.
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
                        // Success carries the whole RootData, decoded again from the normalized
                        // text, rather than a separate payload type.
                        Result.Success(data = json.decodeFromString<RootData>(result))
                    }

                } catch (e: Exception) {
                    // Decode failures are logged with the exception and return the same "-2" code
                    // as the error-body path.
                    AppLogger.error( e,
                        "safeApiCallFlowSerialize JSON Error : ${e.message}", e )
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }

        } catch (e: Exception) {
            // Failures outside the inner catches are printed and emitted without a code argument.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    )
}
