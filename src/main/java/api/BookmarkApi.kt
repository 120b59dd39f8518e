/*
 * Declares Retrofit suspend calls that read bookmark data: all bookmarks, seller bookmarks,
 * personalized and new-product seller views, a main summary and one folder. Each call takes the
 * raw Authorization header value and returns the body as an unparsed String inside Response, so
 * callers check the status and parse the text themselves.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BookmarkApi {

    /**
     * Every entry of options becomes a query parameter, and an empty map sends the bare path.
     */
    @GET("bookmarks/sellers/new-products")
    suspend fun getNewProductSellerBookmarks(@Header("Authorization") authorization: String,
                         @QueryMap options: Map<String, String>): Response<String>

    @GET("bookmarks/main")
    suspend fun getBookmarkMain(@Header("Authorization") authorization: String): Response<String>

    @GET("bookmarks/sellers/personalized")
    suspend fun getPersonalizedSellerBookmarks(@Header("Authorization") authorization: String,
                               @QueryMap options: Map<String, String>): Response<String>
    // 전체 상품 북마크 리스트 API
    @GET("bookmarks")
    suspend fun getBookmarks(@Header("Authorization") authorization: String,
                              @QueryMap options: Map<String, String>): Response<String>

    @GET("bookmarks/sellers")
    suspend fun getSellerBookmarks(@Header("Authorization") authorization: String,
                            @QueryMap options: Map<String, String>): Response<String>

    /**
     * folderId is percent-encoded into the path, so "7" requests bookmarks/folders/7 followed by
     * any options.
     */
    @GET("bookmarks/folders/{folder_id}")
    suspend fun getBookmarkFolder(@Header("Authorization") authorization: String,
                                  @Path("folder_id") folderId: String,
                                  @QueryMap options: Map<String, String>): Response<String>

}
