/*
 * Retrofit suspend call that fetches terms-agreement status, sending the given key as the
 * Authorization header.
 */
package app.naver

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface NaverAgreementApi {
    @GET("nid/agreement")
    suspend fun getAgreement(
        @Header("Authorization") key: String
    ): Response<NaverTermsAgreementStatusResponse>
}
