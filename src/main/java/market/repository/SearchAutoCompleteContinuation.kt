/*
 * Requests autocomplete suggestions for the keyword in keywordRef and emits one Result to the
 * collector. A 200 body is normalized, decoded as RootData to inspect meta, then decoded as
 * AutoCompleteData unless meta code 503 selects maintenance. Other statuses are decoded from the
 * error body and sorted into maintenance, logout, another-service-member or generic errors.
 * Exceptions from the request and parsing steps become Result.Error values.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.AutoCompleteData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SearchAutoCompleteContinuation(
    private val repository: ShopApi,
    private val keywordRef: Ref.ObjectRef<String>,
    private val collector: FlowCollector<Result<AutoCompleteData>>
) {
    suspend fun invoke() {
        val result = try {
            // A new parser is built on each call; because unknown keys are ignored, the same text
            // can be decoded as RootData and again as the payload.
            val jsonParser = Json {
                ignoreUnknownKeys = true
                isLenient = true
                explicitNulls = true
                coerceInputValues = true
                encodeDefaults = true
            }

            // keywordRef.element is read at this point, so the keyword sent is whatever the ref
            // holds when invoke runs; the session id is passed as token.
            val response = repository.recommendApi2.getAutocomplete(
                token = repository.sessionId,
                searchWord = keywordRef.element
            )

            if (response.code() == 200) {
                // A null body becomes the text null, which RootData cannot decode, so it ends as
                // the -2 error.
                var jsonString = response.body() ?: "null"

                // Empty arrays and objects are decoded as null
                if (jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Example: {"words":[]} turns into {"words":null} before decoding.
                    jsonString = jsonString.replace("[]", "null")
                }

                if (jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // Arrays are replaced first, so [{}] survives that pass and becomes [null]
                    // here.
                    jsonString = jsonString.replace("{}", "null")
                }

                try {
                    val resultObj = jsonParser.decodeFromString<RootData>(jsonString)

                    // With no meta or code the value is 0; only 503 routes to MAINTENANCE, using
                    // data from a second decode.
                    if ((resultObj.meta?.code ?: 0) == 503) {
                        AppLogger.warning("서버 점검")
                        val resultObj2 = jsonParser.decodeFromString<MaintenanceResponse>(jsonString)
                        Result.Error(meta = resultObj.meta, data = resultObj2.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        Result.Success(jsonParser.decodeFromString<AutoCompleteData>(jsonString))
                    }
                } catch (e: Exception) {
                    // Failure to decode either meta or the payload gives code "-2".
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            } else {
                // With no error body, the empty string fails to decode and gives the -2 error.
                val error = response.errorBody()?.string() ?: ""
                try {
                    val result = jsonParser.decodeFromString<RootData>(error)
                    // This branch tests the HTTP status 521, whereas the 200 path tests meta code
                    // 503.
                    if (response.code() == 521) {
                        val resultObj = jsonParser.decodeFromString<MaintenanceResponse>(error)
                        Result.Error(meta = result.meta, code = "521", message = result.meta?.message, data = resultObj)
                    } else {
                        val code = result.meta?.code ?: 0
                        // A present detail means the raw server message is preferred; otherwise
                        // describeError builds the text from the code and the message or
                        // description.
                        val message = if (result.meta?.detail != null) {
                            result.meta?.message ?: ErrorMessages.describeError(code, result.meta?.description)
                        } else {
                            ErrorMessages.describeError(code, result.meta?.message ?: result.meta?.description)
                        }
                        when (code) {
                            401 -> {
                                AppLogger.warning("키 만료")
                                // Only meta and the LOGOUT type are passed; the computed message
                                // is not attached.
                                Result.Error(meta = result.meta, type = ErrorCode.LOGOUT)
                            }

                            4016, 4020 -> {
                                AppLogger.warning("다른 서비스 가입자")
                                // If the second decode fails, the catch below returns the -2
                                // error.
                                val resultObj = jsonParser.decodeFromString<AnotherServiceMemberResponse>(error)
                                Result.Error(code = code.toString(), message = message, data = resultObj, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                            }

                            else -> {
                                Result.Error(
                                    meta = result.meta,
                                    code = code.toString(),
                                    message = message
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This catches failures outside the inner tries, such as the network call; no code is
            // set.
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // The collector is called outside the try blocks, so its exceptions propagate.
        collector.emit(result)
    }
}
