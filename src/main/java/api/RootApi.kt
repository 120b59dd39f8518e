/*
 * GETs the host root, because the leading slash makes Retrofit drop any path in the base URL.
 */
package api

import retrofit2.Response
import retrofit2.http.GET

interface RootApi {

    /*
        Root
    */

    @GET("/")
    suspend fun getRoot(): Response<String>
}
