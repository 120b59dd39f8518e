/*
 * Fetches the cart through shopApi and turns the HTTP reply into a single Result, emitted once by
 * a cold flow. A non-200 reply has its error body parsed as RootData. It is then mapped, by HTTP
 * 521 or by the body's meta code, to a maintenance, logout, other-service-member or generic Error.
 * A 200 body has empty arrays and objects rewritten to null. It is decoded first as RootData to
 * look for meta code 503, and otherwise as ProductPage. Parse failures become code "-2" Errors,
 * and other exceptions become an Error built from describeError(0, null), so callers receive a
 * Result instead of a thrown exception.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import brandi.response.ProductPage

/**
 * A null params becomes an empty map, and a non-null one is copied into a read-only map before the
 * call.
 */
internal fun OrderRepositoryImpl.getCart(params: HashMap<String, String>?): Flow<Result<ProductPage>> = flow {
    val result: Result<ProductPage> = try {
        // A new Json is built on each collection. Because unknown keys are ignored, the same body
        // text can be decoded as RootData, MaintenanceResponse or the payload type in turn.
        val json = Json(builderAction = GetCartJsonConfig)
        val response = shopApi.getCart(getAccessToken(), params?.toMap().orEmpty())

        if (response.raw().code != 200) {
            // Failing to read the error body is handled by the outer catch
            val jsonString = response.errorBody()?.string() ?: ""
            try {
                val rootData: RootData = json.decodeFromString(jsonString)
                val meta = rootData.meta

                // This test uses the HTTP status, while the branches below use meta.code from the
                // body. For example, HTTP 500 with meta.code 401 still maps to LOGOUT.
                if (response.raw().code == 521) {
                    Error(
                        meta = meta,
                        code = "521",
                        message = meta?.message,
                        data = json.decodeFromString<MaintenanceResponse>(jsonString)
                    )
                } else {
                    val errorCode = meta?.code ?: 0

                    // When detail is present, meta.message is preferred. Otherwise meta.message,
                    // then meta.description, is passed to describeError. A null meta gives
                    // describeError(0, null).
                    val message = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }

                    when {
                        errorCode == 401 -> {
                            AppLogger.warn("키 만료")
                            Error(meta = meta, type = ErrorCode.LOGOUT)
                        }

                        errorCode == 4016 || errorCode == 4020 -> {
                            AppLogger.warn("다른 서비스 가입자")
                            Error(
                                code = errorCode.toString(),
                                message = message,
                                data = json.decodeFromString<AnotherServiceMemberResponse>(jsonString),
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Error(
                                meta = meta,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            try {
                // A missing body becomes the text "null", which fails RootData decoding and falls
                // into the "-2" branch below.
                var content = response.body() ?: "null"

                // Every occurrence is replaced. For example, "items":[] becomes "items":null,
                // which coerceInputValues turns into the property's default when it has one.
                if (content.contains("[]")) {
                    AppLogger.debug("[] replace")
                    content = content.replace("[]", "null")
                }
                if (content.contains("{}")) {
                    AppLogger.debug("{} replace")
                    content = content.replace("{}", "null")
                }

                val rootData: RootData = json.decodeFromString(content)
                // An HTTP 200 reply can still carry meta.code 503. That case is reported as
                // MAINTENANCE with the MaintenanceResponse data, and no ProductPage is decoded.
                when (rootData.meta?.code ?: 0) {
                    503 -> {
                        AppLogger.warn("서버 점검")
                        val maintenanceResponse: MaintenanceResponse = json.decodeFromString(content)
                        Error(
                            meta = rootData.meta,
                            data = maintenanceResponse.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }

                    else -> Success(json.decodeFromString<ProductPage>(content))
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // Reached when the token lookup, the API call or reading the error body throws.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Error(exception = e, message = message)
    }
    emit(result)
}
