/*
 * Calls the product-ad endpoint once per invoke, turns the HTTP response into one Result and emits
 * it to the given collector. A 200 body has its empty arrays and objects rewritten to null, is
 * checked for a 503 meta code and is otherwise decoded as ProductListData. Any other status is
 * read from the error body, whose meta code picks a logout, another-service-member or generic
 * error, while HTTP 521 picks maintenance. Decode failures on either branch become code -2 errors.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Fetches the ad for productId and emits exactly one Result. Every failure path becomes Result.Error
 * instead of throwing, except a failure inside emit itself.
 */
internal class GetProductsAdContinuation(
    private val productId: String,
    private val repository: ShopApi
) {

    /**
     * Only the decoding options of this Json matter, since nothing is encoded: ignoreUnknownKeys
     * skips fields the DTOs do not declare, and coerceInputValues turns a null or unknown value
     * into a property's default.
     */
    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val json = Json {
            encodeDefaults = true
            prettyPrint = true
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
        val result = try {
            var bodyContent: String? = null

            val response = repository.homeApi.getProductAd(repository.sessionId, productId)

            when (response.code()) {
                200 -> {
                    try {
                        // A missing body becomes the text null, which the non-null RootData
                        // serializer cannot decode, so that case ends in the -2 error below.
                        bodyContent = response.body() ?: "null"

                        // Empty arrays and objects are decoded as null
                        if (bodyContent.contains("[]", false)) {
                            AppLogger.debug("[] replace")
                            // String.replace works on the raw text, so every occurrence changes:
                            // {"tags":[],"note":"[]"} becomes {"tags":null,"note":"null"}.
                            bodyContent = bodyContent.replace("[]", "null")
                        }
                        if (bodyContent.contains("{}", false)) {
                            AppLogger.debug("{} replace")
                            // Runs after the array pass, so [{}], which holds no "[]", becomes
                            // [null] here; a whole body of {} becomes null and fails to decode.
                            bodyContent = bodyContent.replace("{}", "null")
                        }

                        val root = json.decodeFromString(RootData.serializer(), bodyContent)

                        // A missing meta or code counts as 0, so a 200 is a success unless
                        // meta.code is 503.
                        when (root.meta?.code ?: 0) {
                            503 -> {
                                AppLogger.error("서버 점검")
                                // The same text is decoded a second time, and only its data goes
                                // into the Error, together with the meta.
                                val fromJsonString = json.decodeFromString(MaintenanceResponse.serializer(), bodyContent)
                                Result.Error(
                                    meta = root.meta,
                                    data = fromJsonString.data,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }

                            else -> {
                                Result.Success(json.decodeFromString<ProductListData>(bodyContent))
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.exception(e,"safeApiCallFlowSerialize JSON Error : " + e.message,e);
                        Result.Error(
                            exception = e,
                            code = "-2",
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }

                }

                else -> {
                    // An absent error body becomes an empty string, which fails to decode and
                    // lands in the -2 catch.
                    val errorContent = response.errorBody()?.string() ?: ""
                    try {
                        val root = json.decodeFromString(RootData.serializer(), errorContent)
                        // 521 is tested on the HTTP status, not on meta.code, and the whole
                        // MaintenanceResponse, not just its data, goes into the Error.
                        if (response.code() == 521) {
                            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorContent)
                            val meta = root.meta
                            Result.Error(
                                meta = meta,
                                code = "521",
                                message = meta?.message,
                                data = maintenance
                            )
                        } else {
                            val errorCode = root.meta?.code ?: 0
                            val meta = root.meta
                            // With meta.detail present, the server message is used as is; without
                            // it, describeError always builds the text. For example, code 400 with
                            // message "X" gives "X" when detail is set, or describeError(400, "X")
                            // when it is not.
                            val message = if (meta?.detail != null) {
                                meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                            } else {
                                ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                            }
                            when {
                                // This Error carries meta only, so the message computed above goes
                                // unused.
                                errorCode == 401 -> {
                                    AppLogger.error("키 만료")
                                    Result.Error(
                                        meta = root.meta,
                                        type = ErrorCode.LOGOUT
                                    )
                                }

                                errorCode == 4016 || errorCode == 4020 -> {
                                    AppLogger.error("다른 서비스 가입자")
                                    val anotherService = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorContent)
                                    Result.Error(
                                        code = errorCode.toString(),
                                        message = message,
                                        data = anotherService,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                }

                                else -> {
                                    Result.Error(
                                        meta = root.meta,
                                        code = errorCode.toString(),
                                        message = message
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
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch because CancellationException is itself an
            // Exception; the general catch would otherwise turn coroutine cancellation into an
            // Error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when the request itself throws; this Error has no code and uses the message
            // for 0.
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        collector.emit(result)
    }
}
