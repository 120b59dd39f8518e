/*
 * Fetches a product by id, sending a section id as the search word, and emits one Result of
 * BookMarkRoute to the flow collector. emitResult makes a single productApi request and reads the
 * status: a 200 body is rewritten, decoded as RootData to check for the 503 maintenance code, then
 * decoded again as the target type. Any other status has its error body decoded and sorted first
 * by HTTP 521, then by meta.code. Every Exception raised before emit becomes an Error value.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData
import brandi.response.BookMarkRoute
import kotlin.jvm.internal.Ref

/**
 * Same response handling as CategoryProductsFlow, but called directly on productApi without
 * CachedFetcher, and yields BookMarkRoute.
 */
class ProductsSectionFlow(
    private val collector: FlowCollector<Result<BookMarkRoute>>,
    private val repository: ShopApi,
    private val productIdRef: Ref.ObjectRef<String>,
    private val sectionId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * productIdRef is read through element at call time, so the id sent is whatever the shared Ref
     * holds when this runs.
     */
    suspend fun emitResult() {
        val result = try {
            // Accepts unknown keys, coerces invalid values to defaults, and allows special floats
            // and structured map keys; it is built again on each call.
            val jsonDeserializer = Json {
                this.isLenient = true
                this.ignoreUnknownKeys = true
                this.coerceInputValues = true
                this.allowSpecialFloatingPointValues = true
                this.allowStructuredMapKeys = true
            }

            // sectionId travels as searchWord, and queryParams is passed as a read-only Map.
            val okResponse = repository.productApi.getProductWithSearchWord(
                token = repository.sessionId,
                sid = repository.userId,
                deviceOs = "android",
                product_id = productIdRef.element,
                searchWord = sectionId,
                options = queryParams.toMap()
            )

            when {
                // Only an exact 200 is success; a 204, for instance, goes to the error branch,
                // where an absent error body becomes "" and ends with code -2.
                okResponse.code() == 200 -> {
                    try {
                        var responseBodyString = okResponse.body() ?: "null"
                        // Every [] in the raw text becomes null, including ones inside string
                        // values.
                        if (responseBodyString.contains("[]")) {
                            AppLogger.debug("[] replace")
                            responseBodyString = responseBodyString.replace("[]", "null")
                        }
                        // After both passes, {"sections":[],"meta":{}} reads
                        // {"sections":null,"meta":null}.
                        if (responseBodyString.contains("{}")) {
                            AppLogger.debug("{} replace")
                            responseBodyString = responseBodyString.replace("{}", "null")
                        }
                        val rootData =
                            jsonDeserializer.decodeFromString<RootData>(responseBodyString)
                        // With no meta the code is 0, so the body is treated as success.
                        val errorCode = rootData.meta?.code ?: 0

                        // Code 503 in a 200 body is returned as MAINTENANCE with only the data
                        // field of the decoded MaintenanceResponse.
                        if (errorCode != 503) {
                            val data: BookMarkRoute =
                                jsonDeserializer.decodeFromString(responseBodyString)
                            Result.Success(data)
                        } else {
                            AppLogger.error("서버 점검")
                            val serverPending: MaintenanceResponse =
                                jsonDeserializer.decodeFromString(responseBodyString)
                            Result.Error(
                                meta = rootData.meta,
                                data = serverPending.data,
                                type = ErrorCode.MAINTENANCE
                            )
                        }
                    } catch (e: Exception) {
                        // Either decode failing on a 200 body is logged and reported as code -2.
                        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        val errorMessage: String = ErrorMessages.describeError(-2, null)

                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = errorMessage
                        )
                    }
                }

                else -> {
                    // A null error body becomes "", which cannot be decoded and ends in the -2
                    // catch.
                    val errorResponseBody: String =
                        okResponse.errorBody()?.string() ?: ""

                    try {
                        // meta may be null; the branches below use safe calls on it.
                        val meta = (jsonDeserializer.decodeFromString<RootData>(
                            errorResponseBody
                        )).meta

                        when {
                            //서버 점검
                            okResponse.code() == 521 -> {
                                // For HTTP 521 the whole MaintenanceResponse is the data, with
                                // meta.message as the message.
                                val data: MaintenanceResponse =
                                    jsonDeserializer.decodeFromString(errorResponseBody)
                                Result.Error(
                                    meta = meta,
                                    code = "521",
                                    message = meta?.message,
                                    data = data
                                )
                            }

                            else -> {
                                val errorCode = meta?.code ?: 0
                                // With detail present, message is preferred over
                                // describeError(code, description); otherwise describeError runs
                                // with message or description. Example: code 4016, detail set,
                                // message null, description "d" gives describeError(4016, "d").
                                val errorMessage =
                                    if (meta?.detail != null) meta.message ?: ErrorMessages.describeError(
                                        errorCode,
                                        meta.description
                                    ) else
                                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)

                                // Decided by the code in the body, not the HTTP status.
                                when {
                                    //auth key 만료
                                    errorCode == 401 -> {
                                        AppLogger.error("키 만료")
                                        // Only meta is attached to the LOGOUT error.
                                        Result.Error(
                                            meta = meta,
                                            type = ErrorCode.LOGOUT
                                        )
                                    }

                                    //다른 서비스 가입자
                                    errorCode == 4016 || errorCode == 4020 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        // A third decode of the error body; if it fails, the
                                        // result is code -2 from the catch below.
                                        val data: AnotherServiceMemberResponse =
                                            jsonDeserializer.decodeFromString(
                                                errorResponseBody
                                            )

                                        Result.Error(
                                            code = errorCode.toString(),
                                            message = errorMessage,
                                            data = data,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    else -> {
                                        Result.Error(
                                            meta = meta,
                                            code = errorCode.toString(),
                                            message = errorMessage
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Covers every decode failure on the error path, without logging.
                        val errorMessage: String =
                            ErrorMessages.describeError(
                                -2,
                                null
                            )

                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = errorMessage
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures outside the inner tries, such as the request itself throwing; the
            // Error gets no code.
            val errorMessage: String = ErrorMessages.describeError(0, null)

            e.printStackTrace()

            Result.Error(exception = e, message = errorMessage)
        }
        // Outside the try, so an exception from emit propagates to the caller.
        collector.emit(result)
    }

}
