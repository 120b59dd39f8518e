/*
 * Fetches the photos attached to one product's reviews through the shop API and turns every
 * possible reply into a single Result for a flow. emitReviewImages only emits what
 * fetchReviewImages returns. That function calls the review API with the repository's session id
 * and then branches on the HTTP status. A 200 body is rewritten, checked for a 503 code in its
 * meta and decoded as PhotoReviewData. Status 521 and all other statuses are read from the error
 * body instead. Exceptions from the request or from decoding become Result.Error, never a thrown
 * error.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.PhotoReviewData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

// Requests the photos of a review and emits the parsed result.
internal suspend fun FlowCollector<Result<*>>.emitReviewImages(
	productId: String,
	repository: ShopApi
) = emit(fetchReviewImages(productId, repository))

/**
 * Every outcome, exceptions included, is returned as an Result, so the emitting flow receives a
 * value rather than an exception.
 */
private suspend fun fetchReviewImages(
	productId: String,
	repository: ShopApi
): Result<*> {

	// A new Json instance is built on each call, configured so that unknown keys and nulls for
	// fields that have defaults do not make decoding fail.
	val json = Json {
		ignoreUnknownKeys = true // Skip unknown keys
		isLenient = true // Parsing lenient (allowing improper JSON)
		coerceInputValues = true // Assign default values to null values
		allowSpecialFloatingPointValues = true //NaN, Infinity values
		encodeDefaults = true //Encode default values
	}

	try {
		val response = repository.reviewApi.getProductReviewImagesById(
			repository.sessionId,
			productId
		)

		// The branch depends only on the HTTP status, so a 200 reply can still carry a failure
		// code in its body meta; that case is checked further down.
		when (response.code()) {
			200 -> {
				return try {
					// A missing body is turned into the literal text null before any parsing.
					val responseBody = response.body() as String? ?: "null"
					var safeJson = responseBody
					// [] 처리
					if (safeJson.contains("[]")) {
						AppLogger.debug("[] replace")
						// Every empty array in the text, and below every empty object, becomes
						// null. For example {"a":[],"b":{}} turns into {"a":null,"b":null}, and
						// with coerceInputValues a field that has a default then takes that
						// default.
						safeJson = safeJson.replace("[]", "null")
					}
					// {} 처리
					if (safeJson.contains("{}")) {
						AppLogger.debug("{} replace")
						safeJson = safeJson.replace("{}", "null")
					}
					// fail 여부 확인
					val errorBody = json.decodeFromString(
						deserializer = RootData.serializer(),
						string = safeJson
					)

					// The rewritten text is decoded first only as RootData so its meta code can be
					// read. If meta or its code is missing, the code is 0.
					val errorData = errorBody?.meta
					val code = errorData?.code ?: 0

					if (code == 503) {
						AppLogger.error("서버 점검")
						var maintenanceBody: MaintenanceResponse? = null
						// The maintenance payload is decoded from the same text, and only its data
						// part is returned, together with the meta.
						maintenanceBody = json.decodeFromString(
							deserializer = MaintenanceResponse.serializer(),
							string = safeJson
						)

						return Result.Error(
							meta = errorData,
							data = maintenanceBody.data,
							type = ErrorCode.MAINTENANCE
						)
					}

					// This line is reached only when the meta code is not 503, including the
					// default of 0.
					val representData = json.decodeFromString<PhotoReviewData>(safeJson)

					Result.Success(representData)
				} catch (jsonException: Exception) {
					// Any decoding failure in the 200 branch is logged and reported with the fixed
					// code -2.
					AppLogger.errorWithCause(
						jsonException,
						"safeApiCallFlowSerialize JSON Error : ${jsonException.message}",
						jsonException
					)

					Result.Error(
						exception = jsonException,
						code = "-2",
						message = ErrorMessages.describeError(-2, null)
					)
				}
			}
			521 -> {
				// For 521 the error body, or an empty string if there is none, is decoded twice.
				// RootData supplies the meta and message, and the whole MaintenanceResponse is
				// returned as data. An empty string fails here and gives -2.
				val jsonText = response.errorBody()?.string() ?: ""

				return try {
					val errorBody = json.decodeFromString<RootData>(jsonText)

					var maintenanceBody: MaintenanceResponse? = null
					maintenanceBody = json.decodeFromString<MaintenanceResponse>(jsonText)

					Result.Error(
						data = maintenanceBody,
						code = "521",
						message = errorBody.meta?.message,
						meta = errorBody.meta
					)
				} catch (e: Exception) {
					Result.Error(
						exception = e,
						code = "-2",
						message = ErrorMessages.describeError(-2, null)
					)
				}
			}
			else -> {
				// For other statuses an empty or undecodable error body ends in the catch below
				// with code -2.
				val jsonText = response.errorBody()?.string() ?: ""

				try {
					val errorBody = json.decodeFromString(
						deserializer = RootData.serializer(),
						string = jsonText
					)

					val errorData = errorBody?.meta
					val code: Int = errorData?.code ?: 0

					// When the meta has a detail, its own message is used and ErrorMessages is
					// consulted only if that message is null. Otherwise ErrorMessages builds the
					// message from the code, given the meta's message, or its description when the
					// message is null.
					val message: String? =
						if (errorData != null && errorData.detail != null) {
							errorData.message
								?: ErrorMessages.describeError(code, errorData.description)
						} else {
							ErrorMessages.describeError(
								code,
								errorData?.message ?: errorData?.description
							)
						}

					// A body code of 401 returns a LOGOUT error that carries only the meta, not
					// the message built above.
					if (code == 401) {
						AppLogger.error("키 만료")
						return Result.Error(
							meta = errorBody.meta,
							type = ErrorCode.LOGOUT
						)

					} else if (code == 4016 || code == 4020) {
						AppLogger.error("다른 서비스 가입자")

						// For 4016 or 4020 the same text is decoded again as
						// AnotherServiceMemberResponse. If that fails, the catch turns it into -2.
						val errorBodyAnother =
							json.decodeFromString<AnotherServiceMemberResponse>(jsonText)

						return Result.Error(
							code = code.toString(),
							message = message,
							data = errorBodyAnother,
							type = ErrorCode.ANOTHER_SERVICE_MEMBER
						)
					}

					// Every other code, including 0 when the meta is absent, is returned with its
					// meta and the computed message.
					return Result.Error(
						meta = errorData,
						code = code.toString(),
						message = message
					)
				} catch (e: Exception) {
					return Result.Error(
						exception = e,
						code = "-2",
						message = ErrorMessages.describeError(-2, null)
					)
				}
			}
		}
	} catch (exception: Exception) {

		// Exceptions outside the inner try blocks land here, such as those from the request call
		// or from reading the error body. They get describeError(0, null) and no code.
		val msg = ErrorMessages.describeError(0, null)

		exception.printStackTrace()

		return Result.Error(
			exception = exception,
			message = msg,
		)
	}
}
