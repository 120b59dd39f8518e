package app.network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

class ApiServices {
    val workerApi: Retrofit
    val catalogApi: Retrofit
    val partnerApi: Retrofit
    val recommendApi: Retrofit
    val commonApi: Retrofit
    val adsApi: Retrofit
    val catalogPdpApi: Retrofit
    val memberApi: Retrofit
    val mainApiV1: Retrofit
    val mainApiV2: Retrofit
    val productApi: Retrofit
    val paybackApi: Retrofit
    val mlLogApi: Retrofit

    init {
        val contentType = "application/json".toMediaType()
        val json = Json(builderAction = ConfigBlock(0))
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // This client allows 30 seconds for a read and 30 seconds for the whole call. Each client
        // has its own MemoryCookieJar, so cookies set for one client are never sent by the other.
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(loggingInterceptor)
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            cookieJar(MemoryCookieJar())
        }.build()

        // This client is the same except for a 10 second read timeout. Only catalogApi uses it.
        val client = OkHttpClient.Builder().apply {
            addInterceptor(loggingInterceptor)
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            cookieJar(MemoryCookieJar())
        }.build()

        // workerApi is the only service that gets one converter before the JSON factory instead of
        // two.
        workerApi = buildApi(
            "https://app.worker-host.example",
            httpClient,
            r20.k_2(),
            json.asConverterFactory(contentType),
        )

        catalogApi = buildApi(
            "https://catalog.shop-system.example/shop/v1/",
            client,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        partnerApi = buildApi(
            "https://capi.partner-shop.example/v1/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        recommendApi = buildApi(
            "https://recommend.shop-api.example/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        commonApi = buildApi(
            "https://common.shop-api.example/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        adsApi = buildApi(
            "https://api.ads-partner.example/v1/ads/deliveries/shop/v1/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        catalogPdpApi = buildApi(
            "https://catalog.shop-system.example/shop/v1/pdp/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        memberApi = buildApi(
            "https://member.shop-api.example/v2/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        mainApiV1 = buildApi(
            "https://main-api.shop-api.example/v1/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        mainApiV2 = buildApi(
            "https://main-api.shop-api.example/v2/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        productApi = buildApi(
            "https://product-api.shop-api.example/v3/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        paybackApi = buildApi(
            "https://payback-external-api.shop-web.example/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )

        mlLogApi = buildApi(
            "https://ml-log-collector-api.shop-web.example/",
            httpClient,
            r20.k_2(),
            q20.a_2.d(),
            json.asConverterFactory(contentType),
        )
    }

    /**
     * Retrofit tries converter factories in the order they were added, and the first that accepts
     * a type wins. The JSON factory is passed last, so it handles only types the earlier factories
     * decline.
     */
    private inline fun buildApi(
        url: String,
        client: OkHttpClient,
        vararg converters: Converter.Factory,
    ): Retrofit {
        return Retrofit.Builder().apply {
            client(client)
            baseUrl(url)
            converters.forEach { addConverterFactory(it) }
        }.build()
    }
}
