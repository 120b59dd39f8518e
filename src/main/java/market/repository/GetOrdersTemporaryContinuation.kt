/*
 * Fetches temporary orders from the shop API and emits exactly one Result<DeliveryBeans> into the
 * flow collector it is invoked with. Each call builds a Json decoder from
 * GetOrdersTemporaryJsonConfig, takes the access token from the repository and sends the request
 * with the optional query map. A non-200 response has its error body decoded as RootData and
 * mapped to maintenance, logout, other-service-member or generic errors. A 200 body is checked for
 * a maintenance meta code before it is decoded as DeliveryBeans.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.DeliveryBeans
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Used as the block of a flow builder; elements holds the optional query parameters for the
 * request.
 */
internal class GetOrdersTemporaryContinuation(
    private val orderRepository: OrderRepositoryImpl,
    private val elements: HashMap<String, String>?,
) : suspend (FlowCollector<Result<DeliveryBeans>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<DeliveryBeans>>) {
        // The outer try also covers reading the access token and the network call, so their
        // exceptions become a Result.Error too.
        val result: Result<DeliveryBeans> = try {
            val json = Json(builderAction = GetOrdersTemporaryJsonConfig)
            val api = orderRepository.shopApi
            val sessionKey = orderRepository.getAccessToken()
            // When elements is null, the request is made with empty queries.
            val queries = if (elements != null) elements.toMap() else null
            // A null query map is sent as an empty map, so the endpoint always gets a non-null
            // query argument.
            val response: Response<String> = api.getTemporaryOrders(sessionKey, queries.orEmpty())
            val statusCode = response.code()
            // Any status other than exactly 200 takes this branch, including other 2xx codes.
            if (statusCode != 200) {
                // A missing error body becomes an empty string, which then fails to decode and
                // ends in the -2 catch below.
                val errorText = response.errorBody()?.string() ?: ""
                try {
                    val rootData = json.decodeFromString(RootData.serializer(), errorText)
                    // Here 521 is the HTTP status, not the meta code, and the same body is decoded
                    // a second time as MaintenanceResponse.
                    if (statusCode == 521) {
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorText)
                        val meta = rootData.meta
                        Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenance)
                    } else {
                        // A missing meta or meta code counts as code 0 in the checks below.
                        val code = rootData.meta?.code ?: 0
                        val meta = rootData.meta
                        // When detail is present, the server's message is used verbatim; for
                        // example, meta {code 400, detail set, message "x"} gives "x", and with no
                        // message it falls back to describeError(400, description).
                        val message = if (meta?.detail != null) {
                            meta.message ?: ErrorMessages.describeError(code, meta.description)
                        } else {
                            ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                        }
                        // This 401 is the meta code from the body, so HTTP 400 with meta code 401
                        // still yields a LOGOUT error.
                        if (code == 401) {
                            AppLogger.error("키 만료")
                            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                        } else if (code == 4016 || code == 4020) {
                            // The account was registered through another service
                            AppLogger.error("다른 서비스 가입자")
                            // If this second decode fails, the catch below returns the generic -2
                            // error instead.
                            val memberResponse = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorText)
                            Result.Error(
                                code = code.toString(),
                                message = message,
                                data = memberResponse,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                            )
                        } else {
                            Result.Error(meta = rootData.meta, code = code.toString(), message = message)
                        }
                    }
                } catch (e: Exception) {
                    // Code -2 marks an error body that could not be decoded.
                    val message = ErrorMessages.describeError(-2, null)
                    Result.Error(exception = e, code = (-2).toString(), message = message)
                }
            } else {
                try {
                    // A missing body is replaced by the literal text null before decoding.
                    var text = response.body() ?: "null"
                    // Empty arrays and objects in the body are read as null
                    if (text.contains("[]")) {
                        AppLogger.debug("[] replace")
                        text = text.replace("[]", "null")
                    }
                    // Example: {"meta":{},"data":[]} becomes {"meta":{},"data":null} after the
                    // first replace and {"meta":null,"data":null} after this one.
                    if (text.contains("{}")) {
                        AppLogger.debug("{} replace")
                        text = text.replace("{}", "null")
                    }
                    val rootData = json.decodeFromString(RootData.serializer(), text)
                    val code = rootData.meta?.code ?: 0
                    // A 200 reply can still report maintenance through meta code 503.
                    if (code == 503) {
                        AppLogger.error("서버 점검")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), text)
                        // Unlike the 521 path, only the data part of the maintenance response is
                        // attached.
                        Result.Error(meta = rootData.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        Result.Success(json.decodeFromString<DeliveryBeans>(text))
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    val message = ErrorMessages.describeError(-2, null)
                    // Decoding failures on a 200 body also report code -2.
                    Result.Error(exception = e, code = (-2).toString(), message = message)
                }
            }
        } catch (e: Exception) {
            // Failures outside decoding use describeError(0, null) and set no code.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = message)
        }
        // The emit call sits outside the try blocks, so an exception thrown by the collector
        // reaches the caller.
        collector.emit(result)
    }
}
