/*
 * Fetches one coupon shop product's detail and turns the HTTP response into a single Result
 * emitted on a flow. CouponShopProductDetailBlock is the flow body: it casts the collector and
 * calls getCouponShopBrandsProductDetail. That function reads the session token, calls
 * reviewApi.getCouponshopProduct, and hands a 200 response to successResult and any other status
 * to errorResult. Both helpers decode the raw string with the same Json instance, first as
 * RootData to read meta and then as the specific payload type. Both turn a decode failure into an
 * error with code -2.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import retrofit2.Response
import logging.AppLogger
import brandi.response.CouponShopProductsDetailData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Emits exactly one Result per call: the decoded outcome, or an error with no code when the
 * request itself throws. Only exceptions raised before emit are caught here.
 */
private suspend fun FlowCollector<Result<*>>.getCouponShopBrandsProductDetail(
    repository: PayBackRepositoryImpl,
    goodsNo: String
) {

    var result: Result<*>
    try {

        // ignoreUnknownKeys lets one body decode both as RootData and as the payload type.
        // coerceInputValues replaces nulls for non-nullable fields that have defaults with those
        // defaults.
        val parser = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            prettyPrint = true
        }

        // The token is fetched before the request, so if this throws, the catch below yields the
        // error with no code.
        val sessionToken = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)

        val response = repository.reviewApi.getCouponshopProduct(
            authorization = sessionToken,
            productNo = goodsNo
        )

        // Only status 200 counts as success; any other status, 201 and 204 included, goes to
        // errorResult along with the HTTP status.
        result = when (response.code()) {

            200 -> successResult(response, parser)

            else -> errorResult(response, parser, response.code())

        }

    } catch (throwable: Exception) {

        throwable.printStackTrace()

        result = Result.Error(
            exception = throwable,
            message = ErrorMessages.describeError(0, null)
        )

    }

    emit(result)
}

private fun errorResult(
    response: Response<String>,
    parser: Json,
    statusCode: Int
): Result<*> {

    // A missing error body becomes the empty string, which fails to decode as RootData and so ends
    // in the -2 result.
    val errorBody = response.errorBody()?.string() ?: ""

    return try {

        val errorResponse: RootData = parser.decodeFromString(errorBody)

        // The HTTP status, not meta.code, selects maintenance here, and the whole
        // MaintenanceResponse is attached as data, while successResult attaches only its data
        // field.
        if (statusCode == 521) {

            val maintenanceBodyError = parser.decodeFromString<MaintenanceResponse>(errorBody)

            return Result.Error(
                meta = errorResponse.meta,
                code = "521",
                message = errorResponse.meta?.message,
                data = maintenanceBodyError
            )

        }

        val errorDetail = errorResponse.meta

        val errorCode = errorDetail?.code ?: 0

        // Worked cases: meta with exception set and message "A" gives "A"; meta with code 400,
        // message "B" and no exception gives describeError(400, "B"); no meta at all gives
        // describeError(0, null).
        val errorMessage = errorDetail?.let { detail ->

            when {
                detail.exception != null -> detail.message ?: ErrorMessages.describeError(
                    errorCode,
                    detail.description
                )

                else -> ErrorMessages.describeError(errorCode, detail.message ?: detail.description)
            }

        } ?: ErrorMessages.describeError(errorCode, null)

        // These branches use meta.code from the body, not the HTTP status, so a 400 response whose
        // meta.code is 401 still yields the logout result.
        when (errorCode) {

            401 -> {
                AppLogger.w("키 만료")

                // The logout result carries only meta and type; no code or message is set.
                return Result.Error(
                    meta = errorResponse.meta,
                    type = ErrorCode.LOGOUT
                )

            }

            4016,
            4020 -> {
                AppLogger.w("다른 서비스 가입자")

                // The same body is decoded again. If it does not match AnotherServiceMemberResponse,
                // the -2 result is returned.
                val otherServiceMemberError: AnotherServiceMemberResponse =
                    parser.decodeFromString(errorBody)

                return Result.Error(
                    code = errorCode.toString(),
                    message = errorMessage,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    data = otherServiceMemberError
                )

            }

            else -> {
                // Any other code lands here; when meta is missing, the code string is "0" and meta
                // is null.
                return Result.Error(
                    meta = errorDetail,
                    code = errorCode.toString(),
                    message = errorMessage
                )

            }
        }

    } catch (throwable: Exception) {

        return Result.Error(
            exception = throwable,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )

    }

}

private fun successResult(
    response: Response<String>,
    parser: Json
): Result<*> {

    return try {
        // [] => null 변환
        var bodyString = response.body() as String? ?: "null"
        // Replacement works on the raw text; for example {"items":[],"meta":{}} becomes
        // {"items":null,"meta":{}} here and {"items":null,"meta":null} after the next step.
        if (bodyString.contains("[]")) {
            AppLogger.d("[] replace")
            bodyString = bodyString.replace("[]", "null")
        }
        // {} => null 변환
        if (bodyString.contains("{}")) {
            AppLogger.d("{} replace")
            bodyString = bodyString.replace("{}", "null")
        }

        // A 200 body is first read as RootData, because maintenance is signalled inside it
        // with code 503.
        val errorResponse = parser.decodeFromString<RootData>(bodyString)

        // A missing meta or meta code counts as 0 and falls through to the payload decode.
        val code = errorResponse?.meta?.code ?: 0

        when (code) {
            503 -> {
                AppLogger.w("서버 점검")

                val maintenanceBodyError = parser.decodeFromString<MaintenanceResponse>(bodyString)
                return Result.Error(
                    meta = errorResponse?.meta,
                    type = ErrorCode.MAINTENANCE,
                    data = maintenanceBodyError.data,
                )
            }

            else -> {
                // Any meta code other than 503, error codes included, is treated as success and
                // decoded as the payload.
                val data = parser.decodeFromString<CouponShopProductsDetailData>(bodyString)
                Result.Success(data)
            }
        }

    } catch (throwable: Exception) {

        // A decode failure in either step is logged here and reported as code -2 with the matching
        // stock message.
        AppLogger.e(
            throwable,
            "safeApiCallFlowSerialize JSON Error : ${throwable.message}",
            throwable
        )

        Result.Error(
            exception = throwable,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )

    }

}

/**
 * The flow block PayBackRepositoryImpl.requestByString builds (as FlowKt.flow(new X(this, goodsNo,
 * null))): it emits the coupon shop product's detail for goodsNo. The trailing completion argument
 * of the Java call is not used.
 */
@Suppress("UNCHECKED_CAST")
internal class CouponShopProductDetailBlock(
    private val repository: PayBackRepositoryImpl,
    private val goodsNo: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    /**
     * The collector's element type is erased at runtime, so this cast is not checked, and the
     * collector must accept Result values.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Result<*>>).getCouponShopBrandsProductDetail(repository, goodsNo)
    }
}
