/*
 * Loads point data from the repository's user service and converts the HTTP response into one
 * Result, which is emitted to a flow collector. invoke sends the access token and optional query
 * parameters. Non-200 error bodies go through a RootData envelope and become maintenance, logout,
 * other-service-member or generic errors, and 200 bodies go to parseBody, which checks for an
 * in-body 503 before decoding PointAllData. All decoding in a call shares one Json built from
 * OrderJsonConfig. Coroutine cancellation is rethrown, while other exceptions become Result.Error
 * values.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException
import brandi.response.PointAllData
import app.errors.ErrorMessages

/**
 * A null queryParams is allowed and is sent as no parameters.
 */
class OrderPointSafeCall(
    private val repository: OrderRepositoryImpl,
    private val queryParams: HashMap<String, String>?,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        val resultData: Result<Any?> = try {
            val json = Json(builderAction = OrderJsonConfig)

            // toMap copies the HashMap into a new map, and a null map becomes an empty map through
            // orEmpty.
            val response = repository.userService.getPoints(
                repository.getAccessToken(),
                queryParams?.let { it.toMap() }.orEmpty()
            )


            val statusCode = response.code()

            // Any status other than exactly 200, including other 2xx codes, is treated as an error
            // response.
            if(statusCode != 200) {
                val errorBody = (response.errorBody()?.string() ?: "")


                try {
                    // If the error body is missing or is not a RootData object, this throws and
                    // the -2 catch below handles it.
                    val rootData = json.decodeFromString(RootData.serializer(), errorBody)

                    when(statusCode) {
                        521 -> {
                            // A 521 keeps the full MaintenanceResponse as data, while parseBody
                            // keeps only its data field for an in-body 503.
                            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)

                            Result.Error(meta = rootData.meta, code = 521.toString(), message = rootData.meta?.message, data = maintenance)

                        }
                        else -> {
                            // A missing meta or code defaults to 0, which reaches the generic else
                            // branch.
                            val code = rootData.meta?.code ?: 0

                            // detail 이 있으면 서버 메시지 우선, 없으면 코드별 기본 메시지
                            val message = if(rootData.meta?.detail != null) {
                                rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description)
                            }
                            else {
                                ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                            }

                            // The envelope code decides the branch, so a 401 inside any non-521
                            // error body logs the user out regardless of the HTTP status.
                            when (code) {
                                401 -> {

                                    AppLogger.e("키 만료")
                                    Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                                }
                                4016, 4020 -> {
                                    AppLogger.e("다른 서비스 가입자")

                                    // If the member payload cannot be decoded, the exception
                                    // escapes to the -2 catch and the 4016/4020 result is lost.
                                    val memberResponse = JR_decodeAnotherMember(json, errorBody)

                                    Result.Error(code = code.toString(), message = message, data = memberResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                                }
                                else -> {
                                    Result.Error(meta = rootData.meta, code = code.toString(), message = message)
                                }
                            }

                        }
                    }

                }
                catch (e: Exception) {
                    // 에러 본문 파싱 실패는 코드 -2
                    val message = ErrorMessages.describeError(-2, null)

                    // The when has only an else branch, so every status gets the same -2 result
                    // carrying the parse exception.
                    when(statusCode) {
                        else -> {
                            Result.Error(exception = e, code = (-2).toString(), message = message)
                        }
                    }

                }

            }
            else {
                try {
                    // A null body becomes the text null, which fails RootData decoding and is
                    // reported as code -2.
                    val body = (response.body() ?: "null")

                    parseBody(json, body)
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

                    Result.Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))

                }
            }

        }
        catch (e: CancellationException) {
            // This clause comes before catch (e: Exception) because CancellationException is an
            // Exception; in the other order, a cancelled collector would be reported as a code-0
            // request failure and emit would still be attempted.
            throw e
        }
        catch (e: Exception) {
            // 요청 자체가 실패한 경우 코드 0 메시지
            val message = ErrorMessages.describeError(0, null)

            e.printStackTrace()

            Result.Error(exception = e, message = message)

        }

        // Runs after every non-cancelled path, so the collector gets one Result per call.
        collector.emit(resultData)
    }

    private fun JR_decodeAnotherMember(json: Json, errorBody: String): AnotherServiceMemberResponse =
        json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)

    /**
     * Meta is read from the rewritten text, so {"meta":{"code":503},"data":{}} has data replaced
     * with null before the maintenance decode.
     */
    private fun parseBody(json: Json, raw: String): Result<Any?> {
        // 빈 배열/객체는 null 로 치환한 뒤 역직렬화
        var data = raw
        if(data.contains("[]")) {
            AppLogger.debug("[] replace")
            data = data.replace("[]", "null")
        }
        if(data.contains("{}")) {
            AppLogger.debug("{} replace")
            data = data.replace("{}", "null")
        }

        val rootData = json.decodeFromString(RootData.serializer(), data)
        val code = (rootData.meta?.code ?: 0)
        if(code == 503) {
            AppLogger.e("서버 점검")
            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), data)

            return Result.Error(meta = rootData.meta, type = ErrorCode.MAINTENANCE, data = maintenance.data)
        }
        else {
            // Any missing required field in PointAllData throws back to invoke's -2 handler.
            val it = json.decodeFromString<PointAllData>(data)
            return Result.Success(data = it)
        }
    }

    /**
     * Same settings as the coupon call. encodeDefaults and allowStructuredMapKeys only affect
     * encoding and map keys, while the other three flags relax decoding.
     */
    internal object OrderJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(jsonBuilder: JsonBuilder) {
            jsonBuilder.encodeDefaults = true
            jsonBuilder.allowStructuredMapKeys = true
            jsonBuilder.isLenient = true
            jsonBuilder.ignoreUnknownKeys = true
            jsonBuilder.coerceInputValues = true
        }
    }
}
