package market.repository

import app.errors.ErrorMessages
import app.http.HttpResponse
import logging.AppLogger
import app.model.ApiResult
import app.model.ApiResultError
import app.model.ApiResultSuccess
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import brandi.response.CouponShopProductsDetailData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Emits exactly one ApiResult per call: the decoded outcome, or an error with no code when the
 * request itself throws. Only exceptions raised before emit are caught here.
 */
private suspend fun FlowCollector<ApiResult>.getCouponShopBrandsProductDetail(
    repository: PayBackRepositoryImpl,
    goodsNo: String
) {

    val result: ApiResult
    try {

        // ignoreUnknownKeys lets one body decode both as ErrorResponse and as the payload type.
        // coerceInputValues replaces nulls for non-nullable fields that have defaults with those
        // defaults.
        val parser = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            prettyPrint = true
        }

        val sessionToken = repository.getSessionTokenOrEmpty()

        val response = repository.reviewApi.getCouponshopProduct(
            accessToken = sessionToken,
            goodsNo = goodsNo
        )

        // Only HTTP 200 counts as success. Any other status, including other 2xx codes, goes
        // through errorResult.
        result = when (response.statusCode) {

            200 -> successResult(response, parser)

            else -> errorResult(response, parser, response.statusCode)

        }

    } catch (throwable: Exception) {

        throwable.printStackTrace()

        result = ApiResultError(
            exception = throwable,
            message = ErrorMessages.describeError(0, null)
        )

    }

    emit(result)
}

private fun errorResult(
    response: HttpResponse,
    parser: Json,
    statusCode: Int
): ApiResult {

    // A missing error body becomes "", which fails decoding and yields the -2 result.
    val errorBody = response.errorBody?.string() ?: ""

    return try {

        val errorResponse: ErrorResponse = parser.decodeFromString(errorBody)

        // 521 is the HTTP status, and it is checked before the body's own error code.
        if (statusCode == 521) {

            val maintenanceBodyError = parser.decodeFromString<MaintenanceErrorBody>(errorBody)

            return ApiResultError(
                meta = errorResponse.error,
                code = "521",
                message = errorResponse.error?.message,
                data = maintenanceBodyError
            )

        }

        val errorDetail = errorResponse.error

        val errorCode = errorDetail?.code ?: 0

        // With a key, the server message wins and description is the fallback. Without a key,
        // describeError gets message or, failing that, description.
        val errorMessage = errorDetail?.let { detail ->

            when {
                detail.key != null -> detail.message ?: ErrorMessages.describeError(
                    errorCode,
                    detail.description
                )

                else -> ErrorMessages.describeError(errorCode, detail.message ?: detail.description)
            }

        } ?: ErrorMessages.describeError(errorCode, null)

        // These codes come from the body's error.code, not from the HTTP status.
        when (errorCode) {

            401 -> {
                AppLogger.w("키 만료")

                return ApiResultError(
                    meta = errorResponse.error,
                    type = ErrorType.LOGOUT
                )

            }

            4016,
            4020 -> {
                AppLogger.w("다른 서비스 가입자")

                // The same body is decoded again. If it does not match AnotherServiceErrorBody,
                // the -2 result is returned.
                val otherServiceMemberError: AnotherServiceErrorBody =
                    parser.decodeFromString(errorBody)

                return ApiResultError(
                    code = errorCode.toString(),
                    message = errorMessage,
                    type = ErrorType.ANOTHER_SERVICE_MEMBER,
                    data = otherServiceMemberError
                )

            }

            else -> {
                return ApiResultError(
                    meta = errorDetail,
                    code = errorCode.toString(),
                    message = errorMessage
                )

            }
        }

    } catch (throwable: Exception) {

        return ApiResultError(
            exception = throwable,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )

    }

}

private fun successResult(
    response: HttpResponse,
    parser: Json
): ApiResult {

    return try {
        // [] => null 변환
        var bodyString = response.body as String? ?: "null"
        if (bodyString.contains("[]")) {
            AppLogger.d("[] replace")
            bodyString = bodyString.replace("[]", "null")
        }
        // {} => null 변환
        if (bodyString.contains("{}")) {
            AppLogger.d("{} replace")
            bodyString = bodyString.replace("{}", "null")
        }

        // A 200 body is first read as ErrorResponse, because maintenance is signalled inside it
        // with code 503.
        val errorResponse = parser.decodeFromString<ErrorResponse>(bodyString)

        val code = errorResponse?.error?.code ?: 0

        when (code) {
            503 -> {
                AppLogger.w("서버 점검")

                val maintenanceBodyError = parser.decodeFromString<MaintenanceErrorBody>(bodyString)
                return ApiResultError(
                    meta = errorResponse?.error,
                    type = ErrorType.MAINTENANCE,
                    data = maintenanceBodyError.data,
                )
            }

            else -> {
                val data = parser.decodeFromString<CouponShopProductsDetailData>(bodyString)
                ApiResultSuccess(data)
            }
        }

    } catch (throwable: Exception) {

        AppLogger.e(
            throwable,
            "safeApiCallFlowSerialize JSON Error : ${throwable.message}",
            throwable
        )

        ApiResultError(
            exception = throwable,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )

    }

}
