/*
 * Declares Retrofit calls for SMS and email certification. The two calls that take a code send it
 * with a phone number or email, and the two without a code check that contact's status. Each call
 * suspends and returns the raw Response<String>.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CertificationService {

    /**
     * Retrofit URL-encodes both path values, so the number and the code each fill exactly one path
     * segment.
     */
    @GET("sms/certify/{phoneNumber}/{cert-code}")
    suspend fun getSmsCertification(
        @Header("Authorization") authorization: String,
        @Path("phoneNumber") number: String,
        @Path("cert-code") id: String
    ): Response<String>

    @GET("email/certify/{email}/{cert-code}")
    suspend fun getEmailCertification(
        @Header("Authorization") authorization: String,
        @Path("email") email: String,
        @Path("cert-code") id: String
    ): Response<String>

    @GET("sms/certify/{phoneNumber}")
    suspend fun getSmsCertificationStatus(
        @Header("Authorization") authorization: String,
        @Path("phoneNumber") number: String
    ): Response<String>

    @GET("email/certify/{email}")
    suspend fun getEmailCertificationStatus(
        @Header("Authorization") authorization: String,
        @Path("email") email: String
    ): Response<String>
}
