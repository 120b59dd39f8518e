/*
 * Declares Retrofit suspend calls to add or edit a delivery address, check whether the cart is
 * available and fetch a completed checkout. A non-2xx reply comes back inside the Response rather
 * than as an exception, so callers test isSuccessful before reading the string body.
 */
package api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DeliveryApi {
    @POST("delivery/addresses?version=47")
    suspend fun addDeliveryAddress(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Response<String>

    /**
     * addressId is percent-encoded into the path, so a '/' in it stays inside one segment.
     */
    @PUT("delivery/addresses/{address-id}?version=47")
    suspend fun updateDeliveryAddress(
        @Header("Authorization") token: String,
        @Path("address-id") addressId: String,
        @Body body: JsonObject
    ): Response<String>

    @GET("cart/is-available")
    suspend fun isCartAvailable(
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Response<String>

    @GET("checkout/{checkoutId}/complete?version=208")
    suspend fun getCheckoutComplete(
        @Header("Authorization") token: String,
        @Path("checkoutId") checkoutId: String
    ): Response<String>
}
