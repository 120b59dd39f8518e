package market.repository

import app.errors.ErrorMessages
import app.logging.AppLogger
import app.model.ApiResult
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import brandi.response.UsersReviewsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

// Requests the reviews of a user and emits the parsed result.
internal suspend fun FlowCollector<ApiResult<*>>.emitUsersReviews(
	userKey: String,
	repository: MarketRepositoryImpl,
	queryParams: HashMap<String, String>?
) = emit(fetchUsersReviews(userKey, repository, queryParams))

/**
 * Every outcome, exceptions included, is returned as an ApiResult, so the emitting flow receives a
 * value rather than an exception.
 */
private suspend fun fetchUsersReviews(
	userKey: String,
	repository: MarketRepositoryImpl,
	queryParams: HashMap<String, String>?
): ApiResult<*> {

	val json = Json {
		ignoreUnknownKeys = true // Skip unknown keys
		isLenient = true // Parsing lenient (allowing improper JSON)
		coerceInputValues = true // Assign default values to null values
		allowSpecialFloatingPointValues = true //NaN, Infinity values
		encodeDefaults = true //Encode default values
	}

	try {
		// A null queryParams is passed on as null.
		val response = repository.reviewApi.getUserReviews(
			repository.getSessionId(),
			userKey,
			queryParams?.toMap()
		)

		when (response.code()) {
			200 -> {
				return try {
					// A missing 200 body is decoded as the text "null".
					val responseBody = response.body() as String? ?: "null"
					var safeJson = responseBody
					// [] 처리
					if (safeJson.contains("[]")) {
						AppLogger.debug("[] replace")
						// Every "[]" in the text is replaced, including any inside string values,
						// so empty arrays reach the decoders as null.
						safeJson = safeJson.replace("[]", "null")
					}
					// {} 처리
					if (safeJson.contains("{}")) {
						AppLogger.debug("{} replace")
						safeJson = safeJson.replace("{}", "null")
					}
					// fail 여부 확인
					val errorBody = json.decodeFromString(
						deserializer = ErrorResponse.serializer(),
						string = safeJson
					)

					val errorData = errorBody?.error
					// With no error object the code is 0, and the body is decoded as review data
					// below.
					val code = errorData?.code ?: 0

					// A 200 body can still carry an error object. Code 503 there means
					// maintenance, and it is checked before the review data is decoded.
					if (code == 503) {
						AppLogger.error("서버 점검")
						var maintenanceBody: MaintenanceErrorBody? = null
						maintenanceBody = json.decodeFromString(
							deserializer = MaintenanceErrorBody.serializer(),
							string = safeJson
						)

						return ApiResult.Error(
							detailError = errorData,
							data = maintenanceBody.data,
							errorType = ErrorType.MAINTENANCE
						)
					}

					val representData = json.decodeFromString<UsersReviewsData>(safeJson)

					ApiResult.Success(representData)
				} catch (jsonException: Exception) {
					AppLogger.errorWithCause(
						jsonException,
						"safeApiCallFlowSerialize JSON Error : ${jsonException.message}",
						jsonException
					)

					// Any decoding failure on a 200 response maps to code "-2".
					ApiResult.Error(
						exception = jsonException,
						code = "-2",
						message = ErrorMessages.describeError(-2, null)
					)
				}
			}
			521 -> {
				// A missing error body becomes "", which fails to decode and yields code "-2".
				val jsonText = response.errorBody()?.string() ?: ""

				return try {
					val errorBody = json.decodeFromString<ErrorResponse>(jsonText)

					var maintenanceBody: MaintenanceErrorBody? = null
					maintenanceBody = json.decodeFromString<MaintenanceErrorBody>(jsonText)

					ApiResult.Error(
						data = maintenanceBody,
						code = "521",
						message = errorBody.error?.message,
						detailError = errorBody.error
					)
				} catch (e: Exception) {
					ApiResult.Error(
						exception = e,
						code = "-2",
						message = ErrorMessages.describeError(-2, null)
					)
				}
			}
			else -> {
				val jsonText = response.errorBody()?.string() ?: ""

				try {
					val errorBody = json.decodeFromString(
						deserializer = ErrorResponse.serializer(),
						string = jsonText
					)

					val errorData = errorBody?.error
					// Non-200 bodies read the code through errorCode(), not the code field the 200
					// branch uses.
					val code: Int = errorData?.errorCode() ?: 0

					// When the error carries data, the server message wins. Otherwise
					// ErrorMessages builds one from the code, with message or detail as input.
					val message: String? =
						if (errorData != null && errorData.data != null) {
							errorData.message
								?: ErrorMessages.describeError(code, errorData.detail)
						} else {
							ErrorMessages.describeError(
								code,
								errorData?.message ?: errorData?.detail
							)
						}

					// 401 returns LOGOUT with no code or message set.
					if (code == 401) {
						AppLogger.error("키 만료")
						return ApiResult.Error(
							detailError = errorBody.error,
							errorType = ErrorType.LOGOUT
						)

					} else if (code == 4016 || code == 4020) {
						AppLogger.error("다른 서비스 가입자")

						// For 4016 and 4020 the same text is decoded again. If that fails, the
						// catch below returns "-2".
						val errorBodyAnother =
							json.decodeFromString<AnotherServiceErrorBody>(jsonText)

						return ApiResult.Error(
							code = code.toString(),
							message = message,
							data = errorBodyAnother,
							errorType = ErrorType.ANOTHER_SERVICE_MEMBER
						)
					}

					return ApiResult.Error(
						detailError = errorData,
						code = code.toString(),
						message = message
					)
				} catch (e: Exception) {
					return ApiResult.Error(
						exception = e,
						code = "-2",
						message = ErrorMessages.describeError(-2, null)
					)
				}
			}
		}
	} catch (exception: Exception) {

		// Failures of the request itself land here with the code-0 message and no code.
		val msg = ErrorMessages.describeError(0, null)

		exception.printStackTrace()

		return ApiResult.Error(
			exception = exception,
			message = msg,
		)
	}
}
