/*
 * Sends one tracker event and reports the reply as a single emitted Result. invoke awaits
 * request() and then emits its value; request() posts the JSON object, then on HTTP 200 rewrites
 * empty arrays and objects to null before reading the meta envelope, while on other statuses it
 * reads the error body and classifies it by HTTP 521 or by meta.code. RootData is both the
 * envelope and the success payload, so the same text is decoded twice on success.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.errors.ErrorMessages
import app.model.Result
import com.google.gson.JsonObject
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException

/**
 * Posts the tracker event with the session id and maps the reply to Result<RootData>; no Exception
 * other than cancellation reaches the caller, since request() turns each other one into Result.Error.
 */
class PostTrackerEventCoroutine(
    private val repository: ShopApi,
    private val body: JsonObject
) {

    /**
     * An exception thrown by emit itself happens outside request() and so is not turned into an
     * error result.
     */
    suspend operator fun invoke(terms: FlowCollector<Result<RootData>>) = terms.emit(request())

    private suspend fun request(): Result<RootData> {
        try {
            val jsonDecoder = Json(builderAction = JsonConfig)

            // The session id is read from the repository at call time and sent with the event body
            // given to the constructor.
            return repository.trackerApi.postTrackerEvent(
                repository.sessionId,
                body
            ).let {

                if (it.code() == 200) {
                    try {
                        // From here this local body shadows the constructor's JsonObject, so
                        // within both branches "body" means the reply text; a null reply becomes
                        // the text "null".
                        var body = (it.body() as String?) ?: "null"
                        // Every [] and {} in the text becomes null, e.g.
                        // {"meta":{"code":200},"data":{}} reads as
                        // {"meta":{"code":200},"data":null}.
                        if (body.contains("[]")) {
                            AppLogger.debug("[] replace")
                            body = body.replace("[]", "null")
                        }
                        if (body.contains("{}")) {
                            AppLogger.debug("{} replace")
                            body = body.replace("{}", "null")
                        }

                        val rootData = jsonDecoder.decodeFromString(RootData.serializer(), body)

                        //에러 메시지일수있는 구조
                        val metaCode = rootData.meta?.code ?: 0
                        // Meta code 503 in a 200 reply means maintenance; anything else, including
                        // 0 for a missing meta, is a success.
                        when (metaCode) {

                            503 -> {
                                AppLogger.error("서버 점검")
                                val error = jsonDecoder.decodeFromString(MaintenanceResponse.serializer(), body)
                                return Result.Error(
                                    meta = rootData.meta,
                                    data = error.data,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }

                            else -> {
                                // Parses the same text into the same type as rootData; a failure
                                // here or above goes to the -2 catch.
                                val successData = jsonDecoder.decodeFromString<RootData>(body)
                                return Result.Success(successData as RootData)
                            }

                        }
                    } catch (e: Exception) {
                        // Only this decode-failure path logs the exception; the error-body catch
                        // below returns the same -2 result without logging.
                        AppLogger.logException(e,
                            "safeApiCallFlowSerialize JSON Error : ${e.message}",
                            e
                        )
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        return Result.Error(exception = e, code = "-2", message = errorMessage)
                    }
                } else {

                    // The error body gets no [] or {} rewrite; an absent one becomes an empty
                    // string, which fails to decode and yields the -2 error.
                    val body = (it.errorBody()?.string() ?: "")
                    try {
                        val rootData = jsonDecoder.decodeFromString(RootData.serializer(), body)
                        // HTTP 521 is handled by status alone; other statuses fall through to
                        // meta.code.
                        when (it.code()) {
                            521 -> {
                                val maintenance =
                                    jsonDecoder.decodeFromString(MaintenanceResponse.serializer(), body)
                                return Result.Error(
                                    meta = rootData.meta,
                                    data = maintenance,
                                    message = rootData.meta?.message,
                                    code = "521"
                                )
                            }

                            else -> {
                                val metaCode = rootData.meta?.code ?: 0
                                //에러 메시지일수있는 구조
                                val errorMessage = if (rootData.meta?.detail == null) {
                                    // With detail null, message (or description) feeds
                                    // describeError along with metaCode; with detail present, a
                                    // non-null message is returned as is, so message "Bad" gives
                                    // "Bad".
                                    ErrorMessages.describeError(
                                        metaCode,
                                        rootData.meta?.message ?: rootData.meta?.description
                                    )
                                } else {
                                    rootData.meta?.message ?: ErrorMessages.describeError(
                                        metaCode,
                                        rootData.meta?.description
                                    )
                                }

                                // Branches on the body's meta.code, so a 401 here is the code in
                                // the error payload, not the HTTP status.
                                when (metaCode) {
                                    401 -> {
                                        AppLogger.error("키 만료")
                                        // Returns only meta and LOGOUT; no message or code string
                                        // is set.
                                        return Result.Error(
                                            meta = rootData.meta,
                                            type = ErrorCode.LOGOUT
                                        )
                                    }

                                    4016, 4020 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        // Decodes the body again as the other-service payload; the
                                        // result keeps its code as a string such as "4020" but not
                                        // meta.
                                        val anotherServiceMember = jsonDecoder.decodeFromString(AnotherServiceMemberResponse.serializer(), body)
                                        return Result.Error(
                                            code = "" + metaCode,
                                            message = errorMessage,
                                            data = anotherServiceMember,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    else -> {
                                        return Result.Error(
                                            meta = rootData.meta,
                                            code = "" + metaCode,
                                            message = errorMessage
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        return Result.Error(exception = e, code = "-2", message = errorMessage)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation keeps propagating; this catch must stay before the
            // Exception catch, since CancellationException is itself an Exception and would
            // otherwise become a Result.Error.
            throw e
        } catch (e: Exception) {
            // Other failures, such as the post itself throwing, give describeError(0, null) with
            // no code.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            return Result.Error(exception = e, message = errorMessage)
        }
    }

    object JsonConfig : Function1<JsonBuilder, kotlin.Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }
}
