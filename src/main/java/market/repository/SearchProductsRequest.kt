/*
 * Runs a keyword product search and emits one Result, with the request and decoding run as the
 * block given to CachedFetcher.fetch together with the app preferences and IS_SEARCH_AD. The
 * preference isSearchAd picks homeApi or productApi. The response goes through the same decode
 * chain for either API. For 200 the body is patched, then RootData is read, then
 * MaintenanceResponse or ProductListData. Otherwise HTTP 521 or meta.code picks an error.
 * Coroutine cancellation is rethrown, and other exceptions become Result.Error values.
 */
package market.repository

import cache.CachedFetcher
import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import ads.AdType.IS_SEARCH_AD
import brandi.response.ProductListData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer

/**
 * Json options matching the overseas fetch: unknown keys ignored, lenient parsing, and invalid or
 * null inputs coerced to defaults where possible.
 */
private object SearchJsonSettings : Function1<JsonBuilder, Unit> {
  override fun invoke(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
    builder.encodeDefaults = true
    builder.coerceInputValues = true
    builder.allowStructuredMapKeys = true
  }
}

internal suspend fun FlowCollector<Result<*>>.searchProductsRequest(
  repository: ShopApi,
  query: String,
  params: HashMap<String, String>?
) {
  // The Result built inside the block is handed to fetch; the value emitted at the end is whatever
  // fetch returns.
  val result: Result<Any?> = CachedFetcher.fetch<Any?>(repository.sessionManager.appPreferences, IS_SEARCH_AD) {
    try {
      val json = Json(builderAction = SearchJsonSettings)
      // The isSearchAd preference picks homeApi or productApi. Both take the same arguments and
      // are decoded as ProductListData.
      val response = if(repository.sessionManager.appPreferences.isSearchAd()){
        // Besides sessionId, userId and the search query, both calls receive the fixed platform
        // argument "android", and null params become an empty map.
        repository.homeApi.searchProductsAlt(repository.sessionId,repository.userId,"android",query,params?.toMap().orEmpty())
      } else {
        repository.productApi.searchProductsByKeyword(repository.sessionId,repository.userId,"android",query,params?.toMap().orEmpty())
      }
      val code = response.raw().code
      when(code){
        200 -> {
          try {
            // A null body turns into the text null so the decode chain below still runs and fails
            // into the "-2" catch if needed.
            var errorBody = response.body() as String? ?: "null"
            // Empty arrays and objects are decoded as null
            if (errorBody.contains("[]")) {
              AppLogger.debug("[] replace")
              errorBody = errorBody.replace("[]", "null")
            }

            if (errorBody.contains("{}")) {
              AppLogger.debug("{} replace")
              errorBody = errorBody.replace("{}", "null")
            }
            val root = json.decodeFromString(RootData.serializer(), errorBody)
            // meta.code 503 inside an HTTP 200 body means maintenance; any other value, including
            // a missing one, is decoded as ProductListData.
            when(root.meta?.code ?: 0){
              503 -> {
                AppLogger.warn("서버 점검")
                val data = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                Result.Error(
                  meta = root.meta,
                  data = data.data,
                  type = ErrorCode.MAINTENANCE
                )
              }
              else -> {
                val data = json.decodeFromString(json.serializersModule.serializer<ProductListData>(), errorBody)
                Result.Success<Any?>(data)
              }
            }
          } catch (e: Exception) {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            // Failures decoding either RootData or the list payload end up here with code "-2".
            Result.Error(exception = e, code = "-2", message = describeError(-2,null))
          }
        }
        else -> {
          // An absent error body becomes an empty string, which cannot decode as RootData and is
          // caught as "-2".
          val errorBody = response.errorBody()?.string() ?: ""
          try {
            val root = json.decodeFromString(RootData.serializer(), errorBody)
            // The HTTP status picks 521 here, while the inner branch switches on meta.code from
            // the body.
            when(code){
              521 -> {
                val data = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                Result.Error(meta = root.meta,
                  code = "521",
                  message =  root.meta?.message,
                  data = data)
              }
              else -> {
                val code = root.meta?.code ?: 0
                // When detail is present the raw server message is used if any, else describeError
                // with description; without detail describeError gets message, falling back to
                // description.
                val message = if (root.meta?.detail != null) {
                  root.meta?.message ?: describeError(code, root.meta?.description)
                } else {
                  describeError(code, root.meta?.message ?: root.meta?.description)
                }

                when (code) {
                  // A 401 in meta.code yields a LOGOUT error carrying meta only.
                  401 -> {
                    AppLogger.warn("키 만료")
                    Result.Error(
                      meta = root.meta,
                      type = ErrorCode.LOGOUT
                    )
                  }
                  4016, 4020 -> {
                    AppLogger.warn("다른 서비스 가입자")
                    // Codes 4016 and 4020 re-decode the body as AnotherServiceMemberResponse; a
                    // failure there also becomes "-2".
                    val data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                    Result.Error(
                      code = code.toString(),
                      message = message,
                      data = data,
                      type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                  }
                  else -> {
                    Result.Error(meta = root.meta, code = code.toString(), message = message)
                  }
                }
              }
            }
          } catch (serializationError: Exception) {
            // Covers every decode step of the non-200 branch, including the 521 and member
            // payloads.
            Result.Error(exception = serializationError, code = "-2", message = describeError(-2,null))
          }

        }
      }
    } catch (e: Exception) {
      // Rethrowing keeps coroutine cancellation from being turned into an error Result.
      if (e is CancellationException) throw e
      e.printStackTrace()
      Result.Error(exception = e, message = describeError(0,null))
    }
  }
  // Exactly one value is emitted per call, after fetch returns.
  emit(result)
}
