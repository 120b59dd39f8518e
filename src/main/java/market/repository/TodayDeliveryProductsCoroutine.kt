/*
 * Emits today-delivery products by passing CachedFetcher.fetch the app preferences,
 * AdType.IS_TODAY_AD and a lambda that runs the fallback fetch, and emits whatever Result fetch
 * returns. The fallback picks mainProductApi or productApi from the isTodayAd preference, then
 * maps the response like a typical repository call: error bodies decoded as RootData and split by
 * meta code, 200 bodies cleaned of empty arrays and objects, checked for 503, then decoded as
 * ProductListData. Every caught exception becomes a Result.Error value instead of propagating.
 */
package market.repository

import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import logging.AppLogger
import app.errors.ErrorMessages.describeError
import cache.CachedFetcher
import app.model.Result
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import ads.AdType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** 오늘 배송 상품 가져오기 */
object TodayDeliveryProductsCoroutine {
  /**
   * Emits once per call; which value is emitted, cached or freshly fetched, is decided inside
   * CachedFetcher.fetch.
   */
  suspend fun run(
    flowCollector: FlowCollector<Result<ProductListData>>,
    repository: ShopApi,
    categoryId: String,
    queryParams: HashMap<String, String>?
  ) {
    // The same preferences object is handed to the cache and is read again by the fallback to
    // choose the API.
    val appConfig = repository.sessionManager.appPreferences
    flowCollector.emit(
      CachedFetcher.fetch(appConfig, AdType.IS_TODAY_AD) {
        // Passed as a lambda, so the network request runs only if CachedFetcher invokes it.
        TodayDeliveryFallbackCoroutine.run(repository = repository, categoryId = categoryId, queryParams = queryParams)
      }
    )
  }

  object TodayDeliveryFallbackCoroutine {
    /**
     * Returns the Result instead of emitting it, so it can serve as the value source for
     * CachedFetcher.
     */
    suspend fun run(
      repository: ShopApi,
      categoryId: String,
      queryParams: HashMap<String, String>?
    ): Result<ProductListData> {
      return try {
        val json = Json(builderAction = TodayDeliveryJsonConfig.instance)
        // 오늘 배송 광고 설정에 따라 호출할 API 선택
        val response =
          if (repository.sessionManager.appPreferences.isTodayAd()) {
            // When isTodayAd() is true the request goes to mainProductApi, otherwise to
            // productApi; both receive the same session id, category id and query map.
            repository.mainProductApi
              .getTodayDeliveryProducts(
                repository.sessionId,
                categoryId,
                queryParams?.toMap().orEmpty()
              )
          } else {
            repository.productApi
            .getTodayDeliveryProducts(
              repository.sessionId,
              categoryId,
              queryParams?.toMap().orEmpty()
            )
          }
        if (response.code() != 200) { // Api 에러 처리
          // An absent error body becomes "", which cannot decode as RootData and ends in the "-2"
          // catch.
          val errorJsonString = response.errorBody()?.string().orEmpty()
          try {
            val errorResponse = json.decodeFromString(RootData.serializer(), errorJsonString)
            when(response.code()) {
              521 -> {
                // HTTP 521 is answered with the body decoded again as MaintenanceResponse and a
                // fixed code "521".
                Result.Error(data = json.decodeFromString(MaintenanceResponse.serializer(), errorJsonString),
                  meta = errorResponse.meta,
                  code = "521",
                  message = errorResponse.meta?.message)
              }
              else -> {
                // Taken from the body's meta, not the HTTP status; defaults to 0 when meta or code
                // is missing, which leads to the generic branch.
                val code = errorResponse.meta?.code ?: 0
                // Example: detail set and message null gives describeError(code, description);
                // detail null and message null also passes description.
                val message =
                  if (errorResponse.meta?.detail != null) {
                    errorResponse.meta?.message ?: describeError(code, errorResponse.meta?.description)
                  } else {
                    describeError(code, errorResponse.meta?.message ?: errorResponse.meta?.description)
                  }
                when (code) {
                  401 -> {
                    AppLogger.error("키 만료")
                    // The logout result carries only type and meta, with no code or message set
                    // here.
                    Result.Error(type = ErrorCode.LOGOUT, meta = errorResponse.meta)
                  }
                  4016, 4020 -> { // 다른 서비스 가입자
                    AppLogger.error("다른 서비스 가입자")
                    Result.Error(
                      code = code.toString(), // 4016, 4020
                      message = message,
                      data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorJsonString),
                      type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                  }
                  else -> Result.Error(meta = errorResponse.meta, code = code.toString(), message = message)
                }
              }
            }
          } catch (e: Exception) {
            // Catches failures of any decode in the error path, including the second decode for
            // maintenance or other-service-member data.
            Result.Error(exception = e, code = "-2", message = describeError(-2, null))
          }
        } else {
          try {
            // Each "[]" in the text becomes null, e.g. {"list":[]} turns into {"list":null}.
            val success = if (response.body()?.contains("[]") == true) {
              AppLogger.debug("[] replace")
              response.body()?.replace("[]", "null") ?: "null"
            } else {
              response.body() ?: "null"
            }
            // Then each "{}" becomes null, so {"meta":{}} makes meta null and the code below 0.
            val success2 = if (success.contains("{}")) {
              AppLogger.debug("{} replace")
              success.replace("{}", "null")
            } else {
              success
            }
            // A 200 body may still carry an error. Decoding it as RootData first detects code
            // 503, and ignoreUnknownKeys lets the product fields through.
            val errorResponse = json.decodeFromString(RootData.serializer(), success2)
            // Only meta.code 503 is treated as maintenance; any other value, including 0, decodes
            // the body as ProductListData.
            val code = errorResponse?.meta?.code ?: 0
            when (code) {
              503 -> {
                AppLogger.error("서버 점검")
                Result.Error(
                  meta = errorResponse.meta,
                  data = json.decodeFromString(MaintenanceResponse.serializer(), success2).data,
                  type = ErrorCode.MAINTENANCE
                )
              }
              else -> Result.Success(data = json.decodeFromString<ProductListData>(success2))
            }
          } catch (e: Exception) {
            // Catches decode failures of the rewritten body and reports them as code "-2".
            AppLogger.logError(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(exception = e, code = "-2", message = describeError(-2, null))
          }
        }
      } catch (e: Exception) {
        // Reached when the API call itself throws; the Error carries the exception and the code-0
        // message only.
        val message = describeError(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = message)
      }
    }

    object TodayDeliveryJsonConfig {
      /**
       * coerceInputValues lets a null in the input fall back to a non-nullable property's default,
       * which the null rewrites above rely on; ignoreUnknownKeys lets RootData read only meta from
       * a full product body.
       */
      val instance: (JsonBuilder.() -> Unit) = {
          ignoreUnknownKeys = true
          isLenient = true
          encodeDefaults = true
          prettyPrint = true
          coerceInputValues = true
        }
    }
  }
}
