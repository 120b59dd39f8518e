/*
 * Loads the special-price product list with one call to productApi.getSpecialPriceProducts and
 * emits exactly one Result per invoke. Each failure stage, from building Json to sending the
 * request, emits its own code-0 error and returns, so nothing is emitted twice. The response is
 * sorted the same way as the home request: a 200 body becomes maintenance or success, and other
 * statuses map by HTTP 521 or by meta.code. No cache sits in front of this request, and no user id
 * is sent.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import logging.AppLogger
import app.model.RootData
import brandi.response.ProductListData
import java.util.HashMap

/**
 * params may be null; it is then sent as an empty map through orEmpty.
 */
internal class SpecialPriceCoroutine(
    private val main: ShopApi,
    private val params: HashMap<String, String>?
) {
    /**
     * As an operator, an instance can be called directly with a collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<ProductListData>>) {
        val json = try {
            Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                explicitNulls = true
                prettyPrint = true
            }
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            collector.emit(Result.Error(exception = e, message = errorMessage))
            return
        }

        // An exception from the request is emitted as a code-0 error. The return keeps the later
        // emit from also running.
        val response = try {
            main.productApi.getSpecialPriceProducts(
                main.sessionId,
                params?.toMap().orEmpty()
            )
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            collector.emit(
                Result.Error(
                    exception = e,
                    message = errorMessage
                )
            )
            return
        }

        // Each branch yields a Result as an expression instead of returning, so the single emit at
        // the end sends it.
        val flowResult: Result<ProductListData> = try {
            val code = response.raw().code
            if (code == 200) {
                try {
                    // A null body becomes the literal text "null" before the rewrites.
                    var errorBody = response.body() ?: "null"

                    // Empty JSON arrays and objects are treated as null before decoding
                    if (errorBody.contains("[]")) {
                        AppLogger.debug("[] replace")
                        errorBody = errorBody.replace("[]", "null")
                    }

                    if (errorBody.contains("{}")) {
                        AppLogger.debug("{} replace")
                        errorBody = errorBody.replace("{}", "null")
                    }

                    // A 200 reply whose meta.code is 503 is reported as MAINTENANCE with only the
                    // decoded data part.
                    var serverError: RootData? = json.decodeFromString<RootData>(errorBody)
                    if (serverError?.meta?.code == 503) {
                        AppLogger.error("서버 점검")
                        val maintenanceError = json.decodeFromString<MaintenanceResponse>(errorBody)
                        Result.Error(
                            meta = serverError?.meta,
                            data = maintenanceError.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    } else {
                        val responseData = json.decodeFromString(json.serializersModule.serializer<ProductListData>(), errorBody)

                        Result.Success(data = responseData)
                    }
                } catch (e: Exception) {
                    // Decode failures on the 200 path become code "-2".
                    AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            } else {
                // A missing error body becomes "", which fails decoding and falls to the "-2"
                // catch.
                val errorResponse = response.errorBody()?.string() ?: ""

                try {
                    val serverError = json.decodeFromString<RootData>(errorResponse)

                    // The HTTP status, not meta.code, selects this branch; code.toString() here is
                    // "521".
                    if (code == 521) {
                        val maintenanceError = json.decodeFromString<MaintenanceResponse>(errorResponse)
                        Result.Error(
                            meta = serverError.meta,
                            code = code.toString(),
                            message = serverError.meta?.message,
                            data = maintenanceError
                        )
                    } else {
                        // metaCode is 0 when meta or its code is absent.
                        val metaCode = serverError.meta?.code ?: 0
                        // With meta.detail set, the server message is used directly. Otherwise
                        // describeError receives the message, or the description when the message
                        // is null.
                        val message = if (serverError.meta?.detail != null) {
                            serverError.meta?.message ?: ErrorMessages.describeError(
                                metaCode,
                                serverError.meta?.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                metaCode,
                                serverError.meta?.message ?: serverError.meta?.description
                            )
                        }
                        when (metaCode) {
                            401 -> {
                                //토큰 만료
                                AppLogger.error("키 만료")
                                // The logout result carries meta only; the computed message is not
                                // used.
                                Result.Error(
                                    meta = serverError.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }

                            4016,
                            4020 -> {
                                //타 서비스 가입자
                                AppLogger.error("다른 서비스 가입자")

                                // This local shadows the RootData serverError within the branch.
                                // meta is not passed in this result.
                                val serverError =
                                    json.decodeFromString<AnotherServiceMemberResponse>(
                                        errorResponse
                                    )
                                Result.Error(
                                    code = metaCode.toString(),
                                    message = message,
                                    data = serverError,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                Result.Error(
                                    meta = serverError.meta,
                                    code = metaCode.toString(),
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
            // This catches anything else thrown while reading the response, such as from raw() or
            // errorBody(). It yields describeError(0, null) with no code.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }
        collector.emit(flowResult)

    }
}
