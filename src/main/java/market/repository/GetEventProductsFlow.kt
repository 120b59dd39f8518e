/*
 * Fetches the product list for one event through the product API and delivers the outcome as a
 * single Result through the caller's emit callback. run sends the session id, eventId and the
 * optional query map, then hands a 200 response body to handleSuccess and any other status, with
 * its error text, to handleError. Success means the body parses as ProductListData; error bodies
 * are mapped by status and meta.code to LOGOUT, ANOTHER_SERVICE_MEMBER, maintenance or generic
 * Error variants.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result.Error
import app.model.Result
import app.model.RootData
import app.model.Result.Success
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class GetEventProductsFlow (
    private val repository: ShopApi,
    private val eventId: String,
    private val queryParams: HashMap<String, String>?
) {

    private fun handleError(json: Json, code: Int, errorString: String): Result<ProductListData> {
        return try {
            val rootResponse = json.decodeFromString<RootData>(errorString)
            // return meta and data response as error
            if (code == 521) {
                val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(errorString)
                return Error(
                    exception = null ,
                    meta = rootResponse.meta,
                    message = rootResponse.meta?.message,
                    code = "521",
                    data = maintenanceResponse)
            } else {
                // return meta and data response as error

                val errorCode = rootResponse.meta?.code ?: 0
                var errMessage: String? =  if (rootResponse.meta?.detail == null) {
                    ErrorMessages.describeError(
                        errorCode,
                        rootResponse.meta?.message ?: rootResponse.meta?.description
                    )
                } else {
                    rootResponse.meta?.message ?: ErrorMessages.describeError(errorCode, rootResponse.meta?.description)
                }

                if (errorCode == 401) { // 로그아웃
                    AppLogger.warn("키 만료")
                    // This variant carries only meta and the LOGOUT type, with no code and no
                    // message.
                    return Error(
                        exception = null,
                        meta = rootResponse.meta,
                        message = null ,
                        data = null,
                        type = ErrorCode.LOGOUT)
                } else if(errorCode == 4016 || errorCode == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    // The whole error body is parsed again as AnotherServiceMemberResponse; this
                    // variant drops meta and keeps the parsed body as data.
                    val data = json.decodeFromString<AnotherServiceMemberResponse>(errorString)

                    return Error(
                        exception = null,
                        meta = null,
                        message = errMessage ,
                        code = errorCode.toString(),
                        data  = data,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                } else {
                    return Error(
                        exception = null,
                        meta = rootResponse.meta,
                        message = errMessage ,
                        code = errorCode.toString(),
                        data = null)
                }
            }
        } catch (e: Exception) {
            // Any parse failure, including an empty error body passed in as "", becomes code "-2"
            // with describeError(-2, null); the exception is kept in the result but, unlike in
            // handleSuccess, not logged.
            Error(
                exception = e ,
                meta = null,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
                data = null
            )
        }
    }
    private suspend fun  handleSuccess(json: Json, inputString: Any?): Result<ProductListData> {
        return try {
            // A null body is parsed as the JSON literal null, and a non-String body fails the cast
            // and is returned as the "-2" error.
            var bodyString: String = inputString as String? ?: "null" // 빈 본문 처리

            if (bodyString.contains("[]")) {
                AppLogger.debug("[] replace")
                bodyString = bodyString.replace("[]", "null")
            }
            if (bodyString.contains("{}")) {
                AppLogger.debug("{} replace")
                bodyString = bodyString.replace("{}", "null")
            }

            // 1. Meta.code 에 따른 분기
            val rootResponse = json.decodeFromString<RootData>(bodyString)

            var code = rootResponse.meta?.code ?: 0
            if (code == 503) {
                AppLogger.warn( "서버 점검")
                val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(bodyString)
                return Error(exception = null , meta = rootResponse.meta, message = null, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
            } else {
                val responseItem = json.decodeFromString<ProductListData>(bodyString)
                return Success(responseItem)
            }
        } catch (e: Exception) {
            AppLogger.error(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Error(
                exception = e ,
                meta = null,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
                data = null
            )
        }
    }

    /**
     * This class only decodes, so encodeDefaults and prettyPrint have no effect here;
     * ignoreUnknownKeys, isLenient and coerceInputValues govern how response bodies are read.
     */
    private val EventProductsJsonConfig: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        prettyPrint = true
    }
    private val json = Json(builderAction = EventProductsJsonConfig)

    suspend fun run(emit: suspend (Result<ProductListData>) -> Unit) {
        val _json = json
        val result = try {
            // A null queryParams sends an empty map; otherwise a copy of the HashMap is passed.
            val mapQueryParams = queryParams?.toMap()
            val response = repository.productApi.getEventProducts(repository.sessionId, eventId, mapQueryParams.orEmpty())


            // Only exactly 200 counts as success; any other status, 2xx included, goes to
            // handleError.
            val code = response.raw().code
            if (code == 200) {
                handleSuccess(_json, response.body() )
            } else {
                handleError(_json, code, response.errorBody()?.string() ?: "")
            }
        } catch (e: Exception) {
            // A null code marks a failed call, while "-2" marks a body that could not be parsed,
            // so callers can tell the two apart.
            e.printStackTrace()
            Error(
                exception = e ,
                meta = null,
                code = null,
                message = ErrorMessages.describeError(0, null),
                data = null
            )
        }

        // 6. Flow로 결과 반환
        emit(result)
    }
}
