/*
 * Fetches cancel information for one order detail and emits it into a flow as a single Result. The
 * flow extension gets an access token from the repository, calls the shop API with a copy of the
 * query map, and passes the raw string response to parseCancelResponse. That parser checks the
 * meta code of HTTP 200 bodies and sends every other status through parseErrorBody. Failures
 * become Result.Error values instead of being thrown, so collectors get one emitted value per call
 * whether the request succeeds or fails.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.OrderRequestCancelData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import retrofit2.Response

internal suspend fun FlowCollector<Result<OrderRequestCancelData>>.getOrdersDetailByOrderDetailIdCancel(
    repository: OrderRepositoryImpl,
    orderDetailId: String,
    orderId: String,
    orderDetailCancelRequestJsonMap: HashMap<String, String>,
) {
    // A new instance is built on every call and is only used for decoding. ignoreUnknownKeys skips
    // extra server fields, isLenient accepts loosely formatted JSON, and coerceInputValues
    // replaces nulls or unknown enum values with a property's default when it has one.
    val safeJson = Json {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    val result = try {
        // An exception from the token lookup or from the request itself reaches the outer catch,
        // which reports it with the generic code-0 message.
        val fullCancelRequestData = repository.getAccessToken()
        // Copies the caller's HashMap into a read-only Map that shadows the parameter. The query is
        // therefore this copy, not the caller's map.
        val orderDetailCancelRequestJsonMap =
            orderDetailCancelRequestJsonMap.toMap()
        val apiResponse = repository.shopApi.getOrderCancelInfo(
            authorization = fullCancelRequestData,
            gAuthKey = orderId,
            orderId = orderDetailId,
            queryMap = orderDetailCancelRequestJsonMap,
        )

        // The parser catches its own decode errors and returns them as code -2 results, so they do
        // not reach the outer catch.
        apiResponse.parseCancelResponse(safeJson)
    } catch (e: Exception) {
        val data = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = data)
    }

    emit(result)
}

/**
 * 취소 API 응답 파싱 (공통 에러 처리 + 성공 데이터 OrderRequestCancelData 반환)
 */
private fun Response<String>.parseCancelResponse(safeJson: Json): Result<OrderRequestCancelData> {
    // Only exactly 200 counts as success. Any other status, including other 2xx codes, goes down
    // the error-body path.
    if (this.code() == 200) {
        return try {
            // A missing body becomes the text "null", so decoding works on a string rather than on
            // a Kotlin null.
            var responseBody = this.body() ?: "null"
            // Every occurrence is replaced, including text inside string values. For example,
            // {"items":[]} becomes {"items":null}, so the target fields must be nullable or have
            // defaults.
            if (responseBody.contains("[]")) {
                AppLogger.debug("[] replace")
                responseBody = responseBody.replace("[]", "null")
            }
            if (responseBody.contains("{}")) {
                AppLogger.debug("{} replace")
                responseBody = responseBody.replace("{}", "null")
            }

            val rootData = safeJson.decodeFromString(RootData.serializer(), responseBody)

            // A missing meta or code reads as 0 and is treated as success. Only meta code 503
            // inside a 200 reply is handled as maintenance.
            val code = rootData.meta?.code ?: 0
            if (code == 503) {
                AppLogger.error("서버 점검")
                val maintResponse = safeJson.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                Result.Error(
                    meta = rootData.meta,
                    type = ErrorCode.MAINTENANCE,
                    data = maintResponse.data,
                )
            } else {
                // The same body is decoded a second time, now as the result type.
                Result.Success(safeJson.decodeFromString(OrderRequestCancelData.serializer(), responseBody))
            }
        } catch (e: Exception) {
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    } else {
        // This read sits outside the inner try, so an IO failure here goes to the outer catch. A
        // reply with no error body gives empty text, and decoding that text fails into the -2
        // result.
        val errorText = this.errorBody()?.string() ?: ""
        return try {
            parseErrorBody(safeJson, this.code(), errorText)
        } catch (e: Exception) {
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }
}

/**
 * 에러 응답 본문 파싱
 */
private fun parseErrorBody(safeJson: Json, statusCode: Int, errorText: String): Result<OrderRequestCancelData> {
    // This function is private to the file, so the function with the same name in the likes file
    // does not clash with it.
    val rootData = safeJson.decodeFromString(RootData.serializer(), errorText)

    // HTTP status 521 is checked before the meta code, and the whole maintenance response is
    // returned as data.
    if (statusCode == 521) {
        val maint = safeJson.decodeFromString(MaintenanceResponse.serializer(), errorText)
        return Result.Error(meta = rootData.meta, code = "521", message = rootData.meta?.message, data = maint)
    }

    val code = rootData.meta?.code ?: 0
    // detail != null이면 서버 제공 메시지 우선, null이면 로컬 매핑
    val errMsg = if (rootData.meta?.detail != null) {
        // Using meta without a null check is allowed because a non-null detail means meta is
        // non-null. A null server message still falls back to the local mapping with the server's
        // description.
        rootData.meta.message ?: ErrorMessages.describeError(code, rootData.meta.description)
    } else {
        // For example, meta {code: 4020, message: null, description: "x"} gives
        // describeError(4020, "x").
        ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
    }

    // The branch tests the meta code, not the HTTP status. A 401 status whose body carries a
    // different code falls to else.
    return when (code) {
        401 -> {
            AppLogger.error("키 만료")
            // No message is attached, so callers rely on ErrorCode.LOGOUT.
            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
        }
        4016, 4020 -> {
            // 다른 서비스 가입자
            AppLogger.error("다른 서비스 가입자")
            // The error text is decoded again. If that decode fails, the caller's -2 handler
            // catches it.
            val anotherServiceResponse = safeJson.decodeFromString(AnotherServiceMemberResponse.serializer(), errorText)
            Result.Error(code = code.toString(), message = errMsg, data = anotherServiceResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
        }
        else -> {
            Result.Error(meta = rootData.meta, code = code.toString(), message = errMsg)
        }
    }
}
