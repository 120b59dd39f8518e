/*
 * Sends a visit-mileage request for one seller and turns the HTTP reply into a single Result,
 * emitted by a cold Flow. On each collection it builds the JSON body and makes the call once. A
 * reply with any status other than 200 has its error body parsed. A 200 reply is normalized, its
 * envelope's meta code is checked, and then the mileage payload is decoded. Exceptions from the
 * call become a generic error, and any parse failure becomes code -2.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.UsersMileageData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger

fun PayBackRepositoryImpl.postUsersVisitMileage(
    sellerNo: String,
    sellerName: String,
    mileage: Int,
    bizMoney: Int,
    adId: String,

    ): Flow<Result<*>> = flow {

    // A new configuration is built on every collection. Unknown keys are skipped and unquoted
    // values are accepted. Null or unknown enum input falls back to a property's default. With
    // explicitNulls left true, an absent nullable field that has no default still fails decoding.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        allowSpecialFloatingPointValues = true
        explicitNulls = true
    }

    // The outer catch only sees exceptions raised outside the two parsing branches, because each
    // branch has its own catch. It returns an error built from describeError(0, null) with no
    // code.
    val result = try {
        userService.postVisitMileages(
            PayBackRepositoryImpl.getSessionTokenOrEmpty(this@postUsersVisitMileage),
            JsonObject().apply {
                // bizMoney is sent under bizmoney_pc. Both amounts are added as JSON numbers, not
                // strings.
                addProperty("seller_no", sellerNo)
                addProperty("seller_name", sellerName)
                addProperty("mileage_pc", mileage)
                addProperty("bizmoney_pc", bizMoney)
                addProperty("adid", adId)
            }
        ).run {


            // Any status other than exactly 200 goes to the failure branch, so a 201 or 204 reply
            // is also treated as a failure.
            val code = raw().code
            if (code != 200) { //실패 로직
                val errorBody = this.errorBody()?.string() ?: ""
                try {
                    // The error body must decode as RootData first. If it is empty or not JSON,
                    // control jumps to the catch below and the result is code -2.
                    val jsonType = json.decodeFromString<RootData>(errorBody)

                    // HTTP status 521 is checked before the envelope's meta code and returns
                    // straight out of run. It carries the whole maintenance response as data and
                    // "521" as the code.
                    if (code == 521) { // 점검 상태
                        val bodyToError =
                            json.decodeFromString<MaintenanceResponse>(errorBody) // 점검서 응답
                        return@run Result.Error(meta = jsonType.meta,
                            code = code.toString(),
                            message = jsonType.meta?.message,
                            data = bodyToError)
                    }
                    // A missing meta or a missing code gives 0, which matches none of the branches
                    // below and ends in the generic error.
                    val statusCode = jsonType.meta?.code ?: 0 // 상태 코드
                    // When meta.exception is set, a present server message is used as is: message
                    // "x" gives "x". Otherwise describeError gets the code plus the message, or
                    // the description when the message is null.
                    val errorMsg =
                        if (jsonType.meta?.exception != null) // 상태코드와 예외처리 메세지 구분
                            jsonType.meta.message ?: ErrorMessages.describeError(statusCode,
                                jsonType.meta.description)
                        else ErrorMessages.describeError(
                            statusCode,
                            jsonType.meta?.message ?: jsonType.meta?.description
                        )

                    // A 401 in meta yields a LOGOUT error that carries only meta, with no code or
                    // message.
                    if (statusCode == 401) { //키만료 401
                        AppLogger.e("키 만료")
                        Result.Error(meta = jsonType.meta, type = ErrorCode.LOGOUT)
                    } else if (statusCode == 4016 || statusCode == 4020) { //다른 서비스 가입자 일때
                        AppLogger.e("다른 서비스 가입자")
                        val bodyToError =
                            json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                        Result.Error(
                            code = statusCode.toString(),
                            message = errorMsg,
                            data = bodyToError,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        Result.Error(
                            code = statusCode.toString(),
                            message = errorMsg,
                            meta = jsonType.meta
                        )
                    }
                } catch (ex: Exception) {
                    // Parse failures on the error path are returned without logging, unlike the
                    // success path.
                    Result.Error(
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null),
                        exception = ex
                    )// Json 으로 정의된 data 클래스가 없는 에러!
                }
            } else {
                // A null body becomes the text "null", which then goes through the same
                // replacement and decoding as any other body.
                try {
                    //성공 로직
                    var jsonString = this.body() ?: "null"

                    // String.replace swaps every occurrence, so {"list":[],"n":1} becomes
                    // {"list":null,"n":1}. Empty objects get the same treatment below, so those
                    // fields decode as null.
                    if (jsonString.contains("[]")) {
                        AppLogger.debug("[] replace")
                        jsonString = jsonString.replace("[]", "null")
                    }
                    if (jsonString.contains("{}")) {
                        AppLogger.debug("{} replace")
                        jsonString = jsonString.replace("{}", "null")
                    }

                    val jsonType =
                        json.decodeFromString<RootData>(jsonString)// Json data 클래스가 있는지 확인
                    val statusCode = jsonType.meta?.code ?: 0 //상태코드

                    // A 200 reply can still report maintenance through meta code 503. Here only
                    // the maintenance response's meta is passed as data, while the 521 branch
                    // passes the whole response.
                    if (statusCode == 503) { //점검 분기
                        AppLogger.e("서버 점검")

                        val bodyToError =
                            json.decodeFromString<MaintenanceResponse>(jsonString) // 점검서 응답
                        return@run Result.Error(meta = jsonType.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = bodyToError.meta)
                    }
                    // The same text is decoded a second time, now as the mileage payload, so it
                    // must satisfy both RootData and UsersMileageData.
                    Result.Success(
                        data = json.decodeFromString<UsersMileageData>(
                            jsonString
                        )
                    )


                } catch (ex: Exception) { // Json data 클래스가 없는 에러!
                    AppLogger.exception(ex,
                        "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
                    Result.Error(
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null),
                        exception = ex
                    )
                }
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        Result.Error(
            message = ErrorMessages.describeError(0, null),
            exception = ex
        )// 네트워크 예외
    }

    // Exactly one value is emitted per collection, and collecting again repeats the request.
    emit(result)
}
