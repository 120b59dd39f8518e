/*
 * Fetches one page of a brand's products for the coupon shop and emits it as a single Result,
 * turning HTTP failures, error codes in the body, maintenance notices and decoding failures into
 * Result.Error values. collect hands off to fetch, which calls the review API and branches on the
 * HTTP status. Non-200 responses are parsed from the error body. 200 responses are parsed from the
 * body after its empty-array and empty-object text is rewritten. No exception reaches the
 * collector, because every path ends in a returned Result.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CouponShopBrandsProductsDto
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * brandId, offset and order are fixed when the object is built and are sent unchanged on each
 * fetch; offset goes out as decimal text, so 60 becomes "60".
 */
internal class CouponShopBrandsProductsFetcher(
    private val repository: PayBackRepositoryImpl,
    private val brandId: String,
    private val offset: Int,
    private val order: String,
) {
    /**
     * Emits exactly one value per call.
     */
    suspend fun collect(collector: FlowCollector<Result<CouponShopBrandsProductsDto>>) {
        collector.emit(fetch())
    }

    private suspend fun fetch(): Result<CouponShopBrandsProductsDto> {
        // Built on each call; ignoreUnknownKeys lets payloads with extra fields decode, and
        // coerceInputValues lets nulls fall back to a property's default where one exists.
        val json = Json { ignoreUnknownKeys = true;prettyPrint = true;isLenient = true;encodeDefaults = true;coerceInputValues = true }
        try {
            // The page size is fixed at 30 and is-first is always sent as true, so callers page
            // only through offset and order.
            val response = repository.reviewApi.getBrandProducts(
                authorization = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
                brandId,
                hashMapOf(
                    "offset" to offset.toString(),
                    "limit" to 30.toString(),
                    "is-first" to "true",
                    "order" to order
                )
            )
            val code = response.raw().code
            if (code != HttpURLConnection.HTTP_OK) {
                val error = response.errorBody()?.string().orEmpty()
                try {
                    // The error body must parse as RootData before any branch runs; if it is empty
                    // or not JSON, the catch below returns code -2.
                    val errorJson = json.decodeFromString<RootData>(error)
                    // 521 is read from the HTTP status, whereas 401, 4016 and 4020 below are read
                    // from meta.code inside the body.
                    if (code == 521) {
                        return Result.Error(
                            meta = errorJson.meta,
                            code = "521",
                            message = errorJson.meta?.message,
                            data = json.decodeFromString<MaintenanceResponse>(error)
                        )
                    } else {
                        // A missing meta or code gives 0, which falls through to the generic error
                        // branch.
                        val errorCode = errorJson.meta?.code ?: 0
                        // When meta.detail is present, meta.message wins and describeError with
                        // meta.description is the fallback. When detail is absent, describeError
                        // receives meta.message, or else meta.description.
                        val errorMessage = errorJson.meta?.detail?.let {
                            errorJson.meta?.message ?: ErrorMessages.describeError(errorCode, errorJson.meta?.description)
                        } ?: run {
                            ErrorMessages.describeError(errorCode, errorJson.meta?.message ?: errorJson.meta?.description)
                        }

                        if (errorCode == 401) {
                            AppLogger.warn("키 만료")
                            return Result.Error(meta = errorJson.meta, type = ErrorCode.LOGOUT)
                        } else if (errorCode == 4016 || errorCode == 4020) {
                            AppLogger.warn("다른 서비스 가입자")
                            return Result.Error(
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                code = errorCode.toString(),
                                message = errorMessage,
                                data = json.decodeFromString<AnotherServiceMemberResponse>(error)
                            )
                        } else {
                            return Result.Error(
                                meta = errorJson.meta,
                                code = errorCode.toString(),
                                message = errorMessage
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Also covers a failure to decode the error body as MaintenanceResponse or
                    // AnotherServiceMemberResponse.
                    return Result.Error(e, code = "-2", message = ErrorMessages.describeError(-2, null))
                }
            }

            try {
                // A missing body becomes the text null and goes through the same decoding and
                // catch as any other body.
                var body = response.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Replaces every occurrence of the two characters anywhere in the text, not
                    // only where they form a whole value.
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }
                // RootData is decoded first only to read meta.code; the return inside let exits
                // fetch directly.
                return json.decodeFromString<RootData>(body).let { rootData ->
                    val code = rootData.meta?.code ?: 0
                    // A 200 response can still carry 503 in meta.code, which is reported as
                    // MAINTENANCE together with the decoded maintenance data.
                    if (code == 503) {
                        AppLogger.warn("서버 점검")
                        return Result.Error(
                            meta = rootData.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = json.decodeFromString<MaintenanceResponse>(body).data
                        )
                    } else {
                        Result.Success(json.decodeFromString<CouponShopBrandsProductsDto>(body))
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                return Result.Error(e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        } catch (e: Exception) {
            // Reached when the API call itself throws; the result gets describeError(0, null) and
            // no code.
            e.printStackTrace()
            return Result.Error(e, message = ErrorMessages.describeError(0, null))
        }
    }
}
