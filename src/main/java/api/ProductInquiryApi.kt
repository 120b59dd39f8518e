/*
 * Declares one Retrofit call for a product's inquiries. It builds the same URL as
 * ProductApi.getProductInquiries, though its placeholder has a different name.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProductInquiryApi {
    @GET("products/{product_id}/inquiries")
    suspend fun getProductInquiries(
        @Header("Authorization") token: String,
        @Path("product_id") product_id: String,
        @QueryMap options: Map<String, String>
    ): Response<String>
}
