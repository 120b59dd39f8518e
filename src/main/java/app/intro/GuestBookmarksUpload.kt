package app.intro

import api2.ShopApi
import app.model.Result
import brandi.response.BookMarkRoute.ProductDataBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

/**
 * The guest's bookmarks sent after a login (POST bookmarks?type=product through postLoginJson): folder_id (guestId; null
 * is the default folder), is_login and the products as items of id and sale price.
 */
@Suppress("UNCHECKED_CAST")
fun ShopApi.postProductsBookmarks(guestId: String?, multiSelect: Boolean, data: List<ProductDataBean>, bookmark: Boolean): Flow<Result<*>> =
    postLoginJson(JsonObject().apply {
        addProperty("folder_id", guestId)
        addProperty("is_login", bookmark)
        add("items", JsonArray().apply {
            data.forEach { add(JsonObject().apply { addProperty("id", it.id); addProperty("price", it.salePrice) }) }
        })
    }) as Flow<Result<*>>

/** One guest bookmark sent after a login, as postProductsBookmarks sends a list. */
fun ShopApi.postProductBookmark(id: Int, price: Int, guestId: String?, bookmark: Boolean): Flow<Result<*>> =
    postProductsBookmarks(guestId, false, listOf(ProductDataBean(id = id.toString(), salePrice = price.toString())), bookmark)
