/*
 * Calls the user inquiries endpoint once and turns the HTTP response into a single Result that is
 * emitted into the collecting flow. emitInquiries is the only public entry point: it runs
 * loadInquiries and emits whatever comes back, so success and failure both reach the collector as
 * values. On status 200 the body is cleaned, probed as RootData for a maintenance code, then
 * decoded as InquiriesListData. On any other status the error body is decoded and its meta code is
 * mapped to logout, maintenance, other-service-member or generic errors.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.InquiriesListData

/**
 * 문의 목록 Flow 핸들러
 */
internal class InquiriesFlow(
    private val repository: ShopApi,
    private val params: HashMap<String, String>?
) {

    /**
     * This is an extension on the collector, so it must be called inside a flow builder. It emits
     * one Result per call.
     */
    suspend fun FlowCollector<Result<InquiriesListData>>.emitInquiries() {
        val result = loadInquiries()
        emit(result)
    }

    private suspend fun loadInquiries(): Result<InquiriesListData> { return try {
        // ignoreUnknownKeys lets the same body be read first as RootData and then as the full
        // data type.
        val json = Json {
            // coerceInputValues lets a null or unknown enum value fall back to the property
            // default where one is declared.
            isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true; allowStructuredMapKeys = true
        }
        // A null params sends an empty query map. Otherwise a new read-only copy of the map is sent.
        val response = repository.productApi.getUserInquiries(
            repository.sessionId, params?.toMap().orEmpty()
        )
        // Only 200 counts as success. Any other status, including other 2xx codes, is read through
        // errorBody.
        if (response.code() == 200) {
            try {
                // Empty arrays and objects are turned into null before decoding
                var safeString = response.body() ?: "null"
                // This is a plain text substitution over the whole body, so {"items":[]} becomes
                // {"items":null}.
                if (safeString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    safeString = safeString.replace("[]", "null")
                }
                if (safeString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    safeString = safeString.replace("{}", "null")
                }

                // This first decode reads only meta, so a 503 sent inside a 200 response is caught
                // before the full type must decode.
                val errorResponse = json.decodeFromString<RootData>(safeString)
                val errorInfo = errorResponse.meta

                if (errorInfo?.code == 503) {
                    AppLogger.warn("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(safeString)
                    return Result.Error(meta = errorInfo, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                }

                val inquiries = json.decodeFromString<InquiriesListData>(safeString)
                Result.Success(inquiries)
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                // The code -2 marks a body that arrived but could not be decoded.
                Result.Error(exception = e, message = ErrorMessages.describeError(-2, null), code = (-2).toString())
            }
        } else {
            // A missing error body becomes an empty string, which cannot decode and yields the -2
            // error.
            val errorStr = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = json.decodeFromString<RootData>(errorStr)
                val errorInfo = errorResponse.meta

                // This check uses the HTTP status, unlike the 503 check, which reads meta.code.
                // Here the whole MaintenanceResponse is passed as data.
                if (response.code() == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(errorStr)
                    return Result.Error(meta = errorInfo, code = "521", message = errorInfo?.message, data = maintenance)
                }

                // Without meta the code defaults to 0 and goes through the generic message lookup.
                val statusCode = errorInfo?.code ?: 0
                // If detail is present, the server message is used as is. Otherwise the message,
                // or failing that the description, is passed to describeError with the code.
                val errorMessage = if (errorInfo?.detail != null)
                    errorInfo.message ?: ErrorMessages.describeError(statusCode, errorInfo.description)
                else
                    ErrorMessages.describeError(statusCode, errorInfo?.message ?: errorInfo?.description)

                if (statusCode == 401) {
                    AppLogger.warn("키 만료")
                    // No message is attached, so the caller acts only on the LOGOUT type.
                    return Result.Error(meta = errorInfo, type = ErrorCode.LOGOUT)
                } else if (statusCode == 4016 || statusCode == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    val otherAppErrorBody = json.decodeFromString<AnotherServiceMemberResponse>(errorStr)
                    return Result.Error(code = statusCode.toString(), message = errorMessage, data = otherAppErrorBody, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                }
                Result.Error(meta = errorInfo, code = statusCode.toString(), message = errorMessage)
            } catch (e: Exception) {
                Result.Error(exception = e, message = ErrorMessages.describeError(-2, null), code = (-2).toString())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // This catches request and network failures. It passes 0 to describeError and sets no code
        // string.
        Result.Error(message = ErrorMessages.describeError(0, null), exception = e)
    } }
}
