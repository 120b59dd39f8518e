/*
 * Changes the quantity of one cart product through the shop API and emits the outcome as one
 * Result from a cold Flow. A non-200 reply has its error body decoded as RootData. It is then
 * mapped by HTTP 521 or by the meta code to a maintenance, logout, other-service-member or generic
 * error. A 200 reply is normalized, checked for meta code 503 and decoded. On success the data is
 * the RootData envelope itself, not a cart-specific type.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger

fun OrderRepositoryImpl.putCartCount(
    data: CartProduct,
    count: Int
): Flow<Result<*>> = flow {

    // This uses the same lenient decoding setup as the mileage request and is rebuilt on each
    // collection.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        allowSpecialFloatingPointValues = true
        explicitNulls = true
    }

    val result = try {


        // A null productId is sent as an empty string, so the request is still made. The access
        // token comes from getAccessToken on the repository.
        shopApi.updateCartCount(authorization = getAccessToken(), productNo = data.productId.orEmpty() , count = count).run {
            // Only a status of exactly 200 counts as success. Every other status, including other
            // 2xx codes, takes the failure branch.
            val code = this.raw().code
            //실패 로직
            if (code != 200){
                val errorBody = this.errorBody()?.string() ?: ""

                try {
                    val jsonType = json.decodeFromString<RootData>(errorBody)

                    // HTTP 521 short-circuits before meta is read and returns code "521" with the
                    // whole maintenance body as data.
                    if(code == 521){ // 점검 상태
                        val bodyToError = json.decodeFromString<MaintenanceResponse>(errorBody) // 점검서 응답
                        return@run Result.Error(meta = jsonType.meta, code = code.toString(), message = jsonType.meta?.message, data = bodyToError)
                    }
                    val statusCode = jsonType.meta?.code ?: 0 // 상태 코드
                    // Here the choice depends on meta.detail, not meta.exception. When detail is
                    // set, a present message is used as is. Otherwise describeError gets the code
                    // plus the message or the description.
                    val errorMsg = if (jsonType.meta?.detail != null ) // 상태코드와 예외처리 메세지 구분
                        jsonType.meta.message ?: ErrorMessages.describeError(statusCode , jsonType.meta.description )
                    else  ErrorMessages.describeError(statusCode , jsonType.meta?.message ?: jsonType.meta?.description )


                    // Meta code 401 maps to a LOGOUT error that carries only meta.
                    if(statusCode == 401){ //키만료 401

                        AppLogger.e("키 만료")
                        Result.Error(meta = jsonType.meta, type = ErrorCode.LOGOUT)

                    }else if(statusCode == 4016 || statusCode == 4020){ //다른 서비스 가입자 일때

                        AppLogger.e("다른 서비스 가입자")

                        // A body that fails this second decode drops to the catch and becomes code
                        // -2.
                        val bodyToError = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)

                        Result.Error(code = statusCode.toString(), message= errorMsg, data = bodyToError , type = ErrorCode.ANOTHER_SERVICE_MEMBER)

                    }else{
                        Result.Error(code = statusCode.toString(), message= errorMsg, meta = jsonType.meta)
                    }


                }catch (ex: Exception){
                    Result.Error(code = (-2).toString(), message= ErrorMessages.describeError(-2, null), exception = ex)// Json 으로 정의된 data 클래스가 없는 에러!
                }
            }else{
                try {
                    //성공 로직
                    var jsonString = this.body() ?: "null"

                    // Every occurrence outside strings is replaced, so {"items":[]} becomes {"items":null}. A
                    // missing body is the text "null", which does not decode as RootData.
                    if (jsonString.contains("[]")) {
                        AppLogger.debug("[] replace")
                        // This call uses replaceOutsideStrings, where the mileage request uses
                        // plain String.replace for the same normalization.
                        jsonString = replaceOutsideStrings(jsonString, "[]")
                    }
                    if (jsonString.contains("{}")) {
                        AppLogger.debug("{} replace")
                        jsonString = replaceOutsideStrings(jsonString, "{}")
                    }

                    val jsonType = json.decodeFromString<RootData>(jsonString)// Json data 클래스가 있는지 확인
                    val statusCode = jsonType.meta?.code ?: 0 //상태코드

                    // A 503 meta code inside a 200 reply becomes a MAINTENANCE error whose data is
                    // only the maintenance response's meta.
                    if (statusCode == 503) { //점검 분기
                        AppLogger.e("서버 점검")

                        val bodyToError = json.decodeFromString<MaintenanceResponse>(jsonString) // 점검서 응답
                        return@run Result.Error(meta = jsonType.meta, type = ErrorCode.MAINTENANCE , data = bodyToError.meta)

                    }

                    // RootData is decoded again from the normalized text, so callers get the
                    // envelope with its meta as the success data.
                    Result.Success(json.decodeFromString<RootData>(jsonString))

                }catch (ex: Exception){ // Json data 클래스가 없는 에러!
                    AppLogger.exception(ex, "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
                    Result.Error(code = (-2).toString(), message= ErrorMessages.describeError(-2, null), exception = ex)

                }
            }
        }

    }catch (ex : Exception){
        // Exceptions from the call itself land here and return describeError(0, null) with no
        // code.
        ex.printStackTrace()
        Result.Error(message= ErrorMessages.describeError(0, null) , exception = ex)// 네트워크 예외
    }

    // One value is emitted per collection, and each new collection sends the update again.
    emit(result)
}
