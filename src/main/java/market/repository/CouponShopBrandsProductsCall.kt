/*
 * Fetches one page of a brand's coupon-shop products through repository.reviewApi and emits one
 * Result into the collector. On HTTP 200 every "[]" and "{}" in the body is rewritten to null; the
 * text is then read as RootData to check the meta code, and decoded either as a maintenance error
 * or as CouponShopProductsData. On any other status the error body is decoded, and the HTTP
 * status, meta code and meta text fields pick a maintenance, logout, other-service-member or plain
 * Error. Exceptions become Error values instead of being thrown, with code -2 for decoding
 * failures.
 */
package market.repository

import app.errors.ErrorMessages.describeError
import app.model.ErrorCode
import app.model.Result
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CouponShopProductsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger

suspend inline fun FlowCollector<Result<*>>.getCouponShopBrandsProducts(
    repository: PayBackRepositoryImpl,
    brandId: String,
    offset: Int,
    order: String
) {
    // The result label lets any branch below return its Error early, and whatever the block
    // yields, Success or Error, goes to a single emit call.
    this.emit(run result@{
        try {
            // One configuration serves several target types for the same text, so
            // ignoreUnknownKeys lets RootData, MaintenanceResponse and the product data each read
            // only the fields they declare; prettyPrint affects only encoding and does nothing
            // here.
            val serializer: Json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                allowStructuredMapKeys = true
                prettyPrint = true
                useArrayPolymorphism = true
            }

            // All query values go out as strings: the caller's offset, a fixed limit of 30,
            // is-first as "false" and the caller's order.
            val response = repository.reviewApi.getBrandProducts(
                authorization = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
                brandId = brandId,
                options = hashMapOf(
                    "offset" to offset.toString(),
                    "limit" to 30.toString(),
                    "is-first" to "false",
                    "order" to order
                )
            )

            // main branch
            if (response.raw().code == 200) {
                try {
                    // A missing body becomes the text null and still goes through the decode steps
                    // below.
                    var body = run { response.body() ?: "null" }
                    // Escape '[]' to "null"
                    try {
                        if (body.contains("[]")) {
                            AppLogger.d("[] replace")
                            // The plain replace changes every match in the text, e.g. "items":[]
                            // becomes "items":null, so empty lists and objects reach the decoders
                            // as null.
                            body = body.replace("[]", "null")
                        }
                        if (body.contains("{}")) {
                            AppLogger.d("{} replace")
                            body = body.replace("{}", "null")
                        }

                        val rootData = serializer.decodeFromString<RootData>(body)
                        // With no meta the code falls back to 0, which is not 503 and so leads to
                        // the product decode.
                        val code = rootData?.meta?.code ?: 0

                        // Maintenance
                        if (code == 503) {
                            AppLogger.w("서버 점검")
                            // This 503 is the meta code inside a 200 response, and only the data
                            // part of the maintenance response is attached, unlike the 521 branch,
                            // which attaches the whole response.
                            val response = serializer.decodeFromString<MaintenanceResponse>(body)
                            return@result Error(
                                meta = rootData?.meta,
                                type = ErrorCode.MAINTENANCE,
                                data = response.data
                            )
                        }

                        // The same rewritten text is decoded once more, now as the full product
                        // payload.
                        Success(serializer.decodeFromString<CouponShopProductsData>(body))
                    } catch (e: Exception) {
                        AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        Error(e, message = describeError(-2, null), code = (-2).toString())
                    }
                } catch (e: Exception) {
                    // This outer handler sees only failures outside the inner try, such as reading
                    // the body, and yields the same -2 error.
                    AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Error(e, message = describeError(-2, null), code = (-2).toString())
                }
            } else {
                // fail
                val bodyErr = response.errorBody()?.string() ?: ""

                // An absent error body is read as an empty string, which fails to decode and ends
                // in the catch below as the -2 error.
                try {
                    val rootData = serializer.decodeFromString<RootData>(bodyErr)

                    // Only 521 is checked against the raw HTTP status; that Error carries "521" as
                    // its code and the whole MaintenanceResponse as data, while any other status
                    // takes its code from meta, or 0 when meta is absent.
                    val code = if (response.raw().code == 521) {
                        val rootDataMaintenance =
                            serializer.decodeFromString<MaintenanceResponse>(bodyErr)

                        return@result Error(
                            meta = rootData.meta,
                            code = response.raw().code.toString(),
                            data = rootDataMaintenance,
                            message = rootData.meta?.message
                        )
                    } else rootData.meta?.code ?: 0

                    // When meta has a detail, the server's message wins and describeError is only
                    // the fallback with the description; without detail the text always goes
                    // through describeError, given the message or else the description. For code
                    // 400 with detail set and message "X", msg is "X".
                    val msg = if (rootData.meta?.detail != null) {
                        rootData.meta.message ?: describeError(code, rootData.meta.description)
                    } else {
                        describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                    }

                    // This 401 is the meta code from the body, not the HTTP status, and it maps to
                    // a logout Error with no message.
                    if (code == 401) {
                        AppLogger.w("키 만료")
                        return@result Error(
                            meta = rootData?.meta,
                            type = ErrorCode.LOGOUT
                        )
                    }

                    // For these two codes the error body is decoded again as
                    // AnotherServiceMemberResponse, and the Error carries that data instead of
                    // meta.
                    if (code == 4016 || code == 4020) {
                        AppLogger.w("다른 서비스 가입자")
                        val responseData = serializer.decodeFromString<AnotherServiceMemberResponse>(bodyErr)
                        return@result Error(
                            data = responseData,
                            code = code.toString(),
                            message = msg,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }

                    // Any other failure keeps meta, the numeric code as text and the chosen
                    // message.
                    Error(
                        meta = rootData?.meta,
                        code = code.toString(),
                        message = msg,
                    )
                } catch (e: Exception) {
                    Error(e, message = describeError(-2, null), code = (-2).toString())
                }
            }
        } catch (e: Exception) {
            // Reached when the setup or the request itself throws; the Error gets describeError(0,
            // null) as its message and no code argument.
            val message = describeError(0, null)
            e.printStackTrace()
            Error(e, message = message)
        }
    })
}
