/*
 * Loads the bookmarked sellers using the repository's session id and emits one Result per invoke.
 * processResponse routes by HTTP status: a 200 body goes to parseBody, and anything else goes to
 * handleError. handleError maps the body's meta code to a maintenance, logout,
 * other-service-member or plain error. Decoding failures become code -2. A failure of the call
 * itself becomes an Error without a code.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.BookmarkedSellersData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

class BookmarksSellersSuspend(
	private val marketRepository: ShopApi,
	private val queryParams: HashMap<String, String>
) {
	suspend operator fun invoke(emit: FlowCollector<Result<BookmarkedSellersData>>) {
		val json = Json(from = Json.Default, builderAction = BookmarksJsonSettings)
		val emitting = try {
			val sessionId = marketRepository.sessionId
			val response = marketRepository.bookmarkApi.getSellerBookmarks(sessionId, queryParams.toMap())
			val result = processResponse(json, response)
			result
		} catch (e: Exception) {
			val message: String = ErrorMessages.describeError(0, null)
			e.printStackTrace()
			Result.Error(exception = e, message = message)
		}
		emit.emit(emitting)
	}

	private fun processResponse(
		json: Json,
		response: Response<String>
	): Result<BookmarkedSellersData> {
		// Only status 200 counts as success, so other 2xx codes also go to handleError.
		val responseCode = response.raw().code

		if (responseCode == 200) {
			return try {
				val body = response.body()
				// A null body becomes the text null, which fails to decode as RootData and ends as
				// the -2 error.
				val bodyText = body ?: "null"
				parseBody(json, bodyText)
			} catch (e: Exception) {
				AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
				val message: String = ErrorMessages.describeError(-2, null)
				Result.Error(exception = e, code = "-2", message = message)
			}
		}

		//에러처리
		val errorBody: String = response.errorBody()?.string() ?: ""
		// A missing error body becomes an empty string, so the decode in handleError throws and
		// the result is code -2.
		try {
			return handleError(json, responseCode, errorBody)
		} catch (e: Exception) {
			return Result.Error(
				exception = e,
				code = "-2",
				message = ErrorMessages.describeError(-2, null)
			)
		}
	}

	private fun parseBody(
		json: Json,
		bodyText: String
	): Result<BookmarkedSellersData> {
		// Every [] and then every {} anywhere in the text, even inside strings, becomes null. For
		// example, "data":[] turns into "data":null, which coerceInputValues maps to the field's
		// default when the field is non-null and has one.
		val cleanedBodyText = bodyText.let { text ->
			val cleaned1 = if (text.contains("[]")) {
				AppLogger.debug("[] replace")
				text.replace("[]", "null")
			} else text
			val cleaned2 = if (cleaned1.contains("{}")) {
				AppLogger.debug("{} replace")
				cleaned1.replace("{}", "null")
			} else cleaned1

			cleaned2
		}
		// 1. RootData를 먼저 파싱하여 내부 코드 확인
		val rootData = json.decodeFromString<RootData>(cleanedBodyText)

		// 2. 점검 상태일 경우 처리
		if (rootData.meta?.code ?: 0 == 503) {
			// Reached when meta.code is 503 inside a 200 body, with a missing meta counting as 0.
			// The result is a MAINTENANCE error instead of seller data.
			AppLogger.warn("서버 점검")
			// 503일 때는 MaintenanceResponse로 별도 파싱
			val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(cleanedBodyText)
			return Result.Error(meta = rootData.meta, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
		}

		// 3. 정상 처리
		val a: BookmarkedSellersData = json.decodeFromString<BookmarkedSellersData>(cleanedBodyText)
		return Result.Success(a)
	}

	private fun handleError(
		json: Json,
		responseCode: Int,
		errorBody: String
	): Result<BookmarkedSellersData> {
		val errorResponse = json.decodeFromString<RootData>(errorBody)

		// 521 is the HTTP status, while the later checks read meta.code from the body. This case
		// sets no error type.
		if (responseCode == 521) {
			return Result.Error(
				meta = errorResponse.meta,
				code = "521",
				message = errorResponse.meta?.message,
				data = json.decodeFromString<MaintenanceResponse>(errorBody)
			)
		}

		//401 code 로그인 요청
		val code: Int = errorResponse.meta?.code ?: 0
		// When meta.detail exists, meta.message is kept as is and describeError is only the
		// fallback. Otherwise message or description always goes through describeError.
		val codeAndMessage: Pair<Int, String> = if (null != errorResponse.meta?.detail) {
			val errMessage = errorResponse.meta?.message
				?: ErrorMessages.describeError(code, errorResponse.meta?.description)
			Pair(
				code,
				errMessage
			)
		} else {
			//또 다른 에러
			val errMessage = errorResponse.meta?.message ?: errorResponse.meta?.description
			val messagesError = ErrorMessages.describeError(code, errMessage)
			Pair(code, messagesError)
		}

		// Logout is triggered by meta.code 401, not by the HTTP status.
		if (codeAndMessage.first == 401) {
			AppLogger.warn("키 만료")
			return Result.Error(
				meta = errorResponse.meta, type = ErrorCode.LOGOUT
			)
		}

		//다른 서비스에 가입
		return if (codeAndMessage.first == 4016 || codeAndMessage.first == 4020) {
			AppLogger.warn("다른 서비스 가입자")
			// The body is decoded again here, and if that throws, processResponse reports -2.
			Result.Error(
				type = ErrorCode.ANOTHER_SERVICE_MEMBER,
				code = codeAndMessage.first.toString(),
				message = codeAndMessage.second,
				data = json.decodeFromString<AnotherServiceMemberResponse>(errorBody),
			)
		} else {
			Result.Error(
				meta = errorResponse.meta,
				code = codeAndMessage.first.toString(),
				message = codeAndMessage.second,
			)
		}
	}
}
