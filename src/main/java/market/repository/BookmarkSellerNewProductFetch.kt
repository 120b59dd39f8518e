/*
 * Fetches sellers' new products for bookmarks through ShopApi's bookmarkApi and emits exactly one
 * Result to a flow collector. run sends the request and passes the Retrofit response to
 * parseResponse. parseResponse sends non-200 responses to parseError and 200 bodies to parseBody.
 * Both parsers decode the RootData meta first and only then the specific payload type. Decode
 * failures become a Result.Error with code "-2", and run's own catch covers the request itself.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.RootData
import brandi.response.BookmarkedAndRecommendedSellersData
import retrofit2.Response

class BookmarkSellerNewProductFetch(
    private val repository: ShopApi,
    private val params: HashMap<String, String>
) {

    suspend fun run(collector: FlowCollector<Result<Any?>>) {
        val ret = try {
            // ignoreUnknownKeys and coerceInputValues let extra or null-valued fields through
            // instead of failing; the instance is rebuilt on each run and handed down to every
            // parser.
            val json = Json {
                encodeDefaults = true
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            // params is copied into a read-only Map for the call, and the session id is read from
            // the same ShopApi object.
            val response = repository.bookmarkApi.getNewProductSellerBookmarks(repository.sessionId, params.toMap())
            parseResponse(response, json)
        } catch (e: Exception) {
            // Reached only by failures outside parseResponse's own catches, such as the network
            // call; this error carries describeError(0, null) and no code.
            Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
                .also { e.printStackTrace() }
        }
        collector.emit(ret)
    }

    private fun parseResponse(response: Response<String>, json: Json): Result<Any?> {
        val code = response.code()
        if (code != 200) {
            // A missing error body becomes an empty string before parseError sees it.
            val errStr = response.errorBody()?.string().orEmpty()
            return try {
                parseError(errStr, code, json)
            } catch (e: Exception) {
                Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        }

        // A null body is replaced by the text "null" so that parseBody still runs and any decode
        // failure is logged the same way.
        val body = try { response.body() ?: "null" } catch (e: Exception) {
            return logParseFailure(e)
        }

        return try {
            parseBody(body, json)
        } catch (e: Exception) {
            logParseFailure(e)
        }
    }

    private fun parseError(errStr: String, code: Int, json: Json): Result.Error {
        val rootData = json.decodeFromString<RootData>(errStr)
        // 521 is matched on the HTTP status, but the cases below use meta.code from the body; for
        // example, HTTP 400 with meta.code 401 still gives LOGOUT.
        if (code == 521) {
            val errorData = json.decodeFromString<MaintenanceResponse>(errStr)
            return Result.Error(meta = rootData.meta, code = "521", message = rootData.meta?.message, data = errorData)
        }

        // 상태값에 대한 처리
        val errorCode = rootData.meta?.code ?: 0
        // With detail present, message "A" wins, and a missing message falls back to
        // describeError(code, description). Without detail, message or else description is passed
        // to describeError.
        val errorMessage = when {
            rootData.meta?.detail != null -> rootData.meta?.message ?: ErrorMessages.describeError(errorCode, rootData.meta?.description)
            else -> ErrorMessages.describeError(errorCode, rootData.meta?.message ?: rootData.meta?.description)
        }
        when (errorCode) {
            401 -> {
                AppLogger.w("키 만료")
                // The LOGOUT result carries only meta, with no code or message.
                return Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
            }
            // 다른 서비스 가입자
            4016, 4020 -> {
                AppLogger.w("다른 서비스 가입자")
                // Only these two codes decode the error body a second time, and the result omits
                // meta.
                val errorData = json.decodeFromString<AnotherServiceMemberResponse>(errStr)
                return Result.Error(code = errorCode.toString(), message = errorMessage, data = errorData, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
            }
        }
        return Result.Error(meta = rootData.meta, code = errorCode.toString(), message = errorMessage)
    }

    private fun parseBody(jsonStr: String, json: Json): Result<BookmarkedAndRecommendedSellersData?> {
        // 00] 학습한 [] 에러
        var cleanedJson = jsonStr
        // Every occurrence is replaced, not only top-level values; for example,
        // {"list":[],"meta":{"code":0}} becomes {"list":null,"meta":{"code":0}}.
        if (cleanedJson.contains("[]")) {
            AppLogger.d("[] replace")
            cleanedJson = cleanedJson.replace("[]", "null")
        }
        if (cleanedJson.contains("{}")) {
            AppLogger.d("{} replace")
            cleanedJson = cleanedJson.replace("{}", "null")
        }
        // 01] 메타정보를 먼저 읽어서, 에러여부를 최초 체크한다.
        val rootData = json.decodeFromString<RootData>(cleanedJson)
        val errorCode = rootData.meta?.code ?: 0
        // 02] 점검
        if (errorCode == 503) {
            AppLogger.w("서버 점검")
            val last = json.decodeFromString<MaintenanceResponse>(cleanedJson)
            return Result.Error(
                meta = rootData.meta, type = ErrorCode.MAINTENANCE,
                data = last.data
            )
        }

        // 80] 최종 데이터 파싱
        val responseData = json.decodeFromString<BookmarkedAndRecommendedSellersData>(cleanedJson)
        return Result.Success(responseData)
    }

    private fun logParseFailure(e: Exception): Result.Error {
        AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        return Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
    }
}
