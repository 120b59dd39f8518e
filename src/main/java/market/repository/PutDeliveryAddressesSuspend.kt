/*
 * Sends an updated guest delivery address and turns the HTTP response into one Result emitted on
 * the collector. The address id comes from the given table row, and the caller's JSON object is
 * sent unchanged as the request body. Error bodies are mapped by HTTP status 521 or by meta code.
 * A 200 body is rewritten as text, checked for maintenance code 503, and decoded as
 * GuestDeliveryAddressesData. Parse failures give code -2, and failures before a response reach
 * the outer catch without a code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import brandi.response.GuestDeliveryAddressesData
import com.google.gson.JsonObject
import kotlin.reflect.typeOf
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<GuestDeliveryAddressesData>>.putDeliveryAddressesSuspend(
    repository: OrderRepositoryImpl,
    deliveryAddressTable: GuestDeliveryAddressesDataTable,
    body: JsonObject,
) {
    // Exactly one Result is emitted per call. Every failure below becomes an Result.Error
    // instead of being thrown to the collector.
    emit(
        try {
            val json = Json(builderAction = PutDeliveryAddressesJsonConfig)
            // The token is fetched before the row id is read, so a token failure goes straight to
            // the outer catch.
            val token = repository.getAccessToken()
            // The address is named by the table row's id; the body is the caller's JSON.
            val addressId = deliveryAddressTable.id.orEmpty()
            
            // A row with a null id is not rejected: the request goes out with an empty address id.
            val response = repository.deliveryApi.updateDeliveryAddress(token, addressId, body)

            // Only exactly 200 is treated as success; other 2xx statuses also take the error-body
            // path.
            if (response.code() != 200) {
                val errorBodyStr = response.errorBody()?.string() ?: ""
                try {
                    // An absent error body becomes the empty string, which fails this decode and
                    // ends in the -2 result.
                    val errorResult = json.decodeFromString(RootData.serializer(), errorBodyStr)
                    // The HTTP status, not the meta code, decides maintenance here, and the
                    // maintenance payload is a second decode of the same text.
                    if (response.code() == 521) {
                        //점검일 경우
                        val data = json.decodeFromString(MaintenanceResponse.serializer(), errorBodyStr)
                        Result.Error(
                            meta = errorResult.meta, code = "521", message = errorResult.meta?.message, data = data
                        )
                    } else {
                        // All later branches test the meta code from the body; a missing meta or
                        // code becomes 0 and falls to the generic error.
                        val errorCode = errorResult.meta?.code ?: 0
                        var errorMsg: String? = null
                        // With detail present, a server message is used as it is and describeError
                        // only wraps the description as a fallback. Otherwise describeError always
                        // receives the message, or the description when the message is null.
                        if (errorResult.meta?.detail != null) {
                            errorMsg = errorResult.meta.message ?: ErrorMessages.describeError(errorCode, errorResult.meta.description)
                        } else {
                            errorMsg = errorResult.meta?.message ?: errorResult.meta?.description
                            errorMsg = ErrorMessages.describeError(errorCode, errorMsg)
                        }
                        //로그아웃 처리
                        if (errorCode == 401) {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = errorResult.meta, type = ErrorCode.LOGOUT
                            )
                        } else if (errorCode == 4016 || errorCode == 4020) {
                            //다른 서비스 계정
                            AppLogger.error("다른 서비스 가입자")
                            // Codes 4016 and 4020 parse the same body a second time to attach
                            // AnotherServiceMemberResponse as data.
                            val data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBodyStr)
                            Result.Error(
                                code = errorCode.toString(),
                                message = errorMsg,
                                data = data,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            Result.Error(
                                meta = errorResult.meta,
                                code = errorCode.toString(),
                                message = errorMsg,
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any decode failure of the error body becomes code -2 and is not logged,
                    // unlike the 200 path.
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            } else {
                try {
                    // The body is turned into text with toString, so a null body yields the text
                    // null, which fails the RootData decode and ends in the -2 result.
                    var rawResponse = response.body().toString()
                    // Every [] in the text, including inside string values, becomes null, so
                    // {"items":[]} turns into {"items":null}; coerceInputValues then lets a
                    // non-nullable property with a default take that default.
                    if (rawResponse.contains("[]")) {
                        AppLogger.debug("[] replace")
                        rawResponse = rawResponse.replace("[]", "null")
                    }
                    if (rawResponse.contains("{}")) {
                        AppLogger.debug("{} replace")
                        rawResponse = rawResponse.replace("{}", "null")
                    }
                    // A 200 body is first read as RootData. Meta code 503 there means
                    // maintenance, and only the nested data is kept.
                    val errorResponse = json.decodeFromString(RootData.serializer(), rawResponse)
                    // A missing meta or code becomes 0, so only an explicit 503 diverts to
                    // maintenance.
                    val errorCode = errorResponse?.meta?.code ?: 0
                    if (errorCode == 503) {
                        AppLogger.error("서버 점검")
                        val errorData = json.decodeFromString(MaintenanceResponse.serializer(), rawResponse)
                        Result.Error(
                            meta = errorResponse?.meta,
                            data = errorData.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    } else {
                        // Reached only after the RootData decode succeeded; the same rewritten
                        // text is decoded again as the result type.
                        val res = json.decodeFromString<GuestDeliveryAddressesData>(rawResponse) as GuestDeliveryAddressesData
                        Result.Success(res)
                    }
                } catch (e: Exception) {
                    // The exception is logged before becoming a -2 result.
                    AppLogger.exception(
                        e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e
                    )
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        } catch (e: Exception) {
            // Catches failures outside the inner tries, such as those from the token lookup or the
            // request; the Result has the exception and the describeError(0) text but no code.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    )
}
