/*
 * Deletes one bookmark folder through the repository's shop API and turns the HTTP reply into one
 * Result that it emits to the given flow collector. A 200 reply has its text patched, is decoded
 * once as RootData so the meta code can be checked, and is then decoded again as
 * MaintenanceResponse or FolderDeleteData. Any other status decodes the error body as RootData and
 * picks an ErrorCode and message from the HTTP status and the meta code. Failures while calling or
 * decoding become Result.Error, and the method ends with a single emit of whatever Result was
 * built.
 */
package market.repository

import logging.AppLogger
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import brandi.response.ProductListData

/**
 * Holds what one coupon-products request needs; each invoke call builds its own Json instance and
 * sends its own request, so calling it twice sends the request twice.
 */
class CouponProductsContinuation (
    private val repository: ShopApi,
    private val couponId: String,
    private val queryParams: HashMap<String, String>?
) {

    /**
     * Of these settings, decoding relies on ignoreUnknownKeys (so RootData can be read from a full
     * payload), isLenient, and coerceInputValues (a null for a non-nullable property with a
     * default gets that default); encodeDefaults and prettyPrint only shape encoded output.
     */
    private object JsonConfig {
        fun configure(builder: JsonBuilder) {
            builder.apply {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                coerceInputValues = true
                prettyPrint = true
            }
        }
    }

    suspend operator fun invoke(
        collector: FlowCollector<Result<ProductListData>>
    ) {
        // Built on every call rather than shared.
        val json = Json { JsonConfig.configure(this) }

        val result: Result<ProductListData> = try {
            val productApi = repository.productApi
            // A null queryParams map becomes an empty map, and toMap passes a read-only copy of a
            // non-null one.
            val response = productApi.getCouponProducts(
                repository.sessionId,
                couponId,
                queryParams?.toMap().orEmpty()
            )

            // The raw HTTP status decides the branch: only exactly 200 counts as success, so 201
            // or 204 go through the error-body path.
            val statusCode = response.raw().code
            when (statusCode) {
                200 -> {
                    try {
                        // A missing body becomes the literal text null, which cannot decode as the
                        // RootData object and so ends in the -2 error below.
                        val responseBody = response.body() ?: "null"

                        // The swap is plain text, so it hits every occurrence, including inside
                        // string values; for example {"meta":{"code":0},"data":{"items":[]}}
                        // becomes {"meta":{"code":0},"data":{"items":null}}.
                        val replace = if (responseBody.contains("[]")) {
                            AppLogger.debug("[] replace")
                            responseBody.replace("[]", "null")
                        } else {
                            responseBody
                        }
                        // Runs on the already rewritten text, so [{}] has no [] to change in the
                        // first step and becomes [null] here.
                        val replaceBrackets = if (replace.contains("{}")) {
                            AppLogger.debug("{} replace")
                            replace.replace("{}", "null")
                        } else {
                            replace
                        }

                        // This pass only needs meta; with no meta or no code the code is taken as
                        // 0.
                        val baseResponse = json.decodeFromString<RootData>(replaceBrackets)
                        val appApiErrorCode = baseResponse.meta?.code ?: 0

                        // A maintenance notice can arrive with HTTP 200, signalled only by meta
                        // code 503; it yields the data field of the MaintenanceResponse, not the
                        // whole response.
                        if (appApiErrorCode == 503) {
                            AppLogger.error("서버 점검")

                            val maintenanceResponse =
                                json.decodeFromString<MaintenanceResponse>(replaceBrackets)
                            Result.Error(
                                meta = baseResponse.meta,
                                data = maintenanceResponse.data,
                                type = ErrorCode.MAINTENANCE
                            )
                        } else {
                            // Second decode of the same patched text, this time into the payload
                            // type.
                            val data = json.decodeFromString<ProductListData>(replaceBrackets)
                            Result.Success(data)
                        }
                    } catch (e: Exception) {
                        // Any decode failure on the 200 path lands here and is reported with code
                        // -2.
                        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        Result.Error(
                            exception = e,
                            code = "-2",
                            message = errorMessage
                        )
                    }
                }
                else -> {
                    // The error body is read once as a string and reused by every decode below; an
                    // absent body gives an empty string, which fails to decode and ends in the -2
                    // catch.
                    val errorBodyString = response.errorBody()?.string() ?: ""

                    try {
                        // 에러 응답 파싱 시도
                        val errorBaseResponse =
                            json.decodeFromString<RootData>(errorBodyString)

                        // 521 is matched on the HTTP status, not the meta code, and passes the
                        // whole MaintenanceResponse as data.
                        when (statusCode) {
                            521 -> {
                                val maintenanceResponse =
                                    json.decodeFromString<MaintenanceResponse>(errorBodyString)

                                Result.Error(
                                    meta = errorBaseResponse.meta,
                                    code = statusCode.toString(),
                                    message = errorBaseResponse.meta?.message,
                                    data = maintenanceResponse
                                )
                            }

                            else -> {
                                val appApiErrorCode = errorBaseResponse.meta?.code ?: 0
                                // With meta {code:4016, message:"X", detail:{...}} the message is
                                // X; without detail it is describeError(4016, "X"), and message
                                // falls back to description when null.
                                val errorMessage = if (errorBaseResponse.meta?.detail != null) {
                                    errorBaseResponse.meta?.message
                                        ?: ErrorMessages.describeError(appApiErrorCode, errorBaseResponse.meta?.description)
                                } else {
                                    ErrorMessages.describeError(
                                        appApiErrorCode,
                                        errorBaseResponse.meta?.message ?: errorBaseResponse.meta?.description
                                    )
                                }

                                // Branches on the meta code, not the HTTP status, so an HTTP 401
                                // whose meta has no code lands in the else branch with code 0.
                                when (appApiErrorCode) {
                                    401 -> {
                                        AppLogger.error("키 만료")
                                        // The logout result carries only meta and type, with no
                                        // code or message.
                                        Result.Error(
                                            meta = errorBaseResponse.meta,
                                            type = ErrorCode.LOGOUT
                                        )
                                    }

                                    4016 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        // Decodes the error body again; if that fails, the catch
                                        // below turns it into a -2 error.
                                        val anotherServiceMemberResponse = json.decodeFromString<AnotherServiceMemberResponse>(errorBodyString)
                                        Result.Error(
                                            code = appApiErrorCode.toString(),
                                            message = errorMessage,
                                            data = anotherServiceMemberResponse,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    // Handled exactly like 4016.
                                    4020 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        val anotherServiceMemberResponse = json.decodeFromString<AnotherServiceMemberResponse>(errorBodyString)
                                        Result.Error(
                                            code = appApiErrorCode.toString(),
                                            message = errorMessage,
                                            data = anotherServiceMemberResponse,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    else -> {
                                        Result.Error(
                                            meta = errorBaseResponse.meta,
                                            code = appApiErrorCode.toString(),
                                            message = errorMessage
                                        )
                                    }
                                }
                            }
                        }
                    } catch (errorParseException: Exception) {
                        // 에러 바디 파싱 실패 시 에러 코드로 메시지 설명
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        // Reached when the error body is not RootData JSON, such as an empty
                        // string or an HTML page.
                        Result.Error(
                            exception = errorParseException,
                            code = "-2",
                            message = errorMessage
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures outside the inner handlers, such as the request itself throwing; the
            // message comes from code 0 and no code field is set.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }

        // Sits outside the try blocks, so an exception thrown by the collector propagates to the
        // caller instead of becoming a Result.
        collector.emit(result)
    }
}
