/*
 * Calls the restock-notice delete endpoint once and emits a single Result<RootData> built from the
 * HTTP response. Non-200 responses have their error body decoded as RootData. They are then sorted
 * by HTTP 521 or by the meta code into maintenance, logout, other-service-member or generic
 * errors. A 200 body has empty arrays and objects turned into null, is decoded, and becomes a
 * success unless its meta code is 503. Decode failures in either branch map to code -2.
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

suspend inline fun FlowCollector<Result<RootData>>.DeleteProductsNoticeRestockSuspend(
    repository: OrderRepositoryImpl,
    productIds: String,
)
{
    val result: Result<RootData> = try {
        val json = Json(builderAction = DeleteProductsNoticeRestockJsonConfig.config)
        val response: retrofit2.Response<String> = repository.shopApi.deleteRestockNotice(
            repository.getAccessToken(),
            productIds,
        )

        // 1) HTTP Error
        if (response.raw().code != 200) {
            val errorBody = response.errorBody()?.string().orEmpty()
            // Any exception while decoding the error body, including a body that is not RootData
            // JSON, becomes code -2.
            try {
                val root = json.decodeFromString<RootData>(errorBody)
                // HTTP 521 is checked only after RootData decodes, and the same body is decoded
                // again as MaintenanceResponse for the data field.
                if (response.raw().code == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(errorBody)
                    Result.Error(
                        meta = root.meta,
                        code = "521",
                        message = root.meta?.message,
                        data = maintenance
                    )
                } else {
                    val err = root.meta
                    // The status comes from the body's meta code, not the HTTP code; a missing
                    // meta or code gives 0, which reaches the else branch.
                    val status = err?.code ?: 0
                    val displayMsg =
                        if (err?.detail != null)
                        {
                            err.message ?: ErrorMessages.describeError(status, err.description)
                        }
                        else
                        {
                            val potentialMsg = err?.message ?: err?.description
                            ErrorMessages.describeError(status, potentialMsg)
                        }

                    when (status) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(meta = root.meta, type = ErrorCode.LOGOUT)
                        }

                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val another = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                            Result.Error(
                                code = status.toString(),
                                message = displayMsg,
                                data = another,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Result.Error(code = status.toString(), message = displayMsg, meta = root.meta)
                        }
                    }
                }
            } catch (e: Exception) {
                Result.Error(e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
            }
        } else {
            // 2) 200 OK
            try {
                var body = response.body() ?: "null"

                // Every occurrence of the text is replaced, e.g. {"items":[],"meta":{}} becomes
                // {"items":null,"meta":null}.
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }

                val outer = json.decodeFromString<RootData>(body)
                // A meta code of 503 means maintenance even on HTTP 200; a missing code counts as
                // 0 and leads to success.
                when (outer.meta?.code ?: 0) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val maint = json.decodeFromString<MaintenanceResponse>(body)
                        Result.Error(meta = outer.meta, type = ErrorCode.MAINTENANCE, data = maint.data)
                    }

                    else -> {
                        val data = json.decodeFromString<RootData>(body)
                        Result.Success(data)
                    }
                }
            } catch (e: Exception) {
                AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                Result.Error(e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
            }
        }
    }
    catch (e: Exception)
    {
        // Exceptions outside the inner catches, such as from the request call itself, end here
        // with message text for code 0.
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    // Exactly one Result is emitted per call, whatever branch built it.
    emit(result)
}
