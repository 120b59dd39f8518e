package app.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class MemoryCookieJar : CookieJar {
    var cookies: List<Cookie>? = null

    /**
     * Returns an empty list before any response has saved cookies.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookies?.filter { it.matches(url) } ?: mutableListOf()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces the whole stored list with the cookies of the latest response.
        this.cookies = cookies
    }
}
