/*
 * Fetches a product's inquiry list through the shop API and hands exactly one Result to a flow
 * collector. run calls fetch, which wraps request so that any exception escaping it becomes a
 * generic error. request sends the call with the repository's session id and then branches on the
 * HTTP status. Non-200 responses are read from the error body as maintenance, logout,
 * other-service-member or plain errors; 200 bodies are rewritten, checked for a 503 maintenance
 * code and otherwise decoded as QnAListData.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.QnAListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class ProductsInquiriesFetch(
    private val repository: ShopApi,
    private val productId: String,
    private val params: HashMap<String, String>?
) {
    /**
     * Emits once per call, and the collector never sees a thrown exception because fetch turns
     * failures into Result.Error.
     */
    suspend fun run(collector: FlowCollector<Result<Any?>>) {
        val result = fetch()
        collector.emit(result)
    }

    private suspend fun fetch(): Result<Any?> {
        return try {
            val toReturn = request()
            toReturn
        } catch (e: Exception) {
            // Reached mostly by failures of the API call itself, since request catches its own
            // decoding errors; this error carries no code, unlike the -2 decoding errors.
            val message = ErrorMessages.describeError(0, null)

            e.printStackTrace()
            Result.Error(e, message = message)
        }
    }

    private suspend fun request(): Result<Any?> {
        val Serializer = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            allowSpecialFloatingPointValues = true
        }

        val sessionId = repository.sessionId

        // A null params map is sent as an empty query map.
        val response = repository.productApi.getProductInquiries(sessionId, productId, params?.toMap().orEmpty())

        val responseCode = response.code()
        if (responseCode != 200) {
            // A missing error body becomes an empty string, which fails the RootData decode and
            // ends in the -2 branch below.
            val errorMessage = response.errorBody()?.string() ?: ""
            try {
                val rootData = Serializer.decodeFromString<RootData>(errorMessage)
                // Status 521 is checked before meta.code, so it wins over any 401 or 4016 in the
                // body, and the whole MaintenanceResponse is attached as data.
                if (responseCode == 521) {
                    val maintenanceData = Serializer.decodeFromString<MaintenanceResponse>(errorMessage)

                    return Result.Error(
                        meta = rootData.meta,
                        code = (521).toString(),
                        message = rootData.meta?.message,
                        data = maintenanceData
                    )
                }
                val code = rootData.meta?.code ?: 0
                // When a detail is present, the server's message is used as is; otherwise it goes
                // through describeError, e.g. meta {code 400, message "x"} gives
                // describeError(400, "x").
                val message = if (rootData.meta?.detail != null) {
                    rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description)
                } else ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                if (code == 401) {
                    AppLogger.warn("키 만료")
                    return Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                }
                // The error body is decoded a second time as AnotherServiceMemberResponse; if that
                // throws, the catch below reports -2 instead.
                if (code == 4016 || code == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    return Result.Error(
                        code = code.toString(), message = message, type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                        data = Serializer.decodeFromString<AnotherServiceMemberResponse>(errorMessage),
                    )
                }
                return Result.Error(code = code.toString(), message = message, meta = rootData.meta)
            } catch (e: Exception) {
                val message = ErrorMessages.describeError(-2, null)
                return Result.Error(e, code = (-2).toString(), message = message)
            }
        }

        try {
            var responseBody = response.body() ?: "null"
            // Empty arrays and objects are decoded as null
            if (responseBody.contains("[]", false)) {
                AppLogger.debug("[] replace")
                responseBody = replaceOutsideStrings(responseBody, "[]")
            }

            if (responseBody.contains("{}", false)) {
                AppLogger.debug("{} replace")
                responseBody = replaceOutsideStrings(responseBody, "{}")
            }

            val rootData = Serializer.decodeFromString<RootData>(responseBody)
            val code = rootData.meta?.code ?: 0
            // A 200 response can still signal maintenance through meta.code 503; only the data
            // part of MaintenanceResponse is attached here, unlike the whole object in the 521
            // case.
            if (code == 503) {
                AppLogger.warn("서버 점검")
                val maintenanceData = Serializer.decodeFromString<MaintenanceResponse>(responseBody)
                return Result.Error(meta = rootData.meta, type = ErrorCode.MAINTENANCE,
                    data = maintenanceData.data)
            }
            val model = Serializer.decodeFromString<QnAListData>(responseBody)
            return Result.Success(model)
        } catch (e: Exception) {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            var message = ErrorMessages.describeError(-2, null)
            return Result.Error(e, code = (-2).toString(), message = message)
        }
    }
}
