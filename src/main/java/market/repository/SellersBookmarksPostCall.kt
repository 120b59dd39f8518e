/*
 * Posts a JSON object to add seller bookmarks and emits the parsed reply to a flow collector as
 * one Result. The repository passed in supplies both the product API and the session id sent with
 * the request. A 200 body goes to successResult, which normalises empty arrays and objects, checks
 * meta for maintenance and decodes the bookmark data. Any other status goes to errorResult, which
 * maps 521, 401 and 4016/4020 to dedicated errors and everything else to a generic one. Both
 * helpers parse with sellersJson, and any exception ends as an Error rather than being thrown.
 */
package market.repository

import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.SellersMultipleBookmarksData

class SellersBookmarksPostCall(
    private val repository : ShopApi,
    private val body : JsonObject
){
    // Options of the parser that reads the server responses
    private object SellersJsonConfig: Function1<JsonBuilder, Unit>{
        /**
         * Only the decoding options matter here; encodeDefaults and allowStructuredMapKeys have
         * effect only when encoding or with non-primitive map keys.
         */
        override fun invoke(builder: JsonBuilder) {
            builder.apply {
                this.encodeDefaults = true
                this.allowStructuredMapKeys = true
                this.isLenient = true
                this.ignoreUnknownKeys = true
                this.coerceInputValues = true
            }
        }
    }

    private val sellersJson = Json(builderAction = SellersJsonConfig)

    suspend operator fun invoke(
        collector: FlowCollector<Result<SellersMultipleBookmarksData>>
    ){
        collector.emit(this.send())
    }

    private suspend fun send() : Result<SellersMultipleBookmarksData>{

        // An exception thrown while sending the request or reading the error body is caught below
        // and becomes an Error built from code 0.
        return try {
            val response = repository.productApi.addSellerBookmarks(
                repository.sessionId,
                body
            )

            if(response.code() == 200){
                successResult(
                    json = sellersJson,
                    originResult = response.body().toString()
                )
            }else{
                // A missing error body becomes "", which cannot be decoded as RootData and so
                // leads to the -2 Error.
                errorResult(
                    json = sellersJson,
                    responseCode = response.code(),
                    errorString = response.errorBody()?.string() ?: ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(
                message = ErrorMessages.describeError(0, null),
                exception = e
            )
        }
    }

    private inline fun successResult(
        json : Json,
        originResult: String
    ) : Result<SellersMultipleBookmarksData>{
        return try{
            var result = originResult
            // Every "[]" and then every "{}" in the text is replaced, so a body {"data":{}}
            // reaches the decoder as {"data":null}.
            if(result.contains("[]")){
                AppLogger.debug("[] replace")
                result = result.replace(
                    oldValue = "[]", newValue = "null"
                )
            }
            if(result.contains("{}")){
                AppLogger.debug("{} replace")
                result = result.replace(
                    oldValue = "{}", newValue = "null"
                )
            }
            val rootData = json.decodeFromString(RootData.serializer(), result)

            // The meta code is read from the rewritten text, so a meta block written as {} has
            // already become null and gives 0.
            when(rootData?.meta?.code ?: 0) {
                503 -> {
                    AppLogger.error("서버 점검")
                    val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), result)
                    Result.Error(
                        meta = rootData.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maintenanceResponse.data
                    )
                }
                else -> {
                    // The serializer is found in the module by the runtime type rather than taken
                    // from the class, which is why the result is cast on the next line.
                    val successResult = json.decodeFromString(
                        json.serializersModule.serializer(typeOf<SellersMultipleBookmarksData>()),
                        result
                    )
                    Result.Success(successResult as SellersMultipleBookmarksData)
                }
            }
        }catch(e: Exception) {
            // Either decode step failing, RootData or the bookmark data, ends here with code "-2".
            AppLogger.exception(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
                exception = e
                )
        }
    }

    private inline fun errorResult(
        json : Json,
        responseCode : Int,
        errorString : String
    ) : Result<SellersMultipleBookmarksData>{
        return try {

            // The body is parsed for meta before the status is checked, so every status, 521
            // included, needs a body that parses as RootData.
            val rootData = json.decodeFromString(RootData.serializer(), errorString)

            if (responseCode == 521) {
                val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), errorString)
                return Result.Error(
                    meta = rootData.meta,
                    code = "521",
                    message = rootData.meta?.message,
                    data = maintenanceResponse
                )
            }

            // A missing meta gives code 0, which skips both special cases and ends in the generic
            // Error with code "0".
            val code = rootData?.meta?.code ?: 0

            val message = rootData?.meta?.message ?: rootData?.meta?.description
            val setMessage = when{
                rootData?.meta?.detail != null -> rootData.meta?.message
                    ?: ErrorMessages.describeError(code, rootData.meta?.description)
                else -> ErrorMessages.describeError(code, message)
            }

            when(code){
                //로그아웃
                401 -> {
                    AppLogger.error("키 만료")
                    // A 401 meta code becomes a LOGOUT error that carries only meta, with no
                    // message or code text.
                    return Result.Error(
                        meta = rootData.meta,
                        type = ErrorCode.LOGOUT
                    )
                }
                4016,4020 -> {
                    AppLogger.error("다른 서비스 가입자")
                    val data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorString)
                    return Result.Error(
                        message = setMessage,
                        code = code.toString(),
                        data = data,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                }
                else -> {

                }
            }

            // Every remaining code ends here, for example 500 as code "500" with the message
            // chosen in setMessage.
            Result.Error(
                meta = rootData.meta,
                code = code.toString(),
                message = setMessage
                )
        }catch (e: Exception) {
            // Unlike the catch in successResult, this one does not log the exception.
            Result.Error(
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
                exception = e
                )
        }
    }
}
