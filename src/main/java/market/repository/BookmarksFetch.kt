/*
 * Builds a query map from the optional folder and paging arguments and calls the bookmark endpoint
 * with the repository's session id. It then turns the HTTP response into a single Result, which
 * invoke emits to the given collector. Non-200 responses are decoded from the error body and
 * mapped to errors by HTTP status 521 or by the meta code. 200 responses have empty arrays and
 * objects rewritten to null, are checked for a 503 meta code, and are then decoded as
 * ProductWithFolderFilterData. Decoding failures become code -2 errors; anything thrown outside
 * those inner handlers, such as by the network call, becomes an error with no code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.ProductWithFolderFilterData
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import retrofit2.Response

/**
 * Fetches one page of bookmarks and emits exactly one Result, success or error, to the
 * collector.
 */
class BookmarksFetch(
    private val folderId: Int?,
    private val limit: Int?,
    private val offset: Int?,
    private val isQuickMenuClicked: Boolean?,
    private val tabType: String,
    private val repository: ShopApi
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        // Only non-null arguments are added, so a null folderId, limit, offset or
        // isQuickMenuClicked leaves its key out of the request, while tabType is always sent; for
        // example folderId 3, limit 20 and the rest null send folder-id=3, limit=20 and tab-type.
        val params: HashMap<String, String> = HashMap()
        folderId?.let { params["folder-id"] = folderId.toString() }
        limit?.let { params["limit"] = limit.toString() }
        offset?.let { params["offset"] = offset.toString() }
        isQuickMenuClicked?.let { params["is-quickmenu-clicked"] = isQuickMenuClicked.toString() }
        params["tab-type"] = tabType

        // The result is built first and emitted once, outside of any catch
        val result: Result<*> = try {
            // run is typed Result<*> so that every return@run branch and the trailing Success
            // share one type, and returning from run leaves the try without emitting.
            run<Result<*>> {
                // ignoreUnknownKeys lets one body be decoded first as RootData and then as a more
                // specific type, and coerceInputValues lets a null or unknown enum value fall back
                // to a property's default.
                val json = Json {
                    encodeDefaults = true
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    coerceInputValues = true
                }

                // An exception thrown here skips both inner catches and reaches the outer one.
                val response: Response<String> = repository.bookmarkApi.getBookmarks(repository.sessionId, params)

                // Any status other than exactly 200, including other 2xx codes, takes the error
                // path.
                val responseCode = response.raw().code

                if(responseCode != 200) {
                    val errorJson = response.errorBody()?.string() ?: ""
                    try {
                        val common = json.decodeFromString(RootData.serializer(), errorJson)

                        // This check uses the HTTP status, and the error carries the whole
                        // MaintenanceResponse as data, whereas the 503 case further down reads a
                        // meta code and passes only its data field.
                        if(responseCode == 521) {
                            val body = json.decodeFromString(MaintenanceResponse.serializer(), errorJson)
                            return@run Result.Error(
                                code = 521.toString(),
                                message = common.meta?.message,
                                data = body,
                                meta = common.meta
                            )
                        }

                        val error = common.meta
                        val errorCode: Int = error?.code ?: 0
                        // With a detail present, meta.message is used as is and describeError is
                        // called only when that message is null; without one, describeError always
                        // gets the code plus message or, failing that, description. A missing meta
                        // gives code 0 and null text.
                        var errorMessage = if(error?.detail != null) {
                            error.message ?: ErrorMessages.describeError(errorCode, error.description)
                        } else {
                            ErrorMessages.describeError(errorCode, error?.message ?: error?.description)
                        }

                        // These cases match the code inside the decoded meta, not the HTTP status.
                        when(errorCode) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                return@run Result.Error(
                                    type = ErrorCode.LOGOUT,
                                    meta = error
                                )
                            }
                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // If this body does not decode, the exception goes to the catch
                                // below and a code -2 error is returned instead.
                                val body = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorJson)
                                return@run Result.Error(
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    data = body
                                )
                            }

                        }

                        // Any other meta code, including 0 when meta is absent, gives a plain
                        // error with that code and the meta.
                        return@run Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            meta = error
                        )

                    } catch(e: Exception) {
                        // Reached when the error body is not JSON that these decoders accept.
                        var body = ErrorMessages.describeError(-2, null)
                        return@run Result.Error(
                            code = (-2).toString(),
                            exception = e,
                            message = body
                        )
                    }
                }

                try {
                    // toString on a null body yields the text "null", which then fails RootData
                    // decoding and ends in the code -2 catch.
                    var resStr = response.body().toString()

                    // Empty arrays and objects are decoded as null
                    if(resStr.contains("[]", false)) {
                        AppLogger.debug("[] replace")
                        // The replacement is textual over the whole body, so {"items":[]} becomes
                        // {"items":null}.
                        resStr = resStr.replace("[]", "null")
                    }
                    if(resStr.contains("{}", false)) {
                        AppLogger.debug("{} replace")
                        resStr = resStr.replace("{}", "null")
                    }

                    val common = json.decodeFromString(RootData.serializer(), resStr)
                    val error = common?.meta
                    val errorCode: Int = error?.code ?: 0

                    // Here 503 is a meta code inside a 200 response, not an HTTP status.
                    if(errorCode == 503) {
                        AppLogger.warn("서버 점검")
                        val data = json.decodeFromString(MaintenanceResponse.serializer(), resStr)
                        return@run Result.Error(
                            type = ErrorCode.MAINTENANCE,
                            meta = error,
                            data = data.data
                        )
                    }


                    val data = json.decodeFromString<ProductWithFolderFilterData>(resStr)
                    Result.Success(data)

                } catch(e: Exception) {
                    // Any exception on the success path ends here, including one from the
                    // maintenance decoding above.
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

                    val messageError = ErrorMessages.describeError(-2, null)
                    Result.Error(
                        code = (-2).toString(),
                        exception = e,
                        message = messageError
                    )
                }
            }
        } catch (e: Exception) {
            // Outer failures leave the Result's code unset, unlike the -2 decoding errors.
            val messageError = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = messageError
            )
        }

        // Because emit is outside the try, an exception thrown by the collector propagates to the
        // caller instead of being turned into an error Result.
        collector.emit(result)
    }

}
