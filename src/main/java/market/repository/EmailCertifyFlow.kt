/*
 * Asks the repository's certification service for the email certification status of one email,
 * sending the repository's session token, and turns the HTTP response into a single Result that is
 * emitted once to the caller's collector. Non-200 responses are decoded from the error body and
 * sorted into maintenance, logout, another-service-member or generic errors. Decoding problems
 * inside either status branch map to code "-2", and any other failure maps to an error described
 * for code 0.
 */
package market.repository

import logging.AppLogger
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

class EmailCertifyFlow(
    private val repository: UserRepositoryImpl,
    private val email: String
) {

    // Json 파싱 설정
    private object JsonConfig : (JsonBuilder) -> Unit {
        /**
         * Lenient parsing: unknown keys are ignored, unquoted values are accepted, and with
         * coerceInputValues a null for a non-nullable property that has a default takes that
         * default.
         */
        override fun invoke(it: JsonBuilder) {
            it.encodeDefaults = true
            it.allowStructuredMapKeys = true
            it.isLenient = true
            it.ignoreUnknownKeys = true
            it.coerceInputValues = true
        }
    }


    suspend fun collect(collector: FlowCollector<Result<*>>) {

        val resultsFlow : Result<*> = run {

            try {

                // A new Json instance is built on every collect call from the settings above.
                val json = Json(builderAction = JsonConfig)

                val response = repository.certificationService.getEmailCertificationStatus(
                    authorization = repository.getSessionToken(),
                    email = email
                )

                //##############################
                //############Error

                if(response.raw().code != HttpURLConnection.HTTP_OK){

                    // A missing error body becomes an empty string, whose decode below fails and
                    // falls into the "-2" catch.
                    val msg = response.errorBody()?.string() ?: ""

                    try {

                        val errorResponseBody = json.decodeFromString(RootData.serializer(), msg)

                        // This branch checks the HTTP status itself, while the later 401, 4016 and
                        // 4020 checks read the code inside meta.
                        if (response.raw().code == 521) {

                            // The same error text is decoded a second time, and the whole
                            // MaintenanceResponse is attached, unlike the 503 branch, which
                            // attaches only its data.
                            val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), msg)

                            Result.Error(
                                meta = errorResponseBody.meta,
                                code = "521",
                                message = errorResponseBody.meta?.message,
                                data = maintenanceResponse
                            )

                        } else {

                            // If meta is absent the code is 0, so none of the special cases below
                            // match and a generic error with code "0" results.
                            val code = errorResponseBody.meta?.code ?: 0
                            // When meta has a detail, the server's message is shown as is;
                            // otherwise the message or description is passed to describeError
                            // together with the code.
                            val httpMsg =
                                if (errorResponseBody.meta?.detail != null) {
                                    errorResponseBody.meta.message ?: ErrorMessages.describeError(code, errorResponseBody.meta.description)
                                } else {
                                    ErrorMessages.describeError(code,
                                        errorResponseBody.meta?.message ?: errorResponseBody.meta?.description
                                    )
                                }

                            // A 401 inside meta yields a LOGOUT error that carries only meta, with
                            // no code or message.
                            if (code == 401) {

                                AppLogger.warn("키 만료")

                                Result.Error(
                                    meta = errorResponseBody.meta,
                                    type = ErrorCode.LOGOUT
                                )

                            } else if (code == 4016 || code == 4020) {

                                AppLogger.warn("다른 서비스 가입자")

                                // Codes 4016 and 4020 re-read the same body as
                                // AnotherServiceMemberResponse; if that decode fails, the catch
                                // below turns the result into "-2".
                                val errorMemberResponse =
                                    json.decodeFromString(AnotherServiceMemberResponse.serializer(), msg)

                                Result.Error(
                                    code = code.toString(),
                                    message = httpMsg,
                                    data = errorMemberResponse,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )

                            } else {

                                Result.Error(
                                    meta = errorResponseBody.meta,
                                    code = code.toString(),
                                    message = httpMsg
                                )
                            }
                        }
                    } catch (e: Exception) {

                        Result.Error(
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null),
                            exception = e
                        )
                    }


                    //##############################


                }else{

                    //############Success
                    //##############################

                    try {

                        // An absent body is replaced by the text null, so the steps below always
                        // work on a string.
                        var response = response.body() ?: "null"

                        // The replacement is plain text over the whole body, so
                        // {"list":[],"name":"[]"} becomes {"list":null,"name":"null"}.
                        if (response.contains("[]")) {
                            AppLogger.debug("[] replace")
                            response = response.replace("[]", "null")
                        }

                        if (response.contains("{}")) {
                            AppLogger.debug("{} replace")
                            response = response.replace("{}", "null")
                        }

                        val errorResponseBody = json.decodeFromString(RootData.serializer(), response)

                        // Elvis binds tighter than ==, so this reads (code ?: 0) == 503, and a
                        // missing meta counts as 0.
                        if (errorResponseBody?.meta?.code ?: 0 == 503) {

                            AppLogger.warn("서버 점검")

                            val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), response)

                            Result.Error(
                                meta = errorResponseBody?.meta,
                                data = maintenanceResponse.data,
                                type = ErrorCode.MAINTENANCE
                            )

                        } else {

                            // Success carries the RootData decoded again from the cleaned text.
                            Result.Success(
                                data = json.decodeFromString(RootData.serializer(), response)
                            )
                        }

                    } catch (e: Exception) {

                        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

                        Result.Error(
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null),
                            exception = e
                        )
                    }

                    //##############################

                }

            } catch (e: Exception) {

                e.printStackTrace()
                // Reached for failures outside the inner try blocks, such as getting the session
                // token or making the service call; no code is set.
                Result.Error(
                    message = ErrorMessages.describeError(0, null),
                    exception = e
                )

            }
        }

        // Exactly one Result is emitted per collect call, whichever branch produced it.
        collector.emit(resultsFlow)
    }
}
