/*
 * Sends the caller's optional query map and the repository's session id to the overseas delivery
 * products endpoint, and emits one Result to the collector. The status code picks the path:
 * non-200 bodies are read from the error body and mapped to maintenance, logout,
 * other-service-member or generic errors. 200 bodies are normalised, checked for a 503 meta code,
 * and decoded as ProductListData. Decoding failures on either path give code -2 errors, and only
 * exceptions that escape those handlers reach the outer catch.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.ProductListData
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import retrofit2.Response

/**
 * Requests overseas delivery products and emits exactly one Result to the collector.
 */
class OverseasProductsFallback(
    private val repository: ShopApi,
    private val queries: HashMap<String, String>?
) {
    /**
     * As a suspend operator, an instance is called like a function with a FlowCollector, and each
     * call runs the request once and emits once.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // The result is built first and emitted once, outside of any catch
        val result: Result<*> = try {
            run<Result<*>> {
                // A new Json instance is built on every call; lenient parsing and
                // ignoreUnknownKeys let the same body be decoded as several types in turn.
                val json = Json {
                    encodeDefaults = true
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    coerceInputValues = true
                }

                // When queries is null, an empty query map is sent. An exception from
                // the call or from getSessionId goes to the outer catch and gives an error with no
                // code.
                val response: Response<String> = repository.productApi.getOverseasDeliveryProducts(repository.sessionId, queries?.toMap().orEmpty())

                // Only exactly 200 counts as success; any other status, including 204, is handled
                // as an error.
                val responseCode = response.raw().code

                if(responseCode != 200) {
                    // A missing error body becomes an empty string, whose decoding fails and leads
                    // to the code -2 catch.
                    val errorJson = response.errorBody()?.string() ?: ""
                    try {
                        val common = json.decodeFromString(RootData.serializer(), errorJson)

                        // Status 521 is handled before the meta code is read, and the full
                        // MaintenanceResponse is attached as data.
                        if(responseCode == 521) {
                            val body = json.decodeFromString(MaintenanceResponse.serializer(), errorJson)
                            return@run Result.Error(
                                code = 521.toString(),
                                message = common.meta?.message,
                                data = body,
                                meta = common.meta
                            )
                        }

                        val error = common.meta
                        val errorCode: Int = error?.code ?: 0
                        // For example, meta with code 4000, message "x" and a non-null detail
                        // yields "x" directly; the same meta without detail yields
                        // describeError(4000, "x").
                        var errorMessage = if(error?.detail != null) {
                            error.message ?: ErrorMessages.describeError(errorCode, error.description)
                        } else {
                            ErrorMessages.describeError(errorCode, error?.message ?: error?.description)
                        }

                        // The branches match the meta code from the body, so a 401 here is a body
                        // value and not the HTTP status.
                        when(errorCode) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                return@run Result.Error(
                                    type = ErrorCode.LOGOUT,
                                    meta = error
                                )
                            }
                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // A body that does not fit AnotherServiceMemberResponse throws
                                // into the catch below.
                                val body = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorJson)
                                return@run Result.Error(
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    data = body
                                )
                            }

                        }

                        // Any other meta code, or 0 when meta is missing, ends in this generic
                        // error.
                        return@run Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            meta = error
                        )

                    } catch(e: Exception) {
                        // Reached for error bodies that fail any of the decoders above.
                        var body = ErrorMessages.describeError(-2, null)
                        return@run Result.Error(
                            code = (-2).toString(),
                            exception = e,
                            message = body
                        )
                    }
                }

                try {
                    // A null body becomes the text "null", which fails decoding and gives a code
                    // -2 error.
                    var resStr = response.body().toString()

                    // Empty arrays and objects are decoded as null
                    if(resStr.contains("[]", false)) {
                        AppLogger.debug("[] replace")
                        // The rewrite is plain text, so {"list":[]} is decoded as {"list":null}.
                        resStr = resStr.replace("[]", "null")
                    }
                    if(resStr.contains("{}", false)) {
                        AppLogger.debug("{} replace")
                        resStr = resStr.replace("{}", "null")
                    }

                    // The body is decoded once as the RootData envelope to read meta, and again
                    // below as the result type.
                    val common = json.decodeFromString(RootData.serializer(), resStr)
                    val error = common?.meta
                    val errorCode: Int = error?.code ?: 0

                    // A 503 here comes from the meta of a 200 response, and only the data field of
                    // the maintenance body is returned.
                    if(errorCode == 503) {
                        AppLogger.warn("서버 점검")
                        val data = json.decodeFromString(MaintenanceResponse.serializer(), resStr)
                        return@run Result.Error(
                            type = ErrorCode.MAINTENANCE,
                            meta = error,
                            data = data.data
                        )
                    }


                    val data = json.decodeFromString<ProductListData>(resStr)
                    Result.Success(data)

                } catch(e: Exception) {
                    // Every exception on this path ends here, including a failed maintenance
                    // decode.
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

                    val messageError = ErrorMessages.describeError(-2, null)
                    Result.Error(
                        code = (-2).toString(),
                        exception = e,
                        message = messageError
                    )
                }
            }
        } catch (e: Exception) {
            // This error has no code, which sets it apart from the -2 decoding errors.
            val messageError = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = messageError
            )
        }

        // An exception from the collector is not caught here and reaches the caller.
        collector.emit(result)
    }

}
