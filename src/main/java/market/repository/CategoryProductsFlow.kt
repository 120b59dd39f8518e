/*
 * Fetches one page of products for a category and emits it to the flow collector as a Result of
 * ProductListData. emitResult builds a lambda that picks homeApi or productApi, calls it with the
 * session id, user id, category and query parameters, and turns the HTTP response into a Success
 * or an Error. That lambda goes to CachedFetcher.fetch together with the app preferences and the
 * category ad type, and the value fetch returns is emitted once. Inside the lambda every Exception
 * is caught at one of three levels, so each path ends as a Result.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import ads.AdType
import cache.CachedFetcher
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData
import brandi.response.ProductListData

/**
 * Holds the collector to emit into, the ShopApi whose preferences, session id, user id and two API
 * clients are read, and the category id and query map for one request.
 */
class CategoryProductsFlow(
    private val collector: FlowCollector<Result<ProductListData>>,
    private val repository: ShopApi,
    private val categoryId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * Suspends through the request and then emits exactly one value, so it has to run inside the
     * flow that owns collector.
     */
    suspend fun emitResult() {
        val result =
            CachedFetcher.fetch(
                prefs = repository.sessionManager.appPreferences,
                adType = AdType.IS_CATEGORY_AD,
                fetch = {
                    try {
                        // Decoder used by every decode below: unknown keys are skipped, null or
                        // unknown enum values on non-null fields that have defaults fall back to
                        // those defaults, and NaN, Infinity and structured map keys are accepted.
                        // It is built again on every call.
                        val jsonDeserializer = Json {
                            this.isLenient = true
                            this.ignoreUnknownKeys = true
                            this.coerceInputValues = true
                            this.allowSpecialFloatingPointValues = true
                            this.allowStructuredMapKeys = true
                        }

                        val okResponse = when {
                            // Preferences are read at call time, so isCategoryAd picks homeApi
                            // or productApi per request; both get identical arguments.
                            repository.sessionManager.appPreferences.isCategoryAd() -> {
                                repository.homeApi.getCategoryProducts(
                                    authorization = repository.sessionId,
                                    sid = repository.userId,
                                    deviceOs = "android",
                                    categoryId = categoryId,
                                    options = queryParams.toMap()
                                )
                            }

                            else -> {
                                repository.productApi.getCategoryProducts(
                                    token = repository.sessionId,
                                    sid = repository.userId,
                                    deviceOs = "android",
                                    category_id = categoryId,
                                    options = queryParams.toMap()
                                )
                            }
                        }

                        when {
                            // Only an exact 200 counts as success; any other status, other 2xx
                            // codes included, goes to the error-body branch.
                            okResponse.code() == 200 -> {
                                try {
                                    // A missing body is replaced with the text null so the
                                    // decoding below still runs on a string.
                                    var responseBodyString = okResponse.body() ?: "null"
                                    // Replaces every occurrence of [] anywhere in the raw text, so
                                    // {"items":[]} is decoded as {"items":null}.
                                    if (responseBodyString.contains("[]")) {
                                        AppLogger.debug("[] replace")
                                        responseBodyString = responseBodyString.replace("[]", "null")
                                    }
                                    // Runs after the [] pass, so {"items":[],"meta":{}} ends as
                                    // {"items":null,"meta":null}.
                                    if (responseBodyString.contains("{}")) {
                                        AppLogger.debug("{} replace")
                                        responseBodyString = responseBodyString.replace("{}", "null")
                                    }
                                    // First decode reads only the envelope to check meta.code; a
                                    // body with no meta gives code 0 and takes the success path.
                                    val rootData =
                                        jsonDeserializer.decodeFromString<RootData>(responseBodyString)
                                    val errorCode = rootData.meta?.code ?: 0
                                    // A 503 inside a 200 response is the maintenance case: the
                                    // same text is decoded again as MaintenanceResponse, and only
                                    // its data field is returned in an Error of type MAINTENANCE.
                                    if (errorCode != 503) {
                                        // Second decode of the same rewritten text, this time into
                                        // the caller's type.
                                        val data: ProductListData =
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
                                    // A failure in either decode of a 200 body is logged and
                                    // returned with code -2 and the message describeError gives
                                    // for -2.
                                    AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                                    val errorMessage: String =
                                        ErrorMessages.describeError(-2, null)

                                    Result.Error(
                                        exception = e,
                                        code = (-2).toString(),
                                        message = errorMessage
                                    )
                                }
                            }

                            else -> {
                                // With no error body the empty string is decoded, which fails and
                                // ends in the catch below as code -2.
                                val errorResponseBody: String =
                                    okResponse.errorBody()?.string() ?: ""
                                try {
                                    // meta can be null when the body has none; every branch below
                                    // copes with that through safe calls.
                                    val meta = (jsonDeserializer.decodeFromString<RootData>(
                                        errorResponseBody
                                    )).meta

                                    // Status 521 is checked on the HTTP code, not on meta.code,
                                    // and the whole MaintenanceResponse becomes data with
                                    // meta.message as message.
                                    when {
                                        //서버 점검
                                        okResponse.code() == 521 -> {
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
                                            // A missing meta or code gives 0, which no branch
                                            // below matches, so it ends in the generic error.
                                            val errorCode = meta?.code ?: 0
                                            // When meta.detail is present, meta.message is used
                                            // and describeError(errorCode, description) is the
                                            // fallback; otherwise describeError always runs with
                                            // message or else description. Example: code 400,
                                            // message "x", detail null gives describeError(400,
                                            // "x").
                                            val errorMessage =
                                                if (meta?.detail != null) meta.message
                                                    ?: ErrorMessages.describeError(
                                                        errorCode,
                                                        meta.description
                                                    ) else ErrorMessages.describeError(
                                                    errorCode,
                                                    meta?.message ?: meta?.description
                                                )

                                            // Branches on the code in the body, not the HTTP
                                            // status: a 401 status whose body has no meta has
                                            // errorCode 0 and falls to the generic branch.
                                            when {
                                                //auth key 만료
                                                errorCode == 401 -> {
                                                    AppLogger.error("키 만료")
                                                    // An error whose body code is 401 becomes an Error
                                                    // of type LOGOUT that carries meta.
                                                    Result.Error(
                                                        meta = meta,
                                                        type = ErrorCode.LOGOUT
                                                    )
                                                }

                                                //다른 서비스 가입자
                                                errorCode == 4016 || errorCode == 4020 -> {
                                                    AppLogger.error("다른 서비스 가입자")
                                                    // The error body is decoded a third time; if it does
                                                    // not fit AnotherServiceMemberResponse, the catch
                                                    // below returns code -2.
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
                                                    // Every other code keeps meta, the body code as a
                                                    // string and the chosen message.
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
                                    // Reached when the error body fails any decode, the empty-body
                                    // case included; unlike the 200 branch, this path does not
                                    // log.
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
                        // Outer catch for failures outside both inner tries, such as the API call
                        // throwing; no code is passed, and the message comes from describeError(0,
                        // null).
                        val errorMessage: String = ErrorMessages.describeError(0, null)
                        e.printStackTrace()
                        Result.Error(exception = e, message = errorMessage)
                    }
                }
            )

        // Emit sits outside every try, so an exception thrown by the collector reaches the caller.
        collector.emit(result)

    }

}
