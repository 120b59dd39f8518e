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

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Keeps the stored cookies; one that the response sets again (same name, domain and path)
        // is replaced by the new one.
        this.cookies = this.cookies.orEmpty().filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        } + cookies
    }
}
