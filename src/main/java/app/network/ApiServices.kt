/*
 * Builds a fixed set of Retrofit instances when constructed, one per backend, each with a base
 * URL, an OkHttp client and an ordered list of converter factories. All instances share one Json
 * configuration and one logging interceptor. The two clients differ only in read timeout, and
 * catalogApi is the only instance on the shorter one. A system property read before init can send
 * every instance to one host while keeping each URL's path; buildApi applies it.
 */
package app.network

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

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

    /**
     * Read once when the services are built. When set (for example http://127.0.0.1:8080/), every
     * instance goes to this host instead, keeping its own path (/shop/v1/, /v2/, ...).
     */
    private val baseUrlOverride: String? = System.getProperty(BASE_URL_PROPERTY)

    /**
     * This block reads baseUrlOverride through buildApi, so that property must stay declared above
     * it. Kotlin runs property initializers and init blocks in source order, so a declaration
     * moved below this block would still be null here.
     */
    init {
        val contentType = "application/json".toMediaType()
        // A single Json, configured by ConfigBlock kind 0, backs every kotlinx converter factory
        // below.
        val json = Json(builderAction = ConfigBlock(0))
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // Level NONE logs nothing; the same interceptor is added to both clients, so raising
            // the level here affects every instance.
            level = HttpLoggingInterceptor.Level.NONE
        }

        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(loggingInterceptor)
            // callTimeout caps a whole call at 30 seconds, connecting and reading the body
            // included, while readTimeout caps each wait for data on the socket.
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            // Each client gets its own MemoryCookieJar, so cookies saved from responses on one
            // client are sent only by instances that share that client.
            cookieJar(MemoryCookieJar())
        }.build()

        // Same as httpClient except for a 10-second read timeout; only catalogApi uses it.
        val client = OkHttpClient.Builder().apply {
            addInterceptor(loggingInterceptor)
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            cookieJar(MemoryCookieJar())
        }.build()

        // This is the only instance without a Gson factory. Scalar types go to the scalars
        // converter and everything else falls through to the kotlinx Json converter. The URL has
        // no path, so it parses with path "/".
        workerApi = buildApi(
            "https://app.worker-host.example",
            httpClient,
            ScalarsConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        catalogApi = buildApi(
            "https://catalog.shop-system.example/shop/v1/",
            client,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        partnerApi = buildApi(
            "https://capi.partner-shop.example/v1/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        recommendApi = buildApi(
            "https://recommend.shop-api.example/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        commonApi = buildApi(
            "https://common.shop-api.example/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        adsApi = buildApi(
            "https://api.ads-partner.example/v1/ads/deliveries/shop/v1/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        catalogPdpApi = buildApi(
            "https://catalog.shop-system.example/shop/v1/pdp/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        memberApi = buildApi(
            "https://member.shop-api.example/v2/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        mainApiV1 = buildApi(
            "https://main-api.shop-api.example/v1/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        mainApiV2 = buildApi(
            "https://main-api.shop-api.example/v2/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        productApi = buildApi(
            "https://product-api.shop-api.example/v3/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        paybackApi = buildApi(
            "https://payback-external-api.shop-web.example/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )

        mlLogApi = buildApi(
            "https://ml-log-collector-api.shop-web.example/",
            httpClient,
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create(),
            json.asConverterFactory(contentType),
        )
    }

    /**
     * Retrofit tries converter factories in the order they were added and uses the first one that
     * accepts a type, so the vararg order each caller passes sets the precedence.
     */
    private inline fun buildApi(
        url: String,
        client: OkHttpClient,
        vararg converters: Converter.Factory,
    ): Retrofit {
        return Retrofit.Builder().apply {
            client(client)
            // With an override, trailing slashes are trimmed from it and the parsed path of url is
            // appended. An override ending in port 8080/ and a url with path /v2/ give that host
            // and port followed by /v2/. A url with no path contributes "/". Without an override,
            // url is used unchanged.
            baseUrl(baseUrlOverride?.let { it.trimEnd('/') + url.toHttpUrl().encodedPath } ?: url)
            converters.forEach { addConverterFactory(it) }
        }.build()
    }

    companion object {
        /** System property that points every base URL at another host, e.g. http://127.0.0.1:PORT/. */
        const val BASE_URL_PROPERTY = "brandi.api.baseUrl"
    }
}
